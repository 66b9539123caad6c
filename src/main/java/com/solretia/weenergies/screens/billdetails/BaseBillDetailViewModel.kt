/*
 * Supplies the reactive state behind a bill detail screen. Streams for the selected account, its
 * bills and the selected bill come from the bill selection data store, and each public property
 * maps them into an Either of UIError or a UI model. Data errors are collapsed the same way
 * everywhere: a missing connection becomes UIError.NoInternet and anything else becomes
 * UIError.General. Apart from selectedAccount, the stream properties are getters, so each read
 * builds a new Flowable chain. Subclasses must supply the history screen launch and may override
 * how the header amount is computed, while selectBill and viewBillHistory are the two user
 * actions.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.accountBills
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountIndexedBill
import com.solretia.weenergies.screens.overview.UIDisconnectionDialog
import com.solretia.weenergies.uimodels.BillAmountDue
import com.solretia.weenergies.uimodels.BillHeader
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import org.threeten.bp.LocalDate

/**
 * The self-referencing type parameter T is passed on to BaseViewModel, and the optional spinner
 * view model is handed to the data store helpers that build the account and bill streams.
 */
abstract class BaseBillDetailViewModel<T : BaseBillDetailViewModel<T>>(
    protected val billSelectorDataStore: BillsDataStoreWithSelection,
    protected val dateProvider: DateProvider,
    protected val loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
) : BaseViewModel<T>() {

    /**
     * Built once at construction, unlike the getters below, so every use inside this class shares
     * this one stream; accountPending and accountDisconnected instead call selectedAccount()
     * without the spinner view model.
     */
    val selectedAccount: Flowable<Either<DataError, Account>> =
        billSelectorDataStore.selectedAccount(loadingSpinnerViewModel)

    protected val accountBills: Flowable<Either<DataError, List<Bill>>>
        get() = billSelectorDataStore.accountBills(loadingSpinnerViewModel)

    /**
     * Pairs the selected bill's index with the bill itself, which may be null; header treats index
     * 0 as the latest bill.
     */
    protected val selectedIndexedBill: Flowable<Either<DataError, Pair<Int, Bill?>>>
        get() = billSelectorDataStore.selectedAccountIndexedBill(loadingSpinnerViewModel)

    protected abstract fun onLaunchBillHistoryScreen(
        parameters: Either<UIError, BillHistoryActivity.Parameters>
    )

    /**
     * Emits a single fixed success value describing the empty-state illustration, large header and
     * body text.
     */
    val promptScreenParameters: Flowable<Either<UIError, PromptScreenViewDecorator.Parameters>>
        get() {
            return Flowable.just(
                PromptScreenViewDecorator.Parameters(
                    illustrationId = R.drawable.bill_details_empty_image,
                    largeHeaderResource = StringResource(R.string.bill_details_empty_header),
                    bodyTextResource = StringResource(R.string.bill_details_empty_message)
                ).uiModelSuccess
            )
        }

    /**
     * Succeeds with true when the account has no bills, so the empty prompt can show; a data error
     * becomes NoInternet or General instead.
     */
    val emptyViewVisible: Flowable<Either<UIError, Boolean>>
        get() = accountBills.map {
            it.fold(
                { error ->
                    (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                },
                { bills -> bills.isEmpty().uiModelSuccess }
            )
        }

    /**
     * combineLatest re-emits whenever either the account or the selected bill changes; the lambda
     * receives unwrapped values, and the combined Either is folded below so a DataError becomes a
     * UIError.
     */
    val header: Flowable<Either<UIError, BillHeader>>
        get() = Flowable.combineLatest(
            selectedAccount,
            selectedIndexedBill,
            Either.combine2 { account: Account, (billIndex: Int, bill: Bill?) ->
                val (headerTitle: StringResource, headerContentDescription: StringResource, dateDue: LocalDate?) =
                    when {
                        // With no selected bill, the title, description and due date are all
                        // blank, and the due date turns into an empty string when the header is
                        // built.
                        bill == null -> {
                            Triple(StringResource.EMPTY, StringResource.EMPTY, null)
                        }
                        // Index 0 is labelled as the latest bill and keeps its due date; any other
                        // index, for example 2, shows the past-bill label filled with the bill's
                        // start and end dates, plus a date range content description.
                        billIndex == 0 -> {
                            Triple(StringResource(R.string.bill_history_latest), StringResource(R.string.bill_history_latest), bill.dueDate)
                        }
                        else -> {
                            Triple(
                                StringResource(R.string.bill_history_past,
                                    bill.startDate.numericFormat(),
                                    bill.endDate.numericFormat()
                                ),
                                StringResource(R.string.date_range_content_description,
                                    bill.startDate.numericFormat(),
                                    bill.endDate.numericFormat()
                                ),
                                bill.dueDate
                            )
                        }
                    }

                // total comes from billHeaderAmount, so a subclass can change the amount shown
                // without touching the label logic.
                BillHeader(
                    billingPeriod = headerTitle,
                    billingPeriodContentDescription = headerContentDescription,
                    dueDate = dateDue?.numericFormat()?: "",
                    total = billHeaderAmount(billIndex, bill, account)
                )
            }
        ).map {
            it.fold(
                { error ->
                    (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                },
                { header -> header.uiModelSuccess }
            )
        }

    /**
     * True when the selected account is pending disconnection; errors are mapped the same way as
     * in the other streams.
     */
    val accountPending: Flowable<Either<UIError, Boolean>>
        get() = billSelectorDataStore.selectedAccount()
            .map {
                it.fold(
                    { error ->
                        (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    },
                    { account -> account.isPendingDisconnection.uiModelSuccess }
                )
            }

    /**
     * Drives both the error card and the disconnection dialog below, so its error mapping affects
     * both.
     */
    val accountDisconnected: Flowable<Either<UIError, Boolean>>
        get() = billSelectorDataStore.selectedAccount()
            .map {
                it.fold(
                    { error ->
                        (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    },
                    { account -> account.isDisconnected.uiModelSuccess }
                )
            }

    /**
     * Shows the overview error card exactly when the account is disconnected, by reusing the same
     * stream.
     */
    val showOverviewErrorCard: Flowable<Either<UIError, Boolean>>
        get() = accountDisconnected

    /**
     * The error side of selectedAccount is mapped to UIError first, so that both inputs share the
     * UIError type combine2 needs.
     */
    val showUIDisconnectionDialogCard: Flowable<Either<UIError, UIDisconnectionDialog>>
        get() = Flowable.combineLatest(
            accountDisconnected,
            selectedAccount.map {
                it.fold(
                    { error ->
                        (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    },
                    { account -> account.uiModelSuccess }
                )
            },
            Either.combine2 { accountIsDisconnected: Boolean, account: Account ->
                if (accountIsDisconnected) {
                    UIDisconnectionDialog(
                        title = StringResource(R.string.error_billing_disconnected_nonpayment_title),
                        message = if ((account.reconnectAmount ?: 0.0) > 0.0) {
                            StringResource(
                                R.string.error_billing_my_bill_disconnected_nonpayment_message,
                                account.reconnectAmount ?: 0.0,
                                StringResource(WecPhoneNumber.DISCONNECTION_SUPPORT.number)
                            )
                        } else {
                            StringResource(
                                R.string.bill_details_status_account_disconnected_nonpayment_no_mpo,
                                StringResource(WecPhoneNumber.DISCONNECTION_SUPPORT.number)
                            )
                        },
                        StringResource.EMPTY,
                        positiveActionText = StringResource(R.string.bill_details_make_payment),
                        phoneNumber = WecPhoneNumber.DISCONNECTION_SUPPORT
                    )
                } else {
                    // A connected account still gets a dialog value, but with every text empty and
                    // no phone number passed.
                    UIDisconnectionDialog(
                        title = StringResource.EMPTY,
                        message = StringResource.EMPTY,
                        StringResource.EMPTY,
                        positiveActionText = StringResource.EMPTY
                    )
                }
            }
        )

    /**
     * Delegates to the data store, whose selection change is what selectedIndexedBill and
     * therefore header follow.
     */
    fun selectBill(index: Int) {
        billSelectorDataStore.selectBill(index)
    }

    /**
     * Only the first combined emission is taken, so each call launches the history screen at most
     * once; the subscription is kept in disposables, and a null nickname becomes an empty string.
     */
    fun viewBillHistory() {
        disposables += Flowable.combineLatest(
            selectedAccount,
            billSelectorDataStore.selectedBillIndex,
            Either.combine2 { account: Account, index: Int ->
                BillHistoryActivity.Parameters(account.nickname ?: "", index)
            }
        )
            .firstElement()
            .subscribe { parameters ->
                onLaunchBillHistoryScreen(
                    parameters.fold(
                        { error ->
                            (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                        },
                        { params -> params.uiModelSuccess }
                    )
                )
            }
    }

    /**
     * By default returns the bill's total, or 0.0 when there is no bill, and is always enabled;
     * billIndex and account are unused here but are available to overrides.
     */
    protected open fun billHeaderAmount(
        billIndex: Int,
        bill: Bill?,
        account: Account
    ): BillAmountDue {
        return BillAmountDue(amountDue = bill?.total ?: 0.0, isEnabled = true)
    }
}
