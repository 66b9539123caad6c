/*
 * Backs the delete-card confirmation screen by turning the stored card into display values and,
 * once the user confirms, deleting the card and reporting the outcome. Both the display stream and
 * the delete call are monitored by the shared loading spinner. The screen learns how deletion
 * ended only through the navigator's leave event.
 */
package com.solretia.weenergies.screens.carddetail.delete

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.uimodels.getUiPaymentCardType
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class DeleteCardViewModel(
  private val cardId: String,
  private val paymentMethodsDataStore: PaymentMethodsDataStore,
  private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) :
  BaseDeletePaymentMethodViewModel<DeleteCardViewModel, DeleteCardViewModel.Navigator>(
    cardId, paymentMethodsDataStore, loadingSpinnerViewModel
  ) {

  override val navigator = Navigator()

  /**
   * This is a getter, so each access builds a new stream. A missing month or year becomes 0, and
   * the year keeps only its last two digits: 2027 gives 27, and a card with neither gives 0 to 0.
   */
  val viewParameters: Flowable<Either<UIError, DeleteCardViewParameters>>
    get() = mapPaymentMethod {
      DeleteCardViewParameters(
        getUiPaymentCardType(it.cardType).getImageId(),
        StringResource(R.string.card_detail_format_number, it.number),
        (it.expirationMonth ?: 0) to ((it.expirationYear ?: 0) % 100),
        it.zipCode.orEmpty(),
        it.cardholderName.orEmpty()
      )
    }.monitoredBy(loadingSpinnerViewModel)

  override fun confirmDeletePaymentMethod() {
    // The delete result arrives as an Either, so both success and data failures come through
    // onSuccess. Each is turned into a UI model and pushed on the leave event, and the
    // subscription is held in disposables.
    disposables.plusAssign(
      paymentMethodsDataStore.deleteCard(cardId).monitoredBy(loadingSpinnerViewModel).subscribeBy(
        onSuccess = {
          navigator.leaveDeletePaymentMethodProcess.onNext(
            when (it) {
              is Either.Right -> paymentMethodId.getUiModelSuccess()
              is Either.Left -> it.a
                .let { error ->
                  // A missing connection gets its own message, any other failure the general one
                  val fallback: UIError = UIError.General
                  if (error is DataError.NoInternetConnection && fallback is UIError.General)
                    UIError.NoInternet
                  else fallback
                }.getUiModelError()
            }
          )
        }
      )
    )
  }

  class Navigator :
    BaseDeletePaymentMethodViewModel.DeletePaymentMethodNavigator<Navigator>()
}
