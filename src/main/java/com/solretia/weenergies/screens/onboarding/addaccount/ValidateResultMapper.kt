/*
 * Hands a data-layer profile result to the view model's validateResult, which turns its DataError
 * side into a UIError while keeping the AttachedProfile type.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AttachedProfile

private class ValidateResultMapper(private val model: AccountSetupViewModel) :
    (Either<DataError, AttachedProfile>) -> Either<UIError, AttachedProfile> {
    override fun invoke(it: Either<DataError, AttachedProfile>) = model.validateResult(it)
}
