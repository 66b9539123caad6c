/*
 * Decides whether a requested account switch happens at once or must first be confirmed, based on
 * a flag that marks unsaved changes. Callers write hasStateChanged, and requestAccountSelected
 * reads its latest value once to either ask for a confirmation dialog or publish the new index.
 * The dialog's answer comes back through handleConfirmResultChangeAccount, which clears the flag
 * and publishes the index either way, emitting a save request first when confirmed.
 */
package com.solretia.weenergies.screens.dashboard

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.utils.combine2
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign

class AccountSelectorChangeTrackerViewModel : BaseViewModel<AccountSelectorChangeTrackerViewModel>() {

  /**
   * Seeded with false, so a request made before anything marks changes selects the account
   * straight away.
   */
  val hasStateChanged: FlowableProcessor<Either<DataError, Boolean>> =
      BehaviorProcessor.createDefault(false.dataModelSuccess)

  val showConfirmationDialog: FlowableProcessor<Either<UIError, Int>> = BehaviorProcessor.create()

  val selectAccountIndex: FlowableProcessor<Either<DataError, Int>> = BehaviorProcessor.create()

  val observeSaveActions: FlowableProcessor<Either<DataError, Unit>> = BehaviorProcessor.create()

  fun requestAccountSelected(position: Int) {
    // Zipping the never-ending flag processor with a one-item source pairs the flag's current
    // value with this position once; the zip then completes, so later flag changes do not replay
    // old requests.
    val accountTabState = Flowable.zip(
        hasStateChanged,
        Flowable.just(position.dataModelSuccess),
        Either.combine2 { hasChanges: Boolean, accountIndex: Int ->
          if (hasChanges) {
            showConfirmationDialog.onNext(position.uiModelSuccess)
          } else {
            selectAccountIndex.onNext(accountIndex.dataModelSuccess)
          }
        })
    disposables += accountTabState.subscribe()
  }

  fun handleConfirmResultChangeAccount(didConfirm: Boolean, position: Int) {
    if (didConfirm) {
      confirmChange(position)
    } else {
      cancelSave(position)
    }
  }

  private fun cancelSave(position: Int) {
    hasStateChanged.onNext(false.dataModelSuccess)
    selectAccountIndex.onNext(position.dataModelSuccess)
  }

  private fun confirmChange(position: Int) {
    // The save request reaches its subscribers before the flag is cleared and the index moves.
    observeSaveActions.onNext(dataModelUnit)
    hasStateChanged.onNext(false.dataModelSuccess)
    selectAccountIndex.onNext(position.dataModelSuccess)
  }
}
