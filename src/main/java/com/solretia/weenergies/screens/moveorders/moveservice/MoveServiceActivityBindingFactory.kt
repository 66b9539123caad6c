/*
 * Each invocation yields a new ActivityFragmentContainerBinding from the given activity's
 * layoutInflater, exposed to callers only as a ViewBinding.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.viewbinding.ViewBinding
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding

// Inflates the fragment container layout with the activity's inflater.
private class MoveServiceActivityBindingFactory(private val activity: BaseActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding = ActivityFragmentContainerBinding.inflate(activity.layoutInflater)
}
