package com.solretia.weenergies.screens.settings.user.profile

/**
 * One limit applies to every contact type, so each type allows up to three entries.
 */
private const val MAX_CONTACTS_PER_TYPE = 3
