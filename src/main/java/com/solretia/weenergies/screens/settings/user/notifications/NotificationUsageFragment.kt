/*
 * Shows the settings screen for scheduled usage notifications, with a days-before input handled by
 * the parent days-based fragment. Once the view exists, it subscribes to a cached visibility
 * stream from its view model. An error is passed to onErrorSubmitted. A visibility flag is passed,
 * together with the view model's drawer state, to the shared container view model.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentNotificationsUsageBinding
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.LineItemInputView
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class NotificationUsageFragment :
    NotificationTypeWithDaysFragment() {
    override val layoutResourceId: Int = R.layout.fragment_notifications_usage

    override val viewModel: NotificationUsageViewModel by instance()
    private val containerViewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()

    /**
     * Binds against requireView(), so the binding can only be read after the view has been
     * created.
     */
    override val binding: FragmentNotificationsUsageBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentNotificationsUsageBinding.bind(requireView())
    }

    override lateinit var daysInputField: LineItemInputView

    override fun setViewBindings() {
        super.setViewBindings()
        // The parent's days field is assigned after super.setViewBindings() so that it points at
        // this layout's days-before card.
        daysInputField = binding.daysBeforeCard
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Cached per view model, so the visibility stream is only created once
        @Suppress("UNCHECKED_CAST")
        (viewModel.getOrPut("Register if visible") {
            // Flowable.defer postpones the isEntireNotificationVisible call until subscription.
            PublisherLiveData(Flowable.defer { viewModel.isEntireNotificationVisible() })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    // Hands the drawer expansion state and the visibility flag to the container,
                    // which is shared with the sibling notification screens.
                    containerViewModel.registerDrawerState(
                        viewModel.isDrawerExpanded,
                        it.b
                    )
                }
            }
        }
    }
}
