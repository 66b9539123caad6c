/*
 * Adapts the generated binding's bind into a (View) -> FragmentStartServiceMailingAddressBinding
 * function by delegating to its method reference.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.view.View
import com.solretia.weenergies.databinding.FragmentStartServiceMailingAddressBinding

internal object StartServiceMailingAddressBindingFunction : (View) -> FragmentStartServiceMailingAddressBinding by FragmentStartServiceMailingAddressBinding::bind
