package com.solretia.weenergies.screens.servicechoice

/**
 * File-private, so only code in ServiceChoiceActivity.kt can read this tag.
 */
private const val LAUNCH_BROWSER_TAG = "Launch Browser"
