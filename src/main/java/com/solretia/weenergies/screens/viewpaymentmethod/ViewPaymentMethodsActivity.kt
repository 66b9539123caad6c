/*
 * Shows the user's saved payment methods in a list, switches to an empty view when the view model
 * reports none, and sends taps on to detail or add screens. Kodein builds the view model through a
 * ViewModelProvider scoped to this activity. onCreate wires the adapter and subscribes to the view
 * model's empty-screen and payment-list streams and to the navigator's launch streams, and
 * onResume asks for a refresh each time the screen comes back to the foreground. Every subscribed
 * stream carries an Either: a left value goes to onErrorSubmitted, and a right value updates views
 * or starts another activity.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import com.solretia.weenergies.utils.get
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityViewPaymentCardsBinding
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.paymentoptions.autopay.ManageAutopayAccountsActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.wrapFactory
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ViewPaymentMethodsActivity : BaseMvvmActivity<ViewPaymentMethodsViewModel>() {

  /**
   * LazyThreadSafetyMode.NONE skips locking, so binding must only be read from one thread, the UI
   * thread.
   */
  override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityViewPaymentCardsBinding.inflate(layoutInflater) }

  override val viewModel: ViewPaymentMethodsViewModel by instance()
  /**
   * Created when the activity is constructed, but it only starts working once bind() is called in
   * onCreate.
   */
  private val loadingSpinner = LoadingSpinnerDecorator(this)
  private lateinit var paymentCardsAdapter: UIPaymentCardsAdapter

  /**
   * These lateinit views are assigned in setViewBindings, and onCreate reads paymentCardsList
   * after super.onCreate, so setViewBindings must have run by then or an
   * UninitializedPropertyAccessException is thrown.
   */
  private lateinit var paymentCardsList: RecyclerView
  private lateinit var addNewMethodButton: View
  private lateinit var emptyView: View

  override fun Kodein.Builder.configureKodein() {
    // Each of the seven instance() calls is resolved by parameter type from this Kodein container.
    val factory: DKodeinAware.() -> ViewPaymentMethodsViewModel = {
      ViewPaymentMethodsViewModel(
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance()
      )
    }
    val owner = this@ViewPaymentMethodsActivity
    // The view model is obtained through a ViewModelProvider so it is scoped to this activity
    bind<ViewPaymentMethodsViewModel>() with provider {
      // If wrapFactory returns null, the default factory is used instead. Because
      // ViewModelProvider keeps the view model per owner, each provider call returns the same
      // stored instance for this activity.
      ViewModelProvider(owner, wrapFactory(factory) ?: owner.defaultViewModelProviderFactory)
        .get(ViewPaymentMethodsViewModel::class)
    }
  }

  override fun setViewBindings() {
    super.setViewBindings()
    paymentCardsList = binding.cardsList
    emptyView = binding.emptyView
    addNewMethodButton = binding.addAPaymentMethodButton
    addNewMethodButton.setOnClickListener { onAddPaymentMethodButtonClicked() }

    // The non-null assertion throws if the base class has not set up a toolbar.
    toolbar!!.adaptTopViewToEdgeToEdge()
    addNewMethodButton.adaptBottomViewToEdgeToEdge()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    paymentCardsAdapter = UIPaymentCardsAdapter { paymentMethodListItem: UIPaymentListItem ->
      onPaymentMethodClicked(paymentMethodListItem)
    }
    loadingSpinner.bind()
    paymentCardsList.addItemDecoration(UIPaymentCardsListItemDecoration())
    paymentCardsList.adapter = paymentCardsAdapter
    with(viewModel) {
      // getOrPut caches each PublisherLiveData on the view model under its key, here 2 and
      // "Payment methods", so the two keys must stay distinct. Flowable.defer postpones reading
      // the stream until something subscribes. The cast is unchecked and holds only while each key
      // always stores the same type.
      subscribe(
        getOrPut(2) { PublisherLiveData(Flowable.defer { emptyScreen }) }
          as PublisherLiveData<Either<UIError, Boolean>>,
        ::handleEmptyScreen
      )
      subscribe(
        getOrPut("Payment methods") { PublisherLiveData(Flowable.defer { paymentMethods }) }
          as PublisherLiveData<Either<UIError, UIPaymentCardList>>,
        ::handlePaymentMethods
      )
      // Each navigator stream opens one destination. A left value on any of them goes to the
      // shared error handler instead of navigating.
      with(navigator) {
        subscribe(live { launchBankAccountDetailScreen }, ::onLaunchBankAccountDetailScreen)
        subscribe(live { launchManageAutopayAccounts }, ::onLaunchManageAutopayAccounts)
        subscribe(live { launchCreditCardDetailScreen }, ::onLaunchCreditCardDetailScreen)
        subscribe(live { launchGooglePayDetailScreen }, ::onLaunchGooglePayDetailScreen)
        subscribe(live { launchAddPaymentMethod }, ::onLaunchAddPaymentMethod)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    viewModel.refresh()
  }

  private fun onAddPaymentMethodButtonClicked() {
    throttle { viewModel.addPaymentMethod() }
  }

  /**
   * Exactly one of the empty view and the list is visible: true shows the empty view and hides the
   * list, false does the opposite.
   */
  private fun handleEmptyScreen(show: Either<UIError, Boolean>) = show.fold(
    {
      onErrorSubmitted(it)
    }
  ) {
    if (it) {
      emptyView.visibility = View.VISIBLE
      paymentCardsList.visibility = View.GONE
    } else {
      emptyView.visibility = View.GONE
      paymentCardsList.visibility = View.VISIBLE
    }
  }

  /**
   * submitList replaces the adapter's contents with the latest list and does not append to it.
   */
  private fun handlePaymentMethods(paymentMethods: Either<UIError, UIPaymentCardList>) =
    paymentMethods.fold(
      {
        onErrorSubmitted(it)
      }
    ) { cardList ->
      paymentCardsAdapter.submitList(cardList.paymentMethodListItems)
    }

  /**
   * Clicks are throttled before reaching the view model, just like the add button.
   */
  private fun onPaymentMethodClicked(paymentMethodListItem: UIPaymentListItem) {
    throttle { viewModel.selectPaymentMethodItem(paymentMethodListItem) }
  }

  private fun onLaunchBankAccountDetailScreen(bankAccount: Either<UIError, UIPaymentBankAccount>) =
    bankAccount.fold(
      { onErrorSubmitted(it) },
      { bankAccount -> PaymentMethodsActivity.startAchAccountDetail(this, bankAccount.id) }
    )

  private fun onLaunchCreditCardDetailScreen(creditCard: Either<UIError, UIPaymentCreditCard>) =
    creditCard.fold(
      { onErrorSubmitted(it) },
      { creditCard -> PaymentMethodsActivity.startCardDetail(this, creditCard.id) }
    )

  private fun onLaunchAddPaymentMethod(launch: Either<UIError, Unit>) =
    launch.fold({ onErrorSubmitted(it) }, { PaymentMethodsActivity.start(this, true) })

  private fun onLaunchManageAutopayAccounts(launch: Either<UIError, Unit>) =
    launch.fold({ onErrorSubmitted(it) }, { ManageAutopayAccountsActivity.start(this) })

  private fun onLaunchGooglePayDetailScreen(launch: Either<UIError, Task<PaymentData>>) =
    launch.fold(
      {
        onErrorSubmitted(it)
      },
      {
        // Open the installed Google Wallet app, otherwise resolve the payment task in place
        val googlePayIntent = packageManager.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel")
        // getLaunchIntentForPackage returns null when the Wallet app is not installed or has no
        // launch activity. In that case the PaymentData task is resolved here, and request code 5
        // identifies the result in onActivityResult.
        if (googlePayIntent != null) startActivity(googlePayIntent)
        else AutoResolveHelper.resolveTask(it, this, 5)
      }
    )

  companion object {
    // The intent carries no extras, so the screen loads everything it shows from its view model.
    fun start(context: Context) = context.startActivity(
      Intent(context, ViewPaymentMethodsActivity::class.java)
    )
  }
}
