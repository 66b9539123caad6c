/*
 * Fragment factory that builds a MoveOrdersCallCustomerFragment with the fixed move-service title
 * and a body text taken from the given StringResource.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerFragment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

internal class MoveServiceCallCustomerContentFragment(
    private val activity: MoveServiceActivity,
    private val content: StringResource
) : () -> Fragment {

    /**
     * Both strings are resolved through the activity at each invoke, not at construction, so the
     * activity must be able to read resources when this runs.
     */
    override fun invoke(): Fragment = MoveOrdersCallCustomerFragment.invoke(
        activity.getString(R.string.move_orders_move_service),
        activity.getString(content),
    )
}
