/*
 * Supplies the container layout binding as a no-argument function, inflating it with the given
 * activity's layout inflater on each call.
 */
package com.solretia.weenergies.screens.carddetail

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding

class ActivityFragmentContainerBindingInflater(
    private val activity: BaseActivity,
) : () -> ViewBinding {
    override fun invoke() =
        ActivityFragmentContainerBinding.inflate(activity.layoutInflater)

}
