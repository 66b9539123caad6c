/*
 * Exposes FragmentStopServiceMailingAddressBinding.bind as a singleton (View) -> binding function,
 * so it can be handed over wherever such a factory is passed.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.View

import com.solretia.weenergies.databinding.FragmentStopServiceMailingAddressBinding

internal object StopServiceMailingAddressFragmentBinding : (View) -> FragmentStopServiceMailingAddressBinding {
    override fun invoke(view: View): FragmentStopServiceMailingAddressBinding =
        FragmentStopServiceMailingAddressBinding.bind(view)
}
