/*
 * Backs the payment-processed notification settings screen, getting its view model from Kodein and
 * inflating a fixed layout through view binding. Once the view exists, it subscribes to the view
 * model's visibility check and passes each successful result, with the current drawer expansion,
 * to a separately resolved container view model.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsPaymentProcessedBinding
import org.kodein.di.generic.instance

class NotificationPaymentProcessedFragment : BaseNotificationTypeFragment<NotificationPaymentProcessedViewModel>() {
    override val viewModel : NotificationPaymentProcessedViewModel by kodein.instance()
    /**
     * Resolved through instance() apart from the screen's own view model; this fragment only ever
     * writes drawer state into it.
     */
    private val containerViewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_notifications_payment_processed
    override val binding: FragmentNotificationsPaymentProcessedBinding by viewBinding(FragmentNotificationsPaymentProcessedBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs before the subscription is added.
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Reports the drawer state to the container whenever the notification visibility is known
            live("Register if visible") { isEntireNotificationVisible() }.subscribe {
                // A failed result goes to onErrorSubmitted and registers nothing; only a
                // successful result reaches the container.
                it.fold({ error ->
                    onErrorSubmitted(error)
                }) { isVisible ->
                    containerViewModel.registerDrawerState(viewModel.isDrawerExpanded, isVisible)
                }
            }
        }
    }
}
