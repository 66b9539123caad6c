/*
 * Backs the news-and-updates notification settings screen by binding its layout and taking its own
 * view model and a shared container view model from the Kodein container. After the view is
 * created, it subscribes to a visibility stream stored in the view model under a fixed key. Each
 * successful value goes to the container together with the drawer's expansion state, and each
 * error goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import arrow.core.Either

import io.reactivex.Flowable

import com.solretia.weenergies.R
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentNotificationsNewsUpdatesBinding
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import org.kodein.di.generic.instance

class NotificationNewsAndUpdatesFragment :
    BaseNotificationTypeFragment<NotificationNewsAndUpdatesViewModel>() {

    override val viewModel: NotificationNewsAndUpdatesViewModel by instance()
    private val containerViewModel: NotificationsNewsAndUpdatesContainerViewModel by instance()

    override val layoutResourceId = R.layout.fragment_notifications_news_updates
    /**
     * The binding is built from requireView(), so it can only be read while the fragment's view
     * exists; the lambda ignores its fragment parameter.
     */
    override val binding: FragmentNotificationsNewsUpdatesBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentNotificationsNewsUpdatesBinding.bind(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Report the drawer state to the container whenever the notification visibility changes
        @Suppress("UNCHECKED_CAST")
        (viewModel.getOrPut("Register if visible") {
            // Flowable.defer postpones the call to isEntireNotificationVisible until the stream is
            // subscribed.
            PublisherLiveData(Flowable.defer { viewModel.isEntireNotificationVisible() })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            // A Right carries the visibility flag, so true or false is paired with the current
            // isDrawerExpanded. A Left carries a UIError and does not reach the container.
            when (it) {
                is Either.Right -> containerViewModel.registerDrawerState(viewModel.isDrawerExpanded, it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }
}
