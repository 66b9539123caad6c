// Stand-in for Firebase Performance (firebase-perf): Trace, started and stopped around a screen; nothing is recorded.
package com.google.firebase.perf.metrics

class Trace internal constructor(val name: String) {
    fun start() {}

    fun stop() {}
}
