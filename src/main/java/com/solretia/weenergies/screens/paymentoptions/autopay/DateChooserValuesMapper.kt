/*
 * Forwards the three string resources for the date chooser to the UI on success and otherwise
 * turns the data error into a UI error. The success triple is passed on without any conversion.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource
import kotlin.Triple

object DateChooserValuesMapper:
        (Either<DataError, Triple<StringResource, StringResource, StringResource>>) ->
        Either<UIError, Triple<StringResource, StringResource, StringResource>> {
    override fun invoke(it: Either<DataError, Triple<StringResource, StringResource, StringResource>>):
            Either<UIError, Triple<StringResource, StringResource, StringResource>> {
        // The Right branch keeps the triple as it is, so the first, second and third resources
        // stay in their order.
        return when (it) {
            is Either.Right -> it.b.uiModelSuccess
            is Either.Left -> {
                val primary = it.a
                // For example, NoInternetConnection maps to UIError.NoInternet, and any other
                // DataError maps to UIError.General.
                val error: UIError = UIError.General
                // A missing connection replaces the general error
                (if (primary is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet
                else error).uiModelError
            }
        }
    }
}
