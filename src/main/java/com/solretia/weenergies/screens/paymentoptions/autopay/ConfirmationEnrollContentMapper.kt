/*
 * Turns an account load result into the confirmation schedule for the enrollment screen, and
 * converts data-layer failures into UI errors.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

object ConfirmationEnrollContentMapper: (Either<DataError, Account>) ->
        Either<UIError, ConfirmationSchedule> {
    override fun invoke(it: Either<DataError, Account>):
        Either<UIError, ConfirmationSchedule> {
        // ConfirmationScheduleFactory runs only on a Right account, so a Left keeps its DataError
        // for the branch below.
        return when (val mapped = it.map(ConfirmationScheduleFactory)) {
            is Either.Right -> mapped.b.uiModelSuccess
            is Either.Left -> {
                val primary = mapped.a
                // Worked case: DataError.NoInternetConnection yields UIError.NoInternet, while
                // DataError.Unknown or any other subtype yields UIError.General.
                val error: UIError = UIError.General
                // A missing connection replaces the general error
                (if (primary is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet
                else error).uiModelError
            }
        }
    }
}
