// Stand-in for Dynatrace (agent-android): Dynatrace.identifyUser; nothing is recorded or sent.
package com.dynatrace.android.agent

object Dynatrace {
    @JvmStatic
    fun identifyUser(user: String?) {}
}
