/*
 * A function that inflates a new bill-and-payment notifications binding from the activity's layout
 * inflater on every call.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityNotificationsBillAndPaymentBinding

class ActivityBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding = 
        ActivityNotificationsBillAndPaymentBinding.inflate(activity.layoutInflater)
}
