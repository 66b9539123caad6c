package com.solretia.weenergies.screens.landing

/**
 * Private to this file, so these values can change without affecting other files.
 */
private const val FADE_IN_DELAY = 1500L

private const val FADE_IN_DURATION = 500L

private const val BOTTOM_SHEET_EXPAND_DELAY = 1000L

private const val TIME_SPINNER_DELAY = 3000L

private const val FULL_SCREEN_ERROR_DIALOG_TAG = "full_screen_error_dialog"

private const val ACCOUNT_STATE_TAG = 2
