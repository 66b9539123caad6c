/*
 * Shows the service-communications notification settings screen. After the view is created, it
 * subscribes to a PublisherLiveData fetched from the view model by getOrPut under the key
 * "Register if visible". A Right result, meaning whether the whole notification section is
 * visible, is sent to the container view model together with the view model's drawer state. A Left
 * UIError goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsServiceCommBinding
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class NotificationServiceCommFragment : BaseNotificationTypeFragment<NotificationServiceCommViewModel>() {

    override val viewModel: NotificationServiceCommViewModel by instance()
    private val containerViewModel: NotificationsServiceCommContainerViewModel by instance()

    override val layoutResourceId: Int = R.layout.fragment_notifications_service_comm
    override val binding: FragmentNotificationsServiceCommBinding by viewBinding(
            FragmentNotificationsServiceCommBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel.getOrPut("Register if visible") {
            // Flowable.defer holds off the isEntireNotificationVisible call until the publisher is
            // subscribed, rather than making it when the live data is created.
            PublisherLiveData(Flowable.defer { viewModel.isEntireNotificationVisible() })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    containerViewModel.registerDrawerState(
                            viewModel.isDrawerExpanded, it.b
                    )
                }
            }
        }

    }
}
