/*
 * Wraps the checkbox state as a data-layer success, so this step never yields a DataError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess

internal object NoStartInstructionsCheckedSuccess: (Boolean) -> Either<DataError, Boolean> by { checkboxChecked -> checkboxChecked.dataModelSuccess }
