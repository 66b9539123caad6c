/*
 * Predicate that keeps only successful balance results: Right gives true, and any UIError Left
 * gives false.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

internal object RemainingBalanceFilteredFilterFunction : (Either<UIError, StringResource>) -> Boolean {
    override fun invoke(error: Either<UIError, StringResource>): Boolean = error.isRight()
}
