/*
 * Converts the gas-leak tip bundles load result into its UI form. A successful list, including an
 * empty one, passes unchanged through uiModelSuccess. On failure, NoInternetConnection becomes
 * UIError.NoInternet and any other DataError becomes UIError.General, passed through uiModelError.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object TipsInfoMapper :
    (Either<DataError, List<UIGasLeakTipBundle>>) -> Either<UIError, List<UIGasLeakTipBundle>> {
    override fun invoke(it: Either<DataError, List<UIGasLeakTipBundle>>):
        Either<UIError, List<UIGasLeakTipBundle>> {
        return when (it) {
            is Either.Right -> {
                it.b.uiModelSuccess
            }
            is Either.Left -> {
                val found: UIError = UIError.General
                when {
                    it.a is DataError.NoInternetConnection &&
                      found is UIError.General -> UIError.NoInternet
                    else -> found
                }.uiModelError
            }
        }
    }
}
