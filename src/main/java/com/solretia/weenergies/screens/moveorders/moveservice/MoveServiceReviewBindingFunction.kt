package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.View
import com.solretia.weenergies.databinding.FragmentMoveServiceReviewBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference of arity 1 to FragmentMoveServiceReviewBinding.bind; the name and signature
 * strings identify that static method taking a View.
 */
internal object MoveServiceReviewBindingFunction : FunctionReferenceImpl(1,
    FragmentMoveServiceReviewBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/solretia/weenergies/databinding/FragmentMoveServiceReviewBinding;",
    0), (View) -> FragmentMoveServiceReviewBinding {
    override fun invoke(view: View): FragmentMoveServiceReviewBinding =
        FragmentMoveServiceReviewBinding.bind(view)
}
