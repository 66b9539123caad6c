package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.View
import com.solretia.weenergies.databinding.FragmentMoveServiceReviewBinding

/**
 * Function of arity 1 to FragmentMoveServiceReviewBinding.bind, the static method taking a View.
 */
internal object MoveServiceReviewBindingFunction : (View) -> FragmentMoveServiceReviewBinding {
    override fun invoke(view: View): FragmentMoveServiceReviewBinding =
        FragmentMoveServiceReviewBinding.bind(view)
}
