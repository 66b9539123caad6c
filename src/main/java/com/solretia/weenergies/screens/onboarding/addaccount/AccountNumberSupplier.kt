/*
 * Supplies the constructor's account number whenever it is invoked with Unit.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

private class AccountNumberSupplier(private val accountNumber: String) : (Unit) -> String {

    override fun invoke(it: Unit) = accountNumber
}
