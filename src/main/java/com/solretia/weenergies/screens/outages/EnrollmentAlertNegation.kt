/*
 * Inverts a Boolean; EnrollmentAlertExistsMapper uses it as its exists predicate.
 */
package com.solretia.weenergies.screens.outages

object EnrollmentAlertNegation : (Boolean) -> Boolean {

    override fun invoke(value: Boolean): Boolean = !value

}
