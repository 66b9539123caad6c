/*
 * Click callback that forwards a paper-free drawer tap to the fragment's current view model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

internal class PaperFreeDrawerClick(
    private val fragment: MoveServiceReviewFragment
) : () -> Unit {
       override fun invoke() {
           fragment.viewModel.onPaperFreeDrawerClick()
       }
}
