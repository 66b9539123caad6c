/*
 * Takes SMS contact-list results for one view model. Each successful list goes to
 * validateDistinctSms, which may auto-select a newly added number, and a Left is ignored.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiContactList

internal class SmsContactsHandler(
    private val model: BaseNotificationTypeViewModel<*, *>
) : (Either<UIError, UiContactList>) -> Unit {
    override fun invoke(either: Either<UIError, UiContactList>) {
        when (either) {
            is Either.Right -> model.validateDistinctSms(either.b.contacts)
            // errors are left to the UI model
            is Either.Left -> Unit
        }
    }
}
