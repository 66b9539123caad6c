/*
 * Returns the view model's voice contact list stream, each item an Either of UIError or
 * UiContactList, as the factory that Flowable.defer calls.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiContactList
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class VoiceContactsCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, UiContactList>>> {
    override fun call(): Publisher<out Either<UIError, UiContactList>> {
        // The property is read at each call, and the cast throws ClassCastException when the model
        // is not a BaseNotificationTypeViewModel.
        return (model as BaseNotificationTypeViewModel<*, *>).voiceContacts
    }
}
