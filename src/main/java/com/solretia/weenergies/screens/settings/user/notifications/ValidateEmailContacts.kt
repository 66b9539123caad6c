/*
 * Runs the view model's distinct-email check on the contacts of a successful email contact list
 * result. A DataError result triggers nothing, so no validation happens on failure.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

/**
 * If the result [either] is successful, passes its [UiContactList.contacts]
 * to [BaseNotificationTypeViewModel.validateDistinctEmail]
 */
internal class ValidateEmailContacts(
  private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (Either<DataError, UiContactList>) -> Unit {
  override fun invoke(either: Either<DataError, UiContactList>) {
    when (either) {
      is Either.Right -> {
        val userContacts = either.b.contacts
        viewModel.validateDistinctEmail(userContacts)
      }
      is Either.Left -> Unit
    }
  }
}
