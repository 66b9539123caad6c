/*
 * Drives the bill-due-approaching notification settings screen, using the days-based base fragment
 * for shared behaviour. It supplies its days input field to that base during view binding. After
 * the view is created, it subscribes to the view model's "Register if visible" stream, which is
 * fed by isEntireNotificationVisible(). Failures go to onErrorSubmitted. Successful values go to
 * the container view model together with the drawer expansion state.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsBillDueApproachingBinding
import com.solretia.weenergies.view.LineItemInputView
import org.kodein.di.generic.instance

class NotificationBillDueApproachingFragment : NotificationTypeWithDaysFragment() {

    override val viewModel: NotificationBillDueApproachingViewModel by instance()
    private val containerViewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()
    override val layoutResourceId = R.layout.fragment_notifications_bill_due_approaching

    override val binding: FragmentNotificationsBillDueApproachingBinding by viewBinding(FragmentNotificationsBillDueApproachingBinding::bind)

    override lateinit var daysInputField: LineItemInputView

    /**
     * The base binding setup runs first, then daysInputField is assigned; reading that lateinit
     * property before this throws UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        daysInputField = binding.billDueDateDaysBeforeCard
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The first fold branch handles errors; the second passes the emitted value with
        // viewModel.isDrawerExpanded to registerDrawerState.
        subscribe(viewModel.live("Register if visible") { isEntireNotificationVisible() }) { result ->
            result.fold({
                onErrorSubmitted(it)
            }, {
                containerViewModel.registerDrawerState(viewModel.isDrawerExpanded, it)
            })
        }
    }
}
