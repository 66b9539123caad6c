package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

/**
 * Captures the id at construction; later changes to the source value are not seen.
 */
class AccountSelectionFragmentFactory(private val selectedAccountId: String): () -> Fragment {
    override fun invoke(): Fragment = AutopayAccountSelectionFragment(selectedAccountId = selectedAccountId)
}
