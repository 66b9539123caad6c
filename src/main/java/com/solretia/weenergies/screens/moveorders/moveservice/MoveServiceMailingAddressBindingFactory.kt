/*
 * Exposes the generated binding's bind as a function value, turning an already inflated View into
 * its FragmentMoveServiceMailingAddressBinding.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.View

import com.solretia.weenergies.databinding.FragmentMoveServiceMailingAddressBinding

internal object MoveServiceMailingAddressBindingFactory : (View) -> FragmentMoveServiceMailingAddressBinding {
    override fun invoke(view: View) = FragmentMoveServiceMailingAddressBinding.bind(view)
}
