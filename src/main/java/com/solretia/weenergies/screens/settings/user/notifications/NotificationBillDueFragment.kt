/*
 * Shows the bill-due notification settings screen using view models supplied by Kodein. Once the
 * view exists, it watches whether the whole notification is visible. It passes each value, with
 * the drawer's expanded state, to the container view model, or passes errors to the error handler.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsBillDueBinding
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class NotificationBillDueFragment : BaseNotificationTypeFragment<NotificationBillDueViewModel>() {
    override val viewModel: NotificationBillDueViewModel by instance()
    private val containerViewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()

    override val layoutResourceId = R.layout.fragment_notifications_bill_due
    override val binding by viewBinding(FragmentNotificationsBillDueBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached per key, so the visibility stream is created once per view model
        @Suppress("UNCHECKED_CAST")
        val entireNotificationVisible = viewModel.getOrPut("Register if visible") {
            // Flowable.defer means isEntireNotificationVisible is only called once the stream gets
            // a subscriber, not when the cache entry is built.
            PublisherLiveData(Flowable.defer { viewModel.isEntireNotificationVisible() })
        } as PublisherLiveData<Either<UIError, Boolean>>
        subscribe(entireNotificationVisible) {
            // A Right value sends the drawer's expanded flag and the visibility together, while a
            // Left goes to onErrorSubmitted.
            when (it) {
                is Either.Right -> containerViewModel.registerDrawerState(viewModel.isDrawerExpanded, it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }
}
