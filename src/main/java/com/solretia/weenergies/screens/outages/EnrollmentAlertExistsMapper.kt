/*
 * Yields true only for a success holding false; any error, or a success holding true, yields
 * false.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError

object EnrollmentAlertExistsMapper : (Either<UIError, Boolean>) -> Boolean {

    override fun invoke(result: Either<UIError, Boolean>): Boolean = result.exists(EnrollmentAlertNegation)

}
