/*
 * Delegates invoke to getDataModelSuccess, turning the no-instructions flag into an Either whose
 * error type is DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

object StartAccessNoInstructionsToDataModel : (Boolean) -> Either<DataError, Boolean> by ::getDataModelSuccess
