/*
 * Forwards a triple of strings, in order, to the view model's addProfile, together with the
 * tax-id-missing flag fixed at construction.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

private class AddProfileTripleHandler(
    private val model: AccountSetupViewModel,
    private val withTaxIdMissing: Boolean
) :
    (Triple<String, String, String>) -> Unit {

    override fun invoke(triple: Triple<String, String, String>) {
        model.addProfile(
            triple.first,
            triple.second,
            triple.third,
            withTaxIdMissing
        )
    }
}
