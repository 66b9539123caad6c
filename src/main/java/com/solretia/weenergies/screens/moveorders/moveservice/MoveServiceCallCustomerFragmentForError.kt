/*
 * Fragment factory that builds a MoveOrdersCallCustomerFragment with the fixed move-service title
 * and the supplied StringResource as its body.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerFragment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

internal class MoveServiceCallCustomerFragmentForError(
    private val activity: MoveServiceActivity,
    private val content: StringResource
) : () -> Fragment {
    /**
     * For equal content this gives the same title and body as
     * MoveServiceCallCustomerContentFragment; strings are resolved through the activity when
     * invoked.
     */
    override fun invoke(): Fragment = MoveOrdersCallCustomerFragment.invoke(
        activity.getString(R.string.move_orders_move_service),
        activity.getString(content)
    )
}
