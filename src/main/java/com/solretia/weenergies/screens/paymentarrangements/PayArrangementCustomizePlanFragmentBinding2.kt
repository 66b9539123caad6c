/*
 * Exposes the generated binding's static bind method as a plain (View) -> binding function value.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.view.View

import com.solretia.weenergies.databinding.FragmentPayArrangementCustomizePlanBinding

internal val resourceBind6 : (View) -> FragmentPayArrangementCustomizePlanBinding =
    FragmentPayArrangementCustomizePlanBinding::bind
