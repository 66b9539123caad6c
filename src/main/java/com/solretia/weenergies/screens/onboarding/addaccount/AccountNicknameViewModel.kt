package com.solretia.weenergies.screens.onboarding.addaccount

/**
 * Fewer accounts than this leaves no primary account to choose.
 */
private const val MINIMUM_ACCOUNTS_TO_SHOW_PRIMARY = 2
