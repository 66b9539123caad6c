/*
 * Builds a new payment confirmation view binding on every call, using the activity's layout
 * inflater.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import androidx.viewbinding.ViewBinding
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityPaymentConfirmationBinding

class PaymentConfirmationBindingFactory(private val activity: BaseActivity) : () -> ViewBinding {

    /**
     * The one-argument inflate attaches the layout to no parent view.
     */
    override fun invoke() = ActivityPaymentConfirmationBinding.inflate(activity.layoutInflater)
}
