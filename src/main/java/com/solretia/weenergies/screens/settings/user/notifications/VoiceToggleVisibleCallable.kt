/*
 * Supplies the stream saying whether the voice toggle is visible, as an Either of UIError or
 * Boolean, from a notification-type view model for Flowable.defer.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class VoiceToggleVisibleCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {
    override fun call(): Publisher<out Either<UIError, Boolean>> {
        // The cast throws ClassCastException when the model is any other BaseViewModel subtype.
        return (model as BaseNotificationTypeViewModel<*, *>).isVoiceToggleVisible()
    }
}
