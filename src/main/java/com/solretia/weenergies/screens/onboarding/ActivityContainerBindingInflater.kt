/*
 * Builds the fragment-container view binding from the given activity's layout inflater each time
 * the function is invoked.
 */
package com.solretia.weenergies.screens.onboarding

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding

class ActivityContainerBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        return ActivityFragmentContainerBinding.inflate(inflater)
    }
}
