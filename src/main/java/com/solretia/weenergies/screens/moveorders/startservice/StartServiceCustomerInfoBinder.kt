/*
 * Object that is itself a function from an inflated View to its
 * FragmentStartServiceCustomerInformationBinding, delegating invoke to a lambda calling the
 * generated bind.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.view.View
import com.solretia.weenergies.databinding.FragmentStartServiceCustomerInformationBinding

internal object StartServiceCustomerInfoBinder :
    (View) -> FragmentStartServiceCustomerInformationBinding by ({
    FragmentStartServiceCustomerInformationBinding.bind(
        it
    )
})
