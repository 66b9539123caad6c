/*
 * Manages the automatic-payment enrollments of the user's accounts. The selected account and its
 * linked bank account live in a BehaviorProcessor. The screen texts, the scheduled-payment check,
 * the unenroll dialog and the bank-account selection step all read that selection. At construction
 * the view model loads the unrestricted accounts that are on automatic payment and keeps those
 * whose autopay status has a linked bank account. If exactly one remains, it is selected and the
 * details screen opens; otherwise the list screen opens. Unenrolling takes two calls: unenroll()
 * shows the confirmation dialog, then unenrollDialogAction(true) performs it.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.TransactionState
import com.solretia.weenergies.screens.datastore.getUnrestrictedAccounts
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.UnenrollDialogParams
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.flatMapList
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.notNull
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ManageAutopayAccountsViewModel(private val accountsDataStore: AccountsDataStore,
                                     private val paymentOptionsDataStore: PaymentOptionsDataStore,
                                     private val loadingSpinnerViewModel: LoadingSpinnerViewModel) : BaseViewModel<ManageAutopayAccountsViewModel>() {

  val navigator = Navigator()

  /**
   * Starts as a successful null, meaning nothing is selected, so firstOrError() on it always gets
   * a value at once. Readers that need an account turn null into DataError.Unknown with notNull.
   */
  private val selectedAutopayAccountProcessor = BehaviorProcessor.createDefault<Either<DataError, Pair<Account, AutopayBankAccount>?>>(null.dataModelSuccess)

  // whether the selected account has a scheduled/pending AP transaction; it is passed along when unenrolling
  private val hasScheduledAutomaticPayment: Flowable<Either<DataError, Boolean>> =
      selectedAutopayAccountProcessor.flatMapSingle { selectedAccountResult ->
        selectedAccountResult.flatMapSingle { selectedAccount ->
          when (selectedAccount) {
            // With nothing selected there is nothing to cancel, so no request is made.
            null -> Single.just(false.dataModelSuccess)
            else -> paymentOptionsDataStore.getAutomaticPayments(selectedAccount.first.id).map { apTransactionsResult ->
              apTransactionsResult.map { apTransactions ->
                apTransactions.any { apTransaction ->
                  apTransaction.transactionState == TransactionState.SCHEDULED || apTransaction.transactionState == TransactionState.PENDING
                }
              }
            }
          }
        }
      }.monitoredBy(loadingSpinnerViewModel)

  init {
    // Only the first emission is used. A failed load (Left) triggers no navigation, so neither
    // screen is opened from here.
    disposables += getAccountsWithAutopay()
        .firstOrError()
        .subscribeBy { autopayAccountListResult ->
          when (autopayAccountListResult) {
            is Either.Right -> {
              val autopayAccountList = autopayAccountListResult.b
              // One account, e.g. a single checking account, skips the list and opens its details
              // directly; zero or two or more accounts open the list screen.
              when (autopayAccountList.size) {
                1 -> selectAccount(autopayAccountList[0])
                else -> navigator.showAutopayAccountsScreen.onNext(uiModelUnit)
              }
            }
            is Either.Left -> Unit
          }
        }
  }

  /**
   * Makes one autopay-status request per account on automatic payment. An account whose status has
   * no content or no linked bank account maps to null and is removed by filterNotNull below.
   */
  private fun getAccountsWithAutopay(): Flowable<Either<DataError, List<Pair<Account, AutopayBankAccount>>>> =
      refresher.addSingle {
        accountsDataStore.getUnrestrictedAccounts().map { accountsResult ->
          accountsResult.map { accounts ->
            accounts.filter { it.isOnAutomaticPayment }
          }
        }.flatMapList { account ->
          paymentOptionsDataStore.getAutoPayStatus(account.id).map { autopayStatusResult ->
            autopayStatusResult.map { autopayStatus ->
              autopayStatus.content?.linkedBankAccount?.let { account to it }
            }
          }
        }.map { accountActivityResults ->
          accountActivityResults.map { accountActivities ->
            accountActivities.filterNotNull()
          }
        }
      }.monitoredBy(loadingSpinnerViewModel)

  /**
   * A getter, so every read builds a new chain and starts its own accounts and status requests.
   */
  val autopayAccountList: Flowable<Either<UIError, List<UIAutopayAccountListItem>>>
    get() = getAccountsWithAutopay().map { result ->
      result.map {
        it.map { accountAutopay -> accountAutopay.asListItem() }
      }.toUiModel()
    }

  val selectedAccountNumber: Flowable<Either<UIError, StringResource>>
    get() = selectedAutopayAccountProcessor.map { result ->
      result.map { account ->
        account?.second?.let {
          // Shows only the last four characters of the bank account number, e.g. "123456789"
          // becomes "6789"; with no selection the text is empty.
          StringResource(R.string.bank_detail_format_number, it.accountNumber.takeLast(4))
        } ?: StringResource.EMPTY
      }.toUiModel()
    }

  /**
   * Falls back to an empty string resource when nothing is selected or the bank account has no
   * nickname.
   */
  val selectedAccountNickname: Flowable<Either<UIError, StringResource>>
    get() = selectedAutopayAccountProcessor.map { result ->
      result.map { account ->
        account?.second?.accountNickname?.asResource ?: StringResource.EMPTY
      }.toUiModel()
    }

  /**
   * Called from init for the single-account case and available for a tap on a list item; the
   * details screen always opens after the selection is stored.
   */
  fun selectAccount(accountInfo: Pair<Account, AutopayBankAccount>) {
    selectedAutopayAccountProcessor.onNext(accountInfo.dataModelSuccess)
    navigator.showAutopayAccountDetailsScreen.onNext(uiModelUnit)
  }

  fun updateBankAccount() = goToAutopayBankAccountSelectionScreen()

  /**
   * Reads the current selection once. A null selection becomes DataError.Unknown, which reaches
   * the dialog navigator as UIError.General instead of the dialog parameters.
   */
  fun unenroll() {
    disposables += selectedAutopayAccountProcessor.firstOrError()
        .map { selectedAutopayAccountResult ->
          selectedAutopayAccountResult.notNull(DataError.Unknown).map { account ->
            UnenrollDialogParams(title = StringResource(R.string.automatic_payment_unenrollment_dialog_title),
                message = StringResource(R.string.automatic_payment_unenrollment_dialog_message, account.first.nickname ?: account.first.displayAddress),
                negativeActionText = StringResource(R.string.automatic_payment_unenrollment_dialog_cancel),
                positiveActionText = StringResource(R.string.automatic_payment_unenrollment_dialog_confirm))
          }.toUiModel()
        }
        .subscribeBy { unenrollDialogResult ->
          navigator.showUnenrollDialog.onNext(unenrollDialogResult)
        }
  }

  fun unenrollDialogAction(confirmed: Boolean) {

    // A cancelled dialog does nothing.
    if (confirmed) {

      // Waits until both the selection and the scheduled-payment check have emitted, then takes
      // the first pair. Subscribing to hasScheduledAutomaticPayment fetches the automatic payments
      // for the current selection. That flag decides whether pending or scheduled payments are
      // cancelled together with the unenrollment.
      disposables += Flowable.combineLatest(
          selectedAutopayAccountProcessor
              .map { it.notNull(DataError.Unknown) },
          hasScheduledAutomaticPayment,
          Either.combine2(::Pair))
          .firstOrError()
          .flatMap { result ->
            result.flatMapSingle { (accountAutopay, hasScheduledAutomaticPayment) ->
              paymentOptionsDataStore.unenrollFromAutopay(accountId = accountAutopay.first.id,
                  cancelAutomaticPayments = hasScheduledAutomaticPayment)
            }
          }.map { it.map { Unit }.toUiModel() }
          .monitoredBy(loadingSpinnerViewModel)
          .subscribeBy { autopayUnenrollmentResult ->
            navigator.exit.onNext(autopayUnenrollmentResult)
          }
    }
  }

  /**
   * Any account type other than BANK_CHECKING is labelled as savings.
   */
  private fun Pair<Account, AutopayBankAccount>.asListItem() =
      UIAutopayAccountListItem(this,
          first.id,
          first.nickname ?: first.displayAddress,
          StringResource(if (second.accountType == CardType.BANK_CHECKING)
            R.string.automatic_payment_bank_account_checking
          else
            R.string.automatic_payment_bank_account_savings, second.accountLastFour))

  /**
   * Uses the same route as updateBankAccount, so the selection screen opens again for the selected
   * account.
   */
  fun onBankAccountAdded() {
    goToAutopayBankAccountSelectionScreen()
  }

  private fun goToAutopayBankAccountSelectionScreen() {
    // Emits the selected account's id; with no selection it emits UIError.General.
    disposables += selectedAutopayAccountProcessor.firstOrError().map { accountResult ->
      accountResult.notNull(DataError.Unknown).map { it.first.id }.toUiModel()
    }.subscribeBy { autopayAccountResult ->
      navigator.showAutopayAccountSelectionScreen.onNext(autopayAccountResult)
    }
  }

  // a missing connection is reported as NoInternet, every other data error as General
  private fun <T> Either<DataError, T>.toUiModel(): Either<UIError, T> = when (this) {
    is Either.Right -> b.uiModelSuccess
    is Either.Left -> {
      val error: UIError = if (a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
      error.uiModelError
    }
  }

  /**
   * Each processor carries one navigation event for the screen, and each wraps its payload in
   * Either so a failure can be delivered instead.
   */
  class Navigator : BaseNavigator<Navigator>() {

    val showAutopayAccountsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()

    val showAutopayAccountDetailsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()

    val showAutopayAccountSelectionScreen = NavigatorProcessor.create<Either<UIError, String>>()

    val showUnenrollDialog = NavigatorProcessor.create<Either<UIError, UnenrollDialogParams>>()

    val exit = NavigatorProcessor.create<Either<UIError, Unit>>()
  }
}
