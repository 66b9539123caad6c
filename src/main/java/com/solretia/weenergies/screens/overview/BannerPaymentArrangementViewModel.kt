/*
 * Decides whether the payment arrangement banner shows for the selected account and which
 * remote-config text it carries. Arrangement details, the last bill's issue date and a per-account
 * hidden flag from UserSettings are each read for the selected account through
 * refresher.addSingle, and showBanner combines the latest of the three. Any emission of
 * selectedAccountId calls refresh(), and closeBanner stores the account in the hidden set before
 * calling refresh(). Errors reach the UI as UIError.NoInternet for a lost connection, otherwise as
 * UIError.General.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.combine3
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate

class BannerPaymentArrangementViewModel(
    payArrangementDataStore: PaymentArrangementDataStore,
    private val accountsDataStore: AccountsDataStore,
    private val remoteConfig: RemoteConfigService,
    private val userSettings: UserSettings
) : BaseViewModel<BannerPaymentArrangementViewModel>() {
    private val hideBannerProcessor: BehaviorProcessor<Boolean> =
        BehaviorProcessor.createDefault(false)

    init {
        disposables += accountsDataStore.selectedAccountId.subscribe {
            refresh()
        }
    }

    private val payArrangementDetails: Flowable<Either<DataError, PaymentArrangementDetails>> =
        refresher.addSingle {
            accountsDataStore.selectedAccountId
                .firstOrError()
                .flatMap {
                    it.flatMapSingle { payArrangementDataStore.getDetails(it) }
                }
        }

    private val currentBillIssueDate: Flowable<Either<DataError, LocalDate?>> = refresher.addSingle {
        accountsDataStore
            .selectedAccount()
            .firstOrError()
            .map {
                // A missing lastBill gives Right(null) rather than an error, which later makes
                // showBanner false.
                it.map { it.lastBill?.issueDate }
            }
    }

    /**
     * A getter, so each read calls refresher.addSingle again, unlike the two stored sources above.
     */
    private val hasHidBanner: Flowable<Either<DataError, Boolean>>
        get() = refresher.addSingle {
            accountsDataStore
                .selectedAccountId
                .firstOrError()
                .map {
                    it.map { accountId ->
                        accountId in userSettings.accountsThatHidThePaymentArrangementBanner
                    }
                }
        }

    val showBanner: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(
            payArrangementDetails,
            currentBillIssueDate,
            hasHidBanner,
            Either.combine3 { arrangementDetails: PaymentArrangementDetails, billIssueDate: LocalDate?, hidBanner: Boolean ->
                val firstDownPaymentInstallment = arrangementDetails
                    .fullAccessContent?.installments
                    ?.find { it.isForDownPayment }
                // The find already filters on isForDownPayment, so this is true only when some
                // installment is for a down payment, and false when there is none or no content.
                val installmentContainDownPayment = firstDownPaymentInstallment?.isForDownPayment ?: false
                // Shown only for an active plan the user has not hidden, whose beginDate is
                // strictly after the last bill's issue date; a plan beginning on the issue date
                // itself gives false, as does any null among content, beginDate or issue date.
                !hidBanner &&
                        arrangementDetails.fullAccessContent != null &&
                        arrangementDetails.fullAccessContent.beginDate != null &&
                        billIssueDate != null &&
                        arrangementDetails.fullAccessContent.planStatus == PayArrangementDetailsModel.PlanStatus.ACTIVE &&
                        arrangementDetails.fullAccessContent.beginDate.compareTo(billIssueDate) > 0 &&
                        installmentContainDownPayment
            }
        )
            .distinctUntilChanged()
            .map<Either<UIError, Boolean>> {
                // Runs after distinctUntilChanged, so identical combined results reach the UI only
                // once in a row.
                when (it) {
                    is Either.Right -> it.b.getUiModelSuccess()
                    is Either.Left ->
                        (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).getUiModelError()
                }
            }

    val textBanner: Flowable<Either<UIError, String>>
        get() = payArrangementDetails.map<Either<UIError, String>> {
            // Fixed message only when isFixedPayArrangement is true; false, null or absent content
            // falls to the fixed-plus-current message.
            val bannerText = it.map { details ->
                if (details.fullAccessContent?.isFixedPayArrangement == true) {
                    remoteConfig.paymentArrangementFixedMessage
                } else {
                    remoteConfig.paymentArrangementFixedPlusCurrentMessage
                }
            }
            when (bannerText) {
                is Either.Right -> bannerText.b.getUiModelSuccess()
                is Either.Left ->
                    (if (bannerText.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).getUiModelError()
            }
        }

    fun closeBanner() {
        disposables += accountsDataStore.selectedAccountId
            .firstOrError()
            .subscribeBy {
                // A Left account id is ignored, leaving the hidden set unchanged.
                it.map {
                    userSettings.accountsThatHidThePaymentArrangementBanner += it
                }
            }
        // Re-runs the sources so hasHidBanner can pick up the newly stored account.
        refresh()
    }

}
