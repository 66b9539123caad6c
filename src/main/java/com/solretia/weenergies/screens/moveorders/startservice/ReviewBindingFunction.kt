/*
 * Binds an already inflated view to FragmentStartServiceReviewBinding as a single shared object,
 * usable wherever a (View) -> binding function is expected.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.view.View

import com.solretia.weenergies.databinding.FragmentStartServiceReviewBinding

object ReviewBindingFunction: (View) -> FragmentStartServiceReviewBinding {
    override fun invoke(view: View): FragmentStartServiceReviewBinding
        = FragmentStartServiceReviewBinding.bind(view)
}
