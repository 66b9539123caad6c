/*
 * Shows the auto-payment notification settings by reusing the days-based notification fragment
 * logic, supplying its own layout, binding and days input card. When the view is created, it
 * subscribes to the view model's visibility stream and passes each visibility value, together with
 * the drawer's expanded state, to the shared container view model; errors go to the error handler
 * instead.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsAutoPaymentBinding
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.LineItemInputView
import io.reactivex.Flowable
import org.kodein.di.generic.instance

/**
 * Fragment allowing the user to configure their automatic payment notification settings
 */
class NotificationAutoPaymentFragment : NotificationTypeWithDaysFragment() {

    override val viewModel: NotificationAutoPaymentViewModel by instance()
    private val containerViewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()
    override val layoutResourceId = R.layout.fragment_notifications_auto_payment
    override val binding by viewBinding(FragmentNotificationsAutoPaymentBinding::bind)
    /**
     * Assigned in setViewBindings, so reading it before that call throws.
     */
    override lateinit var daysInputField: LineItemInputView

    override fun setViewBindings() {
        super.setViewBindings()
        daysInputField = binding.automaticPaymentDaysBeforeCard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Report the notification's visibility so the container can track the drawer state
        (viewModel.getOrPut("Register if visible") {
            PublisherLiveData(
                Flowable.defer { viewModel.isEntireNotificationVisible() }
            )
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            // Right pairs the visible flag with the current isDrawerExpanded value.
            when(it) {
                is Either.Right -> containerViewModel.registerDrawerState(viewModel.isDrawerExpanded, it.b)
                is Either.Left -> onErrorSubmitted(error = it.a)
            }
        }
    }
}
