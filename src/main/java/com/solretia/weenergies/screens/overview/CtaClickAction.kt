/*
 * A no-argument action that forwards a call-to-action click to the overview fragment's view model.
 */
package com.solretia.weenergies.screens.overview

internal class CtaClickAction(private val fragment: OverviewFragment): () -> Unit{
    override fun invoke() {
        fragment.viewModel.onCtaClicked()
    }
}
