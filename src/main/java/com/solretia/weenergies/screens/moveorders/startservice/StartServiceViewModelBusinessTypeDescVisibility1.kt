/*
 * Lifts the description string into a successful data-layer Either via getDataModelSuccess; no
 * DataError arises here.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

private object StartServiceViewModelBusinessTypeDescVisibility1 : (String) -> Either<DataError, String> by ::getDataModelSuccess
