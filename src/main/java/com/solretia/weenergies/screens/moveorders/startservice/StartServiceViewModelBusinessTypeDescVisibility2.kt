/*
 * Lifts a Boolean into a successful data-layer Either via getDataModelSuccess; it never yields a
 * DataError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

private object StartServiceViewModelBusinessTypeDescVisibility2 : (Boolean) -> Either<DataError, Boolean> by ::getDataModelSuccess
