/*
 * Exposes the generated binding's bind call as a View-to-binding function value, so it can be
 * passed wherever such a function is expected.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.view.View

import com.solretia.weenergies.databinding.FragmentStartServiceContactInformationBinding

internal object BindingFunction : (View) -> FragmentStartServiceContactInformationBinding {
    override fun invoke(view: View): FragmentStartServiceContactInformationBinding {
        return FragmentStartServiceContactInformationBinding.bind(view)
    }
}
