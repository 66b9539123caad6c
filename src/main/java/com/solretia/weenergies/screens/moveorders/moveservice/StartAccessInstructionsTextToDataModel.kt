/*
 * Delegates invoke to getDataModelSuccess, turning the start-access instructions text into an
 * Either whose error type is DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

object StartAccessInstructionsTextToDataModel : (String) -> Either<DataError, String> by ::getDataModelSuccess
