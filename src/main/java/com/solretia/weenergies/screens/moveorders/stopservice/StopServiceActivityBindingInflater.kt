/*
 * Inflates a new ActivityFragmentContainerBinding from the given BaseActivity's layoutInflater on
 * each call. It returns the binding typed only as ViewBinding.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.viewbinding.ViewBinding
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding

class StopServiceActivityBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke() = ActivityFragmentContainerBinding.inflate(activity.layoutInflater)
}
