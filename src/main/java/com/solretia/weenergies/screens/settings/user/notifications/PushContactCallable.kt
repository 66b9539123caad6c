/*
 * Returns the view model's push contact stream, each item an Either of UIError or UIPushContact,
 * as the factory that Flowable.defer calls.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UIPushContact
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class PushContactCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, UIPushContact>>> {
    override fun call(): Publisher<out Either<UIError, UIPushContact>> {
        // The property is read at each call, and the cast throws ClassCastException when the model
        // is not a BaseNotificationTypeViewModel.
        return (model as BaseNotificationTypeViewModel<*, *>).pushContact
    }
}
