/*
 * Lifts LabelIconForEnrollment over an Either, turning a success flag into a drawable id and
 * leaving a UIError as it is.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError

internal object LabelIconMapper : (Either<UIError, Boolean>) -> Either<UIError, Int> {
    override fun invoke(it: Either<UIError, Boolean>): Either<UIError, Int> {
        return it.map(LabelIconForEnrollment)
    }
}
