/*
 * Supplies the manage-service screen's view binding on demand, inflating a new one with the given
 * activity's layout inflater on each invoke.
 */
package com.solretia.weenergies.screens.moveorders.manage

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityMoveOrdersManageServiceBinding

class ManageServiceBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityMoveOrdersManageServiceBinding.inflate(activity.layoutInflater)
    }
}
