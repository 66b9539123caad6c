/*
 * Shows the billing adjustment notification screen and reports its drawer state to a container
 * view model. Once the view exists, it subscribes to a view-model value computed from
 * isEntireNotificationVisible. Failures go to onErrorSubmitted, and successes forward the drawer
 * expansion flag and the visibility flag to the container.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsBillingAdjustmentBinding
import org.kodein.di.generic.instance

class NotificationBudgetBillingAdjustmentFragment : BaseNotificationTypeFragment<NotificationBillingAdjustmentViewModel>() {
    override val layoutResourceId = R.layout.fragment_notifications_billing_adjustment

    override val viewModel: NotificationBillingAdjustmentViewModel by kodein.instance()
    override val binding: FragmentNotificationsBillingAdjustmentBinding by viewBinding(FragmentNotificationsBillingAdjustmentBinding::bind)
    private val containerViewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The visibility check runs through viewModel.live under this label, and its result
        // arrives as an Either: Left holds the error and Right holds the Boolean.
        viewModel.live("Register if visible") { isEntireNotificationVisible() }.subscribe { either ->
            when (either) {
                is Either.Left -> onErrorSubmitted(either.a)

                is Either.Right -> {
                    val isEntireNotificationDisplayed = either.b
                    // Each successful emission registers the current isDrawerExpanded value
                    // together with the fresh visibility flag, so the container is updated on
                    // every new result.
                    this.containerViewModel.registerDrawerState(viewModel.isDrawerExpanded, isEntireNotificationDisplayed)
                }
            }
        }
    }
}
