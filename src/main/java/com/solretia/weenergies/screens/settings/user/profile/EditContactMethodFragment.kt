package com.solretia.weenergies.screens.settings.user.profile

/**
 * File-private, so only code in this file uses this key.
 */
private const val KEY_ID = "id"
