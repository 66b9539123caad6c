/*
 * Removes every dash, so "12-345" becomes "12345". Other characters stay.
 */
package com.solretia.weenergies.screens.moveorders.startservice

val SocialSecurityOrTaxIdStripDashes: (String) -> String = {
    it.replace("-", "")
}
