/*
 * Helpers for naming screens and logging their lifecycle events.
 */
@file:JvmName("LogUtilsKt")

package com.solretia.weenergies.logging

import timber.log.Timber

/**
 * HomeFragment with suffix "Fragment" gives "Home"; anonymous classes have no simple name and give
 * "???".
 */
fun <T: Any> T.getScreenName(suffix: String) = this::class.simpleName?.removeSuffix(suffix) ?: "???"

internal fun logLifecycle(screenName: String, type: String, event: String) {
    Timber.tag("Lifecycle").v("$screenName - $type - $event")
}
