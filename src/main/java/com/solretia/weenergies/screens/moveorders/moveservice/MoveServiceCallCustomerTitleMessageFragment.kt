/*
 * Fragment factory for a call-customer fragment whose title and message both come from
 * StringResources supplied at construction, instead of the fixed move-service title.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerFragment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

internal class MoveServiceCallCustomerTitleMessageFragment(
    private val activity: MoveServiceActivity,
    private val title: StringResource,
    private val message: StringResource
) : () -> Fragment {

    /**
     * Title goes first and message second, the same order the other factories use for the fixed
     * title and the body.
     */
    override fun invoke(): Fragment = MoveOrdersCallCustomerFragment.invoke(
        activity.getString(title),
        activity.getString(message)
    )
}
