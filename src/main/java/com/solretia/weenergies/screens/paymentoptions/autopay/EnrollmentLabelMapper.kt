/*
 * Chooses the drawable and accessibility string for an enrollment label, and maps a data result
 * holding that pair into a UI result. EnrollmentLabelIcons builds the pair of resource ids, and
 * EnrollmentLabelMapper turns a Left into a no-internet or general UI error.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object EnrollmentLabelIcons : (Boolean, Boolean) -> Pair<Int, Int> {
    /**
     * Enrolled wins over ineligible: (true, true) gives the enrolled icon, and (false, false)
     * gives the not-enrolled icon.
     */
    override fun invoke(enrolled: Boolean, ineligible: Boolean) =
        if (enrolled) Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
        else if (ineligible) Pair(R.drawable.ic_label_ineligible, R.string.accessibility_ineligible)
        else Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
}

internal object EnrollmentLabelMapper : (
    Either<DataError, Pair<Int, Int>>
) -> Either<UIError, Pair<Int, Int>> {
    override fun invoke(
        it: Either<DataError, Pair<Int, Int>>
    ): Either<UIError, Pair<Int, Int>> {
        return when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left -> it.a.run {
                // Only NoInternetConnection gets its own UI error; every other DataError becomes
                // General.
                if (this is DataError.NoInternetConnection) {
                    UIError.NoInternet.getUiModelError()
                } else {
                    UIError.General.getUiModelError()
                }
            }
        }
    }
}
