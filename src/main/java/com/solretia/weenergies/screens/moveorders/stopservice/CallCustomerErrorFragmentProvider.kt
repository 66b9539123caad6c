/*
 * Builds a new MoveOrdersCallCustomerFragment on each invoke, titled with the
 * move_orders_stop_service string and showing the given StringResource's text as its content.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerFragment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

class CallCustomerErrorFragmentProvider(private val activity: StopServiceActivity,
                                        private val content: StringResource) : () -> Fragment {
    override fun invoke(): Fragment {
        // Both strings are read through the activity at invoke time, not when the provider is
        // built.
        return MoveOrdersCallCustomerFragment(activity.getString(R.string.move_orders_stop_service),
            activity.getString(content))
    }
}
