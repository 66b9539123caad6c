/*
 * Adapts FragmentStormModeBinding.bind into a plain function from View to binding, usable anywhere
 * a function value fits.
 */
package com.solretia.weenergies.screens.stormmode

import android.view.View

import com.solretia.weenergies.databinding.FragmentStormModeBinding

/**
 * FragmentStormModeBinding ViewBinder
 */
internal object BindFragmentStormModeBinding : (View) -> FragmentStormModeBinding {
    override fun invoke(view: View) = FragmentStormModeBinding.bind(view)
}
