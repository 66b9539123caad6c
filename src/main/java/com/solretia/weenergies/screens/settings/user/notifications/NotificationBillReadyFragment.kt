/*
 * Shows the bill-ready notification settings screen, taking its view model and a container view
 * model from Kodein. After base setup, it subscribes to a LiveData that wraps the view model's
 * visibility stream. Each success passes the view model's drawer-expanded flag and the visibility
 * to the container. Each failure goes to the error handler.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsBillReadyBinding
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class NotificationBillReadyFragment : BaseNotificationTypeFragment<NotificationBillReadyViewModel>() {

    override val layoutResourceId: Int = R.layout.fragment_notifications_bill_ready
    override val viewModel: NotificationBillReadyViewModel by instance()

    override val binding by viewBinding(FragmentNotificationsBillReadyBinding::bind)
    private val containerViewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reports the drawer state to the container whenever the notification's visibility changes
        @Suppress("UNCHECKED_CAST")
        subscribe(viewModel.getOrPut("Register if visible") {
            // Flowable.defer waits to call isEntireNotificationVisible until the LiveData
            // subscribes, and the result is stored under this key in the view model.
            PublisherLiveData(Flowable.defer {
                (viewModel as NotificationBillReadyViewModel).isEntireNotificationVisible()
            })
        } as PublisherLiveData<Either<UIError, Boolean>>) {
            // Either.Right carries the visibility flag in b, and Either.Left carries the UIError
            // in a.
            when (it) {
                is Either.Right ->
                    containerViewModel.registerDrawerState(
                        viewModel.isDrawerExpanded, it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }
}
