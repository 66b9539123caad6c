/*
 * Lifts a LocalDate into a successful data-layer Either through getDataModelSuccess, so no
 * DataError can come from it.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import org.threeten.bp.LocalDate

private object StartServiceViewModelBackupStartDateCalendarParams1 : (LocalDate) -> Either<DataError, LocalDate> by ::getDataModelSuccess
