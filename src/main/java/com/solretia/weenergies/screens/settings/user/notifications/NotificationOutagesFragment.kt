/*
 * Outage notification settings screen that reports its drawer state to a container view model,
 * both view models coming from Kodein. Once the view exists, it subscribes to a view-model stream
 * built from the check of whether the whole notification is visible.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsOutagesBinding
import org.kodein.di.generic.instance

class NotificationOutagesFragment : BaseNotificationTypeFragment<NotificationOutagesViewModel>() {

    private val containerViewModel: NotificationsOutagesContainerViewModel by instance()
    override val viewModel: NotificationOutagesViewModel by instance()

    override val layoutResourceId: Int = R.layout.fragment_notifications_outages

    override val binding: FragmentNotificationsOutagesBinding by viewBinding(
        FragmentNotificationsOutagesBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A Right carries the visibility result, which is passed with the drawer-expanded flag to
        // the container; a Left goes to the error handler, and nothing is registered.
        subscribe(viewModel.live("Register if visible") { isEntireNotificationVisible() }) { result ->
            when (result) {
                is Either.Right -> containerViewModel.registerDrawerState(
                    viewModel.isDrawerExpanded, result.b
                )
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }
}
