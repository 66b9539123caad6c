/*
 * Each invoke call inflates a new ActivityMakePaymentBinding from the held activity's layout
 * inflater and returns it typed only as ViewBinding, so callers must cast to reach its views.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityMakePaymentBinding

import kotlin.jvm.functions.Function0

class ActivityMakePaymentBindingInflater(private val activity: BaseActivity) :
    Function0<ViewBinding> {
        override fun invoke(): ViewBinding {
            val layoutInflater: LayoutInflater = activity.layoutInflater
            return ActivityMakePaymentBinding.inflate(layoutInflater)
        }
    }
