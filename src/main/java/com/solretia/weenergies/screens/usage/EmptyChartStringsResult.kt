/*
 * Turns a bills result into UI strings for an empty usage chart. Successful bills are first mapped
 * through EmptyChartStringsForBills and then wrapped with getUiModelSuccess. A DataError skips
 * that mapping and is wrapped as a UI error.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.billdetails.EmptyChartStrings

internal object EmptyChartStringsResult: (Either<DataError, List<Bill>>) -> Either<UIError, EmptyChartStrings> {
    override fun invoke(it: Either<DataError, List<Bill>>): Either<UIError, EmptyChartStrings> =
        when (val result = it.map(EmptyChartStringsForBills)) {
            is Either.Right -> result.b.getUiModelSuccess()
            // A missing connection is reported as NoInternet, any other data error as General
            is Either.Left -> (if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).getUiModelError()
        }
}
