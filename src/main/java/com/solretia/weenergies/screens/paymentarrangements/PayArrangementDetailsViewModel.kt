/*
 * Loads the payment arrangement details for the selected account through the refresher, and maps
 * them into the display values the screen reads. Installment lists and a fixed-arrangement flag
 * are derived from that details stream. The remaining and pending breakdowns then join each list
 * with the flag through combineLatest. Two BehaviorProcessors hold whether the paid and remaining
 * rows are expanded, and row clicks flip them. Payment clicks read the selected account id once
 * and send it through the navigator.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.uimodels.PaymentScheduleItem
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * loadingSpinnerViewModel is not kept as a field; it is used only to monitor the details load.
 */
class PayArrangementDetailsViewModel(
  private val accountsDataStore: AccountsDataStore,
  private val payArrangementDataStore: PaymentArrangementDataStore,
  loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PayArrangementDetailsViewModel>() {

  val navigator = Navigator()

  class Navigator : BaseNavigator<Navigator>() {
    // Emits the selected account id and whether the payment is for the down payment
    val goToMakePaymentFlow = NavigatorProcessor.create<Either<UIError, Pair<String, Boolean>>>()
  }

  /**
   * Source stream for the derived fields below and for most getters; its errors stay DataError
   * until a ui mapper converts them.
   */
  private val accountDetails: Flowable<Either<DataError, PaymentArrangementDetails>> =
    refresher.addSingle {
      // firstOrError takes only the id current when the single runs. The Either around the id then
      // goes to flatMapSingle, with getDetails as the call for that id.
      accountsDataStore.getSelectedAccountId().firstOrError()
        .flatMap { accountIdEither ->
          accountIdEither.flatMapSingle { accountId -> payArrangementDataStore.getDetails(accountId) }
        }
    }.monitoredBy(loadingSpinnerViewModel)

  private val paidInstallments: Flowable<Either<DataError, List<PayArrangementDetailsModel.Installment>>> =
    accountDetails.map(PaidInstallmentsResult)

  private val remainingInstallments: Flowable<Either<DataError, List<PayArrangementDetailsModel.Installment>>> =
    accountDetails.map(PayArrangementDetailsViewModelRemainingInstallmentsResult)

  private val pendingInstallments: Flowable<Either<DataError, List<PayArrangementDetailsModel.Installment>>> =
    accountDetails.map(PendingInstallmentsResult)

  private val isFixedPayArrangement: Flowable<Either<DataError, Boolean>> =
    accountDetails.map(IsFixedPayArrangementMapper)

  /**
   * Starts as a collapsed success value, so value is set before the first click and onPaidRowClick
   * has something to flip.
   */
  private val paidExpandedProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
    BehaviorProcessor.createDefault<Either<DataError, Boolean>>(false.dataModelSuccess)

  private val remainingExpandedProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
    BehaviorProcessor.createDefault<Either<DataError, Boolean>>(false.dataModelSuccess)

  fun onMakeAPaymentClick() {
    // firstOrError reads one current id, so each click navigates at most once. False
    // marks a regular payment, and a Left id is dropped.
    disposables += accountsDataStore.getSelectedAccountId().firstOrError()
      .subscribeBy(onSuccess = { result ->
        when (result) {
          is Either.Left -> result.a
          is Either.Right -> navigator.goToMakePaymentFlow.onNext((result.b to false).uiModelSuccess)
        }
      })
  }

  /**
   * Each read of this getter builds a new map chain over accountDetails.
   */
  val downPaymentAmount: Flowable<Either<UIError, StringResource>>
    get() = accountDetails.map(DownPaymentAmountUiMapper)

  val downPaymentDueDate: Flowable<Either<UIError, String>>
    get() = accountDetails.map(DownPaymentDueDateUiMapper)

  /**
   * Same flow as onMakeAPaymentClick, except that true in the pair marks the payment as the down
   * payment.
   */
  fun onPayDownPaymentClick() {
    disposables += accountsDataStore.getSelectedAccountId().firstOrError()
      .subscribeBy(onSuccess = { result ->
        when (result) {
          is Either.Left -> result.a
          is Either.Right -> navigator.goToMakePaymentFlow.onNext((result.b to true).uiModelSuccess)
        }
      })
  }

  val pastDueAmount: Flowable<Either<UIError, StringResource>>
    get() = accountDetails.map(PastDueAmountResult)

  val paidAmount: Flowable<Either<UIError, StringResource>>
    get() = paidInstallments.map(PaidAmountUiMapper)

  val paidBreakdown: Flowable<Either<UIError, List<PaymentScheduleItem>>>
    get() = paidInstallments.map(PaidBreakdownResult)

  val paidItemsExpanded: Flowable<Either<UIError, Boolean>>
    get() = paidExpandedProcessor.map(PaidItemsExpandedResult)

  val outstandingBalance: Flowable<Either<UIError, StringResource>>
    get() = accountDetails.map(OutstandingBalanceUiMapper)

  val remainingCount: Flowable<Either<UIError, Int>>
    get() = accountDetails.map(PayArrangementDetailsViewModelRemainingCountResult)

  /**
   * combineLatest emits only after both inputs have emitted, and again whenever either of them
   * changes. combine2 turns the two Eithers into one before RemainingInstallmentsToScheduleItems
   * builds the rows.
   */
  val remainingBreakdown: Flowable<Either<UIError, List<PaymentScheduleItem>>>
    get() = Flowable.combineLatest(remainingInstallments, isFixedPayArrangement, Either.combine2(RemainingInstallmentsToScheduleItems))
      .map(RemainingBreakdownResult)

  /**
   * Built the same way as remainingBreakdown, but from the pending installment list.
   */
  val pendingBreakdown: Flowable<Either<UIError, List<PaymentScheduleItem>>>
    get() = Flowable.combineLatest(pendingInstallments, isFixedPayArrangement, Either.combine2(PendingInstallmentsToScheduleItems))
      .map(PendingBreakdownResult)

  /**
   * Maps only the Right Boolean through OnPaidRowNegate, so a Left state is pushed back unchanged.
   * If value is null, the let block is skipped and nothing is emitted.
   */
  fun onPaidRowClick() =
    paidExpandedProcessor.value?.map(OnPaidRowNegate)?.let { paidExpandedProcessor.onNext(it) }

  /**
   * Toggles the remaining rows the same way onPaidRowClick toggles the paid rows.
   */
  fun onRemainingRowClick() =
    remainingExpandedProcessor.value?.map(OnRemainingRowNegate)
      ?.let { remainingExpandedProcessor.onNext(it) }

  val remainingItemsExpanded: Flowable<Either<UIError, Boolean>>
    get() = remainingExpandedProcessor.map(PayArrangementDetailsViewModelRemainingItemsExpandedResult)

  /**
   * Any DataError becomes UIError.General. Otherwise the terms are joined with a blank line
   * between them, so terms A and B give A, a blank line, then B. Null terms give an empty string.
   */
  val appealTerms: Flowable<Either<UIError, String>>
    get() = accountDetails.map { result -> result.map(AppealTermsText).mapLeft { UIError.General } }

  /**
   * Derived from appealTerms, so it gets the same General error when the details fail to load.
   */
  val appealTermsVisibility: Flowable<Either<UIError, Boolean>>
    get() = appealTerms.map(AppealTermsVisibilityMapper)
}
