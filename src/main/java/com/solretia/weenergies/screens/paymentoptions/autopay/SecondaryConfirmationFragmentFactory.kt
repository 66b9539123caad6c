/*
 * Builds an AutopayEnrollmentSecondaryConfirmationFragment from the view model's isUpdateProcess,
 * read when invoked rather than when this factory is created.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

class SecondaryConfirmationFragmentFactory(private val activity: AutopayEnrollmentActivity): () -> Fragment {
    override fun invoke(): Fragment = AutopayEnrollmentSecondaryConfirmationFragment(activity.viewModel.isUpdateProcess)
}
