/*
 * On each call, returns the view model's publisher of whether the whole notification is visible,
 * as a UIError or a Boolean. The cast throws ClassCastException for any other BaseViewModel.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class EntireNotificationVisibleCallable(
    private val model: BaseViewModel<*>
) : Callable<Publisher<out Either<UIError, Boolean>>> {

    // The model is expected to be the notification type view model.
    override fun call(): Publisher<out Either<UIError, Boolean>> =
        (model as BaseNotificationTypeViewModel<*, *>).isEntireNotificationVisible()
}
