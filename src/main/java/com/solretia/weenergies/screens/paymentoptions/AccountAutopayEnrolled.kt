package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.models.Account

/**
 * Return the enrolled automatically payment flag of an account
 */
internal object AccountAutopayEnrolled : (Account) -> Boolean {
    /**
     * Returns the raw account flag; restriction is not considered here.
     */
    override fun invoke(account: Account): Boolean = account.isOnAutomaticPayment
}
