/*
 * Applies DownPaymentDueDateDetailsMapper to successful details, so a success becomes a possibly
 * null due date while a DataError passes on unchanged.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import org.threeten.bp.LocalDate

internal object DownPaymentDueDateMapper : (Either<DataError, PaymentArrangementDetails>) -> Either<DataError, LocalDate?> {
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>) = it.map(DownPaymentDueDateDetailsMapper)
}
