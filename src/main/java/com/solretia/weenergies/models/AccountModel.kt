/*
 * Default notification thresholds and the bounds for day-based preferences.
 */
package com.solretia.weenergies.models

const val DEFAULT_NOTIFICATION_AUTOPAY_REMINDER_DAYS = 5
const val DEFAULT_NOTIFICATION_BILL_DUE_DATE_DAYS = 5
const val DEFAULT_NOTIFICATION_USAGE_DAYS = 10
const val DEFAULT_NOTIFICATION_DOLLAR_LIMIT = 100

/**
 * The day defaults above (5, 5 and 10) fall within these bounds.
 */
const val MIN_NOTIFICATION_PREF_DAYS = 1
const val MAX_NOTIFICATION_PREF_DAYS = 14
