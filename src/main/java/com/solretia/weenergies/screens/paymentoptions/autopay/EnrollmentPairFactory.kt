/*
 * Pairs an identifier with an optional bank account, which is the input shape
 * EnrollInAutoPayRequest expects.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.AutopayBankAccount

object EnrollmentPairFactory: (String, AutopayBankAccount?) -> Pair<String, AutopayBankAccount?> {
    override fun invoke(identifier: String, account: AutopayBankAccount?) = identifier to account
}
