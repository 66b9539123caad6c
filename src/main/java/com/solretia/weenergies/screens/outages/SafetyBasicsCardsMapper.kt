/*
 * Converts the safety-basics card load result into its UI form. A successful list, empty or not,
 * passes unchanged through uiModelSuccess. A NoInternetConnection failure becomes
 * UIError.NoInternet, and every other DataError becomes UIError.General, both passed through
 * uiModelError.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object SafetyBasicsCardsMapper :
    (Either<DataError, List<SafetyBasicsCard>>) -> Either<UIError, List<SafetyBasicsCard>> {
    override fun invoke(it: Either<DataError, List<SafetyBasicsCard>>):
        Either<UIError, List<SafetyBasicsCard>> {
        return when (it) {
            is Either.Right -> {
                it.b.uiModelSuccess
            }
            is Either.Left -> {
                val found: UIError = UIError.General
                when {
                    it.a is DataError.NoInternetConnection &&
                      found is UIError.General -> UIError.NoInternet
                    else -> found
                }.uiModelError
            }
        }
    }
}
