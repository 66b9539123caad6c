/*
 * Builds the reactive state of a bill details screen from a data store that holds the selected
 * account and bill. The selected-account, bill-list and indexed-bill streams are turned into UI
 * streams: the header, the empty-state flag, the disconnection flags and the dialog. Each stream
 * maps a DataError to UIError.NoInternet for NoInternetConnection and to UIError.General for any
 * other error. selectBill changes the selection in the store, which the selection-based streams
 * read from, and viewBillHistory reads the current selection once to hand parameters to the
 * subclass.
 */
package com.solretia.weenergies.screens.billdetails

import android.view.View

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.Option
import arrow.core.toOption

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.accountBills
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountIndexedBill
import com.solretia.weenergies.screens.overview.UIDisconnectionDialog
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.uimodels.BillAmountDue
import com.solretia.weenergies.uimodels.BillHeader
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.view.WecPhoneNumber.DISCONNECTION_SUPPORT

import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign

/**
 * T is the concrete subclass itself, passed through to BaseViewModel. The optional spinner is only
 * handed to the store extensions that build the three protected streams.
 */
abstract class BaseBillDetailOptimizedViewModel<T : BaseBillDetailOptimizedViewModel<T>>(
    val billSelectorDataStore: BillsDataStoreWithSelection,
    protected val remoteConfig: RemoteConfigService,
    protected val dateProvider: DateProvider,
    protected val loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
) : BaseViewModel<T>() {

    /**
     * Receives either history parameters or the mapped UIError, and is called once per
     * viewBillHistory call.
     */
    protected abstract fun onLaunchBillHistoryScreen(
        parameters: Either<UIError, BillHistoryActivity.Parameters>
    )

    /**
     * Built once at construction, so every getter below that uses it shares these streams instead
     * of building new ones.
     */
    protected val selectedAccount: Flowable<Either<DataError, Account>> =
        billSelectorDataStore.selectedAccount(loadingSpinnerViewModel)

    protected val accountBills: Flowable<Either<DataError, List<Bill>>> =
        billSelectorDataStore.accountBills(loadingSpinnerViewModel)

    protected val selectedIndexedBill: Flowable<Either<DataError, Pair<Int, Bill?>>> =
        billSelectorDataStore.selectedAccountIndexedBill(loadingSpinnerViewModel)

    /**
     * Emits whenever the account or the selected bill changes. combine2 passes the unwrapped
     * account and the index/bill pair to the lambda, and the header is wrapped in Option.
     */
    private val headerInfo: Flowable<Either<DataError, Option<BillHeader>>> =
        Flowable.combineLatest(
            selectedAccount, selectedIndexedBill,
            Either.combine2 { account: Account, (billIndex, bill): Pair<Int, Bill?> ->
                val (title, accessibilityDescription, dueDateText) = when {
                    // With no bill, title and description are empty and the due date is null,
                    // which becomes "" below.
                    bill == null -> Triple(
                        StringResource.EMPTY, StringResource.EMPTY, null
                    )
                    // Index 0 is the most recent bill
                    billIndex == 0 -> Triple(
                        StringResource(R.string.bill_history_latest),
                        StringResource(R.string.bill_history_latest),
                        bill.dueDate
                    )
                    else -> Triple(
                        StringResource(
                            R.string.bill_history_past,
                            bill.startDate.numericFormat(),
                            bill.endDate.numericFormat()
                        ),
                        StringResource(
                            R.string.date_range_content_description,
                            bill.startDate.numericFormat(), bill.endDate.numericFormat()
                        ),
                        bill.dueDate
                    )
                }
                // Example: a bill at index 2 gets the past-bill title with its numerically
                // formatted start and end dates, while index 0 gets the latest-bill title; both
                // show the bill's due date.
                BillHeader(
                    billingPeriod = title,
                    billingPeriodContentDescription = accessibilityDescription,
                    dueDate = dueDateText?.numericFormat().orEmpty(),
                    total = billHeaderAmount(billIndex, bill, account)
                ).toOption()
            }
        )

    /**
     * Default: the bill total, or 0.0 when the bill is null, always enabled. Subclasses may
     * override it using the index or the account.
     */
    protected open fun billHeaderAmount(
        billIndex: Int,
        bill: Bill?,
        account: Account
    ) = BillAmountDue(amountDue = bill?.total ?: 0.0, isEnabled = true)

    /**
     * A constant, single-emission configuration for the empty-state prompt: only the illustration,
     * large header and body text are set, and headers, buttons and footer are hidden.
     */
    val promptScreenParameters: Flowable<Either<UIError, PromptScreenViewDecorator.Parameters>>
        get() = Flowable.just(
            PromptScreenViewDecorator.Parameters(
                headerVisibility = View.GONE,
                smallHeaderVisibility = View.GONE,
                primaryButtonVisibility = View.GONE,
                secondaryButtonVisibility = View.GONE,
                illustrationId = R.drawable.bill_details_empty_image,
                footerVisibility = View.GONE,
                largeHeaderResource = StringResource(R.string.bill_details_empty_header),
                bodyTextResource = StringResource(R.string.bill_details_empty_message)
            ).uiModelSuccess
        )

    /**
     * True when the account has no bills. A new mapped stream is built on each access.
     */
    val emptyViewVisible: Flowable<Either<UIError, Boolean>>
        get() = accountBills.map {
            when (it) {
                is Right -> it.b.isEmpty().uiModelSuccess
                is Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                    .uiModelError
            }
        }

    /**
     * The storm-mode flag is read when the getter is accessed, not observed. With it on, one empty
     * Option is emitted and the header stays blank.
     */
    val header: Flowable<Either<UIError, Option<BillHeader>>>
        get() = when {
            remoteConfig.isStormModeOutagesOnlyEnabled -> Flowable.just(Option.empty<BillHeader>().dataModelSuccess)
            else -> headerInfo
        }.map {
            when (it) {
                is Right -> it.b.uiModelSuccess
                is Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                    .uiModelError
            }
        }

    /**
     * Changes the selection in the store, from which selectedIndexedBill and selectedBillIndex are
     * read.
     */
    fun selectBill(index: Int) {
        billSelectorDataStore.selectBill(index)
    }

    /**
     * Reads selectedAccount() without the loading spinner, unlike the protected selectedAccount
     * stream.
     */
    val accountPending: Flowable<Either<UIError, Boolean>>
        get() = billSelectorDataStore.selectedAccount().map {
            when (it) {
                is Right -> it.b.isPendingDisconnection.uiModelSuccess
                is Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                    .uiModelError
            }
        }

    val accountDisconnected: Flowable<Either<UIError, Boolean>>
        get() = billSelectorDataStore.selectedAccount().map {
            when (it) {
                is Right -> it.b.isDisconnected.uiModelSuccess
                is Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                    .uiModelError
            }
        }

    /**
     * Shows the overview error card exactly when the account is disconnected, errors included.
     */
    val showOverviewErrorCard: Flowable<Either<UIError, Boolean>>
        get() = accountDisconnected

    /**
     * The disconnected flag comes from the spinner-less stream, and the account comes from the
     * spinner-backed one after the same error mapping.
     */
    val showUIDisconnectionDialogCard: Flowable<Either<UIError, UIDisconnectionDialog>>
        get() = Flowable.combineLatest(
            accountDisconnected,
            selectedAccount.map {
                when (it) {
                    is Right -> it.b.uiModelSuccess
                    is Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                        .uiModelError
                }
            },
            Either.combine2 { isAccountDisconnected: Boolean, account: Account ->
                if (isAccountDisconnected) {
                    UIDisconnectionDialog(
                        title = StringResource(
                            R.string.error_billing_disconnected_nonpayment_title
                        ),
                        message = if ((account.reconnectAmount ?: 0.0) > 0.0) {
                            // Example: reconnectAmount 45.0 gives the message with 45.0 and the
                            // support number. A null or zero amount falls to the branch below.
                            StringResource(
                                R.string.error_billing_my_bill_disconnected_nonpayment_message,
                                account.reconnectAmount ?: 0.0,
                                StringResource(
                                    DISCONNECTION_SUPPORT.number
                                )
                            )
                        } else {
                            // Message without an amount, still including the disconnection support
                            // number.
                            StringResource(
                                R.string.bill_details_status_account_disconnected_nonpayment_no_mpo,
                                StringResource(
                                    DISCONNECTION_SUPPORT.number
                                )
                            )
                        },
                        negativeActionText = StringResource.EMPTY,
                        positiveActionText = StringResource(R.string.bill_details_make_payment),
                        phoneNumber = DISCONNECTION_SUPPORT
                    )
                } else {
                    // A connected account still emits a dialog, but every text is empty.
                    UIDisconnectionDialog(
                        StringResource.EMPTY,
                        StringResource.EMPTY,
                        StringResource.EMPTY,
                        StringResource.EMPTY
                    )
                }
            }
        )

    fun viewBillHistory() {
        // firstElement takes only the first combined emission, so each call launches history at
        // most once with the current nickname (empty if null) and bill index. The subscription is
        // kept in disposables.
        disposables += Flowable.combineLatest(
            selectedAccount,
            billSelectorDataStore.selectedBillIndex,
            Either.combine2 { account: Account, billIndex: Int ->
                BillHistoryActivity.Parameters(
                    account.nickname.orEmpty(),
                    billIndex
                )
            }
        ).firstElement().subscribe {
            // A Left from either source reaches the subclass as NoInternet or General, instead of
            // parameters.
            onLaunchBillHistoryScreen(
                when (it) {
                    is Right -> it.b.uiModelSuccess
                    is Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                        .uiModelError
                }
            )
        }
    }
}
