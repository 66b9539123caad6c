/*
 * Runs the payment-arrangement enrollment flow inside one fragment container, swapping screens in
 * response to navigation events from two view models. Kodein bindings for three view models are
 * declared with this activity as owner. Then onCreate subscribes to each navigator stream: a Right
 * value shows a fragment, starts another activity or finishes, while a Left goes to
 * onErrorSubmitted. Both the enrollment and the details view models can send the user to payment,
 * and both paths meet in goToMakePayment, which turns a boolean into a payment amount type.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.makepayment.PaymentAmountType
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.bindViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class PayArrangementEnrollmentActivity : BaseMvvmActivity<PayArrangementEnrollmentViewModel>() {
    override val viewModel: PayArrangementEnrollmentViewModel by instance()
    /**
     * Only its goToMakePayment event is observed here; it is resolved through the binding declared
     * in configureKodein.
     */
    private val detailsViewModel: PayArrangementDetailsViewModel by instance()
    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityFragmentContainerBinding.inflate(layoutInflater) }

    /**
     * Created at construction with this activity, but only bound in onCreate after super.onCreate
     * has run.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    companion object {
        // Adds no extras to the intent, so the activity needs nothing from its caller beyond a
        // Context.
        fun start(context: Context) {
            val intent = Intent(context, PayArrangementEnrollmentActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun Kodein.Builder.configureKodein() {
        bindViewModel<PayArrangementEnrollmentViewModel>(owner = this@PayArrangementEnrollmentActivity) {
            // The four constructor arguments are each resolved from the container by type, so
            // their order must match the constructor's parameters.
            PayArrangementEnrollmentViewModel(
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        bindViewModel<PayArrangementDetailsViewModel>(owner = this@PayArrangementEnrollmentActivity) {
            PayArrangementDetailsViewModel(
                instance(),
                instance(),
                instance()
            )
        }
        bindViewModel<OverviewDisconnectionsDialogViewModel>(owner = this@PayArrangementEnrollmentActivity) { OverviewDisconnectionsDialogViewModel() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()

        // Every subscription below follows the same shape: Right carries the navigation payload
        // and Left carries an error passed straight to onErrorSubmitted.
        viewModel.navigator.live { showPendingDownPaymentScreen }.subscribe {
            either ->
            when (either) {
                is Either.Right -> {
                    // The string is the first argument to showFragment, and the lambda builds a
                    // new fragment each time the event fires.
                    showFragment("Pending Plan Details") {
                        PayArrangementPendingFragment()
                    }
                }
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }
        viewModel.navigator.live { showPlanDetailsScreen }.subscribe {
            when (it) {
                is Either.Right -> {
                    showFragment("Enrolled Plan Details") {
                        PayArrangementPlanDetailsFragment()
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.navigator.live { showInfoCarouselScreen }.subscribe {
            when (it) {
                is Either.Right -> {
                    showFragment("Info Carousel") {
                        PayArrangementInfoCarouselFragment()
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        viewModel.navigator.live { showDefaultPlansScreen }.subscribe {
            when (it) {
                is Either.Right -> {
                    showFragment("Default Plans") {
                        PayArrangementDefaultPlansFragment()
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        viewModel.navigator.live { showCalculationScreen }.subscribe {
            when (it) {
                is Either.Right -> {
                    showFragment("Enrollment Preview") {
                        PayArrangementCustomizePlanFragment()
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        viewModel.navigator.live { showReviewPlanScreen }.subscribe {
            when (it) {
                is Either.Right -> {
                    showFragment("Review Payment Arrangement") {
                        ReviewPaymentArrangementFragment()
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        viewModel.navigator.live { showConfirmationSignUp }.subscribe {
            when (it) {
                is Either.Right -> {
                    // Among these calls only the confirmation screen passes addToBackStack = true;
                    // the others use showFragment's default for that parameter.
                    showFragment(
                        "PA Confirmation",
                        addToBackStack = true
                    ) {
                        PayArrangementConfirmationFragment()
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // This navigator's payload is just the account id, and the hard-coded true always selects
        // the down payment.
        viewModel.navigator.live { goToMakePaymentFlow }.subscribe {
            when (it) {
                is Either.Right -> goToMakePayment(it.b, true)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
            // Starts the dashboard without calling finish, so this activity stays on the back
            // stack unless something else closes it.
            viewModel.navigator.live { exitToOverview }.subscribe {
                when (it) {
                    is Either.Right -> DashboardActivity.start(this)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        viewModel.navigator.live { exitEnrollmentFlow }.subscribe {
            when (it) {
                is Either.Right -> {
                    // Closes the activity and with it every fragment shown in its container.
                    finish()
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // Here the payload is a pair: first is the account id and second chooses between down
        // payment and amount due.
        detailsViewModel.navigator.live { goToMakePaymentFlow }.subscribe {
            when (it) {
                is Either.Right -> goToMakePayment(it.b.first, it.b.second)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * Maps the flag to an amount type: for example, the details pair ("123", false) reaches here
     * as payDownPayment = false and starts MakePaymentActivity with AMOUNT_DUE, while the
     * enrollment path always passes true and gets DOWN_PAYMENT.
     */
    private fun goToMakePayment(accountId: String, payDownPayment: Boolean) {
        val payAmount = if (payDownPayment) {
            PaymentAmountType.DOWN_PAYMENT
        } else {
            PaymentAmountType.AMOUNT_DUE
        }
        MakePaymentActivity.start(this, accountId, payAmount)
    }
}
