/*
 * Inflates the set-payment-amount view binding from the given activity's layout inflater; each
 * invoke returns a newly inflated binding.
 */
package com.solretia.weenergies.screens.makepayment

import androidx.viewbinding.ViewBinding
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivitySetPaymentAmountBinding

internal class SetPaymentAmountBindingInflater(private val activity: BaseActivity)
    : () -> ViewBinding {
    override fun invoke(): ViewBinding =
        ActivitySetPaymentAmountBinding.inflate(activity.layoutInflater)
}
