/*
 * Inflates the landing layout's view binding with the given activity's layout inflater.
 * LandingActivity calls it lazily for its binding.
 */
package com.solretia.weenergies.screens.landing

import androidx.viewbinding.ViewBinding
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityLandingBinding

class LandingBindingInflater(private val activity: BaseActivity) : Function0<ViewBinding> {
    override fun invoke(): ActivityLandingBinding {
        return ActivityLandingBinding.inflate(activity.layoutInflater)
    }
}
