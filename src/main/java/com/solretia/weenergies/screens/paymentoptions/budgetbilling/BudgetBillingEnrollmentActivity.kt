/*
 * Hosts the budget billing enrollment flow in one fragment container and swaps screens as the view
 * model's navigator emits events. configureKodein binds both view models to the activity's
 * ViewModelProvider, so every lookup in this activity returns the same stored instance per class.
 * onCreate subscribes to five navigator streams. A Right value shows the matching fragment or
 * finishes the activity. A Left value goes to onErrorSubmitted, except the enroll and unenroll
 * errors, which open their own dialogs.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import org.kodein.di.generic.instance

class BudgetBillingEnrollmentActivity : BaseMvvmActivity<BudgetBillingEnrollmentViewModel>() {
    /**
     * Resolved through the Provider binding in configureKodein, so this is the
     * ViewModelProvider-held instance, not a fresh object.
     */
    override val viewModel: BudgetBillingEnrollmentViewModel by instance()
    /**
     * Inflated on first access without synchronization.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFragmentContainerBinding.inflate(layoutInflater) }

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        // View models are obtained through the activity's ViewModelProvider
        val activity: FragmentActivity = this@BudgetBillingEnrollmentActivity

        // Each instance() call resolves one constructor argument from Kodein by its inferred
        // parameter type, so the five calls must keep matching the constructor's signature.
        val enrollmentFactory: DKodeinAware.() -> BudgetBillingEnrollmentViewModel = {
            BudgetBillingEnrollmentViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        Bind(TT(object : TypeReference<BudgetBillingEnrollmentViewModel>() {}), null, null).with(
            Provider(contextType, TT(object : TypeReference<BudgetBillingEnrollmentViewModel>() {})) {
                // Falls back to the activity's default factory when wrapFactory yields null.
                // ViewModelProvider only invokes the factory the first time, so later lookups
                // reuse the stored view model even though this is a Provider binding.
                ViewModelProvider(activity, wrapFactory(enrollmentFactory) ?: activity.defaultViewModelProviderFactory)
                    .get(BudgetBillingEnrollmentViewModel::class.java)
            }
        )

        // Needs no dependencies, so the factory just calls the no-arg constructor, bound the same
        // way as the enrollment view model.
        val dialogFactory: DKodeinAware.() -> OverviewDisconnectionsDialogViewModel = { OverviewDisconnectionsDialogViewModel() }
        Bind(TT(object : TypeReference<OverviewDisconnectionsDialogViewModel>() {}), null, null).with(
            Provider(contextType, TT(object : TypeReference<OverviewDisconnectionsDialogViewModel>() {})) {
                ViewModelProvider(activity, wrapFactory(dialogFactory) ?: activity.defaultViewModelProviderFactory)
                    .get(OverviewDisconnectionsDialogViewModel::class.java)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound before the navigator subscriptions are set up.
        loadingSpinner.bind()

        // Every stream carries an Either: Right means navigate, Left carries a UIError.
        viewModel.navigator.run {
            live { showInfoCarouselScreen }.subscribe { either ->
                when (either) {
                    is Either.Right -> showFragment("Info Carousel") { BudgetBillingInfoCarouselFragment() }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
            live { showBudgetCalculationScreen }.subscribe { either ->
                when (either) {
                    is Either.Right -> showFragment("Enrollment Preview") { BudgetBillingCalculationFragment() }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
            live { showBudgetBillingTermsScreen }.subscribe { either ->
                when (either) {
                    is Either.Right -> showFragment("Budget Billing Terms") { BudgetBillingTermsFragment() }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }

            // An enroll failure gets the budget-billing-specific dialog. Any other error takes the
            // shared onErrorSubmitted path.
            live { showEnrollmentConfirmationScreen }.subscribe { either ->
                when (either) {
                    is Either.Right -> showFragment(
                        "Enrollment Confirmation"
                    ) { BudgetBillingConfirmationFragment() }
                    is Either.Left -> {
                        when (either.a) {
                            is UIError.BudgetBillingEnrollError -> showBudgetBillingEnrollErrorDialog()
                            else -> onErrorSubmitted(either.a)
                        }
                    }
                }
            }

            // Right closes the whole flow with finish(). An unenroll failure shows its own dialog
            // and leaves the activity open.
            live { exitEnrollmentFlow }.subscribe { either ->
                when (either) {
                    is Either.Right -> finish()
                    is Either.Left -> {
                        when (either.a) {
                            is UIError.BudgetBillingUnenrollError -> showBudgetBillingUnenrollErrorDialog()
                            else -> onErrorSubmitted(either.a)
                        }
                    }
                }
            }
        }
    }

    /**
     * A dialog with a title, a body and a dismiss action, shown under the "General Error dialog"
     * tag in supportFragmentManager.
     */
    private fun showBudgetBillingEnrollErrorDialog() =
        OverviewDisconnectionsDialogFragment(
            title = getString(R.string.automatic_payment_enroll_generic_error_title),
            message = getString(R.string.budget_billing_enroll_generic_error_body),
            negativeActionText = "",
            positiveActionText = getString(R.string.dismiss)
        ).show(supportFragmentManager, "General Error dialog")

    /**
     * Same dialog shape as the enroll error, with unenrollment strings and the "Error Unenroll
     * Dialog" tag.
     */
    private fun showBudgetBillingUnenrollErrorDialog() =
        OverviewDisconnectionsDialogFragment(
            title = getString(R.string.automatic_payment_unenrollment_error_dialog_title),
            message = getString(R.string.budget_billing_unenrollment_error_dialog_body),
            negativeActionText = "",
            positiveActionText = getString(R.string.dismiss)
        ).show(supportFragmentManager, "Error Unenroll Dialog")

    companion object {
        // Launches with a bare intent carrying no extras, so the flow takes no input from the
        // caller and gets its state from the view model.
        fun start(context: Context) {
            val intent = Intent(context, BudgetBillingEnrollmentActivity::class.java)
            context.startActivity(intent)
        }
    }
}
