package com.solretia.weenergies.screens.landing

/**
 * Private at file level, so visible only inside this file.
 */
private const val TAG_AUTH_SERVICE = "tag_auth_service"
