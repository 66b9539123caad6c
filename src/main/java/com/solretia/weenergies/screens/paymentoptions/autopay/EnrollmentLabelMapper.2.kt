package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Maps a label pair for the UI. Only a lost connection gets its own UI error; every other
 * DataError becomes UIError.General.
 */
internal object EnrollmentLabelMapper : (
    Either<DataError, Pair<Int, Int>>
) -> Either<UIError, Pair<Int, Int>> {
    override fun invoke(
        it: Either<DataError, Pair<Int, Int>>
    ): Either<UIError, Pair<Int, Int>> {
        return when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left -> it.a.run {
                if (this is DataError.NoInternetConnection) {
                    UIError.NoInternet.getUiModelError()
                } else {
                    UIError.General.getUiModelError()
                }
            }
        }
    }
}
