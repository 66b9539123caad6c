/*
 * Drives a multi-page wizard that collects a bank account type, a routing number, an account
 * number and a nickname, then submits them as an ACH account. Each submit method stores one answer
 * and hands the page it belongs to to showNextPage. showNextPage either emits on the matching
 * Navigator stream so the view can show the following page, or, once past the last declared
 * AddBankAccountPage, calls submit. Results and errors reach the view only through Navigator
 * streams, with the loading spinner monitoring the request.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class AddBankAccountViewModel(
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AddBankAccountViewModel>() {
    val navigator = Navigator()

    /**
     * These answers are read only by submit. They start as CHECKING and empty strings and are
     * never reset, so any answer not given is sent as its default, and a repeated flow keeps
     * earlier answers unless they are overwritten.
     */
    private var bankAccountType: BankAccountType = BankAccountType.CHECKING
    private var routingNumber: String = ""
    private var accountNumber: String = ""
    private var bankNickname: String = ""

    /**
     * pageBack only signals the view. No page position is stored, because showNextPage works out
     * the next page solely from the page passed to it.
     */
    fun pageBack() {
        navigator.back.onNext(uiModelUnit)
    }

    /**
     * Passing null makes showNextPage compute (-1) + 1 = 0, so the first declared page is shown.
     */
    fun startAddBankAccountFlow() {
        showNextPage(null)
    }

    /**
     * Each submit method stores its answer before advancing, so the value is already in place if
     * this step is the one that triggers submit.
     */
    fun submitBankAccountType(bankAccountType: BankAccountType) {
        this.bankAccountType = bankAccountType
        showNextPage(AddBankAccountPage.ACCOUNT_TYPE)
    }

    fun submitRoutingNumber(routingNumber: String) {
        this.routingNumber = routingNumber
        showNextPage(AddBankAccountPage.ROUTING_NUMBER)
    }

    fun submitAccountNumber(accountNumber: String) {
        this.accountNumber = accountNumber
        showNextPage(AddBankAccountPage.ACCOUNT_NUMBER)
    }

    fun submitBankNickname(bankNickname: String) {
        this.bankNickname = bankNickname
        showNextPage(AddBankAccountPage.BANK_NAME)
    }

    private fun submit() {

        val addBankData = AddBankAccountData(
            bankAccountType,
            routingNumber,
            accountNumber,
            bankNickname
        )

        // On the success side the response is narrowed to the new account's id before the spinner
        // and subscriber see it. The subscription is kept in disposables.
        disposables +=
            paymentMethodsDataStore.submitAchAccount(addBankData)
                .map { it.map { res -> res.id } }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy(
                    onSuccess = { bankAccountResult ->
                        bankAccountResult.fold(
                            {},
                            { navigator.submit.submitResult(bankAccountResult) }
                        )
                        bankAccountResult.fold(
                            { error ->
                                error.mapApigeeError(UIError.AddAchConnectivityIssue) {
                                    // The first fold above forwards only a successful id to
                                    // navigator.submit, and the enclosing fold handles only the
                                    // error side. mapApigeeError receives
                                    // UIError.AddAchConnectivityIssue as its first argument, and
                                    // this when chooses the reaction for each specific
                                    // ApigeeError.
                                    when (it) {
                                        // An invalid routing number reaches navigator.submit as
                                        // the distinct UIError.AddAchInvalidRoutingNumber.
                                        ApigeeError.INVALID_ROUTING_NUMBER -> {
                                            navigator.submit.submitResult(bankAccountResult) {
                                                UIError.AddAchInvalidRoutingNumber
                                            }
                                        }
                                        ApigeeError.DUPLICATE_BANK_ACCOUNT -> {
                                            navigator.submit.submitResult(bankAccountResult) {
                                                UIError.AddAchConnectivityIssue
                                            }
                                        }
                                        // ADD_ACH_FAILED emits nothing on submit. Instead it sends
                                        // a pair made of an empty title and the error's own
                                        // message to showAddAchErrorDialog.
                                        ApigeeError.ADD_ACH_FAILED -> {
                                            navigator.showAddAchErrorDialog.onNext(
                                                Pair(
                                                    StringResource.EMPTY,
                                                    StringResource.wrap(it.message)
                                                ).uiModelSuccess
                                            )
                                        }
                                        // Too many attempts goes to its own dialog stream. The
                                        // title comes from R.string.error_nacha_not_able_add and
                                        // the body from the error message.
                                        ApigeeError.ADD_ACH_TOO_MANY_ATTEMPTS -> {
                                            navigator.showTooManyAttemptsAchErrorDialog.onNext(
                                                Pair(
                                                    StringResource(R.string.error_nacha_not_able_add),
                                                    StringResource.wrap(it.message)
                                                ).uiModelSuccess
                                            )
                                        }
                                        else -> {
                                            // Any ApigeeError not matched above reaches
                                            // navigator.submit as UIError.General.
                                            navigator.submit.submitResult(bankAccountResult) {
                                                UIError.General
                                            }
                                        }
                                    }
                                }
                            },
                            {}
                        )
                    }
                )
    }

    /**
     * cancel only emits a signal and leaves the collected answers in place.
     */
    fun cancel() {
        navigator.cancel.onNext(uiModelUnit)
    }

    /**
     * Steps through the pages in enum declaration order. With currentPage at ordinal 1,
     * nextPageIndex is 2 and that page is shown. With currentPage as the last of N values, the
     * index equals N, so submit runs instead.
     */
    private fun showNextPage(currentPage: AddBankAccountPage?) {
        val nextPageIndex = (currentPage?.ordinal ?: -1) + 1
        if (nextPageIndex >= AddBankAccountPage.values().size) {
            submit()
        } else {
            val nextPage = AddBankAccountPage.values()[nextPageIndex]
            this.callNavigator(nextPage)
        }
    }

    private fun callNavigator(nextPage: AddBankAccountPage) {
        // Maps a page to its Navigator stream. A page not listed here falls to the empty else
        // branch, so nothing is emitted and the view receives no signal for that step.
        when (nextPage) {
            AddBankAccountPage.ACCOUNT_TYPE -> navigator.showAccountType.onNext(
                uiModelUnit
            )
            AddBankAccountPage.ROUTING_NUMBER -> navigator.showRoutingNumber.onNext(
                uiModelUnit
            )
            AddBankAccountPage.ACCOUNT_NUMBER -> navigator.showAccountNumber.onNext(
                uiModelUnit
            )
            AddBankAccountPage.BANK_NAME -> navigator.showBankName.onNext(
                uiModelUnit
            )
            else -> {
            }
        }
    }

    /**
     * Holds one stream per destination the view reacts to. The page, back and cancel streams carry
     * only Unit, submit carries the new account id as a String, and the two dialog streams carry a
     * title and message pair.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showAccountType =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showRoutingNumber = NavigatorProcessor.create<Either<UIError, Unit>>()

        val showAccountNumber = NavigatorProcessor.create<Either<UIError, Unit>>()

        val showBankName = NavigatorProcessor.create<Either<UIError, Unit>>()

        val submit = NavigatorProcessor.create<Either<UIError, String>>()

        val back = NavigatorProcessor.create<Either<UIError, Unit>>()

        val cancel = NavigatorProcessor.create<Either<UIError, Unit>>()

        val showAddAchErrorDialog =
            NavigatorProcessor.create<Either<UIError, Pair<StringResource, StringResource>>>()

        val showTooManyAttemptsAchErrorDialog =
            NavigatorProcessor.create<Either<UIError, Pair<StringResource, StringResource>>>()
    }
}
