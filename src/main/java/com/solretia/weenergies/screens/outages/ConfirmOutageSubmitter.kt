/*
 * Sends an outage report from a combined tuple of account data and answers.
 * ConfirmOutageResultHandler is attached with doOnSuccess, so analytics and navigation run when
 * the Single emits, whether the Either is Right or Left.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import arrow.core.Tuple7
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Single

class ConfirmOutageSubmitter(
    private val viewModel: ReportOutageViewModel,
    private val confirmationReportType: ConfirmationReportType
) : (Tuple7<Account, List<String>, Boolean, String, Boolean, Boolean, Boolean>) -> Single<Either<DataError, Unit>> {
    override fun invoke(t: Tuple7<Account, List<String>, Boolean, String, Boolean, Boolean, Boolean>): Single<Either<DataError, Unit>> {
        // Destructuring follows ResultTupleCombiner's order; allOut and someOut go only to the
        // result handler, not the request.
        val (account, tts, ln, orderType, reportFlag, allOut, someOut) = t
        // The phone number is reduced to digits, e.g. "(123) 456-7890" becomes "1234567890", and
        // passed as both the first and last argument.
        return viewModel.outageDataStore.reportOutage(
            viewModel.phoneNumberCall.filter { it.isDigit() },
            account.customerId,
            account.contractSequenceNumber,
            tts,
            ln,
            account.premiseId,
            reportFlag,
            orderType,
            viewModel.isCallMeUpdatesActivate,
            viewModel.phoneNumberCall.filter { it.isDigit() }
        ).doOnSuccess(ConfirmOutageResultHandler(viewModel, allOut, someOut, confirmationReportType))
    }
}
