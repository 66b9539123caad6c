/*
 * Reads an Account's automatic-payment flag as a nullable Boolean, returning it unchanged.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.Account

internal object EnrolledSelector : (Account) -> Boolean? {
    override fun invoke(it: Account): Boolean? {
        return it.isOnAutomaticPayment
    }
}
