/*
 * Turns action keyword strings into enum constants, falling back to UNKNOWN and logging any
 * keyword that matches nothing.
 */
package com.solretia.weenergies.models

import timber.log.Timber

enum class FrcAction(val keyword: String) {

    MY_BILL("myBill"),
    USAGE("usage"),
    OUTAGE("outage"),
    SETTINGS("settings"),
    MAKE_PAYMENT("makePayment"),
    CALL_SUPPORT("callSupport"),
    OPEN_WEBPAGE("openWebpage"),
    STATIC("static"),
    DISMISS("dismiss"),
    UNKNOWN("");

    companion object {
        /**
         * Lets FrcAction(key) be written like a constructor; it scans values() for an exact
         * keyword match, so "usage" gives USAGE.
         */
        operator fun invoke(key: String): FrcAction {
            return values().find { it.keyword == key }.also {
                if (it == null) {
                    Timber.d("Encountered an unknown FRC action keyword: $key")
                }
            } ?: UNKNOWN
        }
    }
}
