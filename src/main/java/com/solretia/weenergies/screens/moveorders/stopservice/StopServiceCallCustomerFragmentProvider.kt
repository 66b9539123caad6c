/*
 * Builds a new MoveOrdersCallCustomerFragment on each invoke. Its title is the
 * move_orders_stop_service string and its content is the given resource's text, both resolved
 * through the activity.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerFragment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

class StopServiceCallCustomerFragmentProvider(private val activity: StopServiceActivity,
                                              private val resource: StringResource) : () -> Fragment {
    override fun invoke(): Fragment {
        // For the same activity and resource, the result matches
        // CallCustomerErrorFragmentProvider. Only the parameter name differs.
        return MoveOrdersCallCustomerFragment(activity.getString(R.string.move_orders_stop_service),
            activity.getString(resource))
    }
}
