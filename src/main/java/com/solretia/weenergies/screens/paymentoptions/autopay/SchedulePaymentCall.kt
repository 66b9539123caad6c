/*
 * Places the scheduled payment: it unpacks the bank account, amount, date and account, then calls
 * makePayment on the view model's transaction data store and returns its single result.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import arrow.core.Tuple4
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.Payment
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.screens.makepayment.PaymentAmount
import com.solretia.weenergies.screens.makepayment.PaymentDate
import io.reactivex.Single

internal class SchedulePaymentCall(private val viewModel: AutopayEnrollmentViewModel) : (Tuple4<AutopayBankAccount?, PaymentAmount?, PaymentDate, Account>) ->  Single<Either<DataError, Payment>> {
    override fun invoke(tuple: Tuple4<AutopayBankAccount?, PaymentAmount?, PaymentDate, Account>): Single<Either<DataError, Payment>> {
        val (bankAccount, amount, dateItem, account) = tuple
        // The amount and the bank account's id and account number must be non-null here, because
        // each !! throws a NullPointerException otherwise; callers must have filled them before
        // this runs.
        return viewModel.transactionDataStore.makePayment(
                account.id, "", amount?.amount!!, PaymentMethod(bankAccount?.id!!, "", null, bankAccount?.accountNumber!!, bankAccount?.accountType, null, null, null, null, bankAccount?.routingNumber), dateItem.date, false)
    }
}
