package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

import com.solretia.weenergies.R
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerFragment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

/**
 * Fragment factory to display the call customer screen
 *
 * @param activity [StartServiceActivity]
 * @param content content to be placed on the screen
 */
internal class CallCustomerFragmentFactory(
    private val activity: StartServiceActivity,
    private val content: StringResource
) : () -> Fragment {
    /**
     * Both strings are resolved through the activity each time this runs, so every call builds a
     * new fragment with current resources.
     */
    override fun invoke(): Fragment = MoveOrdersCallCustomerFragment(
        activity.getString(R.string.move_orders_start_service),
        activity.getString(content)
    )
}
