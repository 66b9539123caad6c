/*
 * Accepts any non-empty entry, so "-" passes while "" is rejected.
 */
package com.solretia.weenergies.screens.moveorders.startservice

val SocialSecurityOrTaxIdFilter: (String) -> Boolean = { it.isNotEmpty() }
