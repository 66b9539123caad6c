package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerFragment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

/**
 * Holds unresolved string resources; the text is looked up through the activity only when invoke
 * runs, not at construction.
 */
class CallCustomerFragmentFactory(
    private val activity: StartServiceActivity,
    private val title: StringResource,
    private val message: StringResource
) : () -> Fragment {

    /**
     * Fragment factory to display the call customer screen
     *
     * @param activity [StartServiceActivity]
     * @param content content to be placed on the screen
     */
    constructor(
        activity: StartServiceActivity,
        content: StringResource
    ) : this(activity, StringResource(R.string.move_orders_start_service), content)

    override fun invoke(): Fragment {

        // Built through the companion's invoke operator
        return MoveOrdersCallCustomerFragment.invoke(
            activity.getString(title),
            activity.getString(message)
        )
    }
}
