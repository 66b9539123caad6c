/*
 * Maps a successful payment method, which may be null, to whether a convenience fee applies. A
 * null method gives a success of false, and a data error passes through.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentMethod

internal object ConvenienceFeeActiveMapper :
    Function1<Either<DataError, PaymentMethod?>, Either<DataError, Boolean>>{
    override fun invoke(it: Either<DataError, PaymentMethod?>): Either<DataError, Boolean> {
        return it.map(ConvenienceFeeActiveCheck)
    }

}
