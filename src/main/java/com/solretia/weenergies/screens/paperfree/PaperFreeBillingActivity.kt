/*
 * Hosts the paper-free billing flow in one fragment container and turns navigator events from its
 * view model into fragments, a web page, a dialog or closing the activity. The Kodein bindings
 * resolve both view models through ViewModelProvider on this activity, so repeated lookups return
 * the same instance while the activity's store lives. onCreate binds the loading spinner and then
 * subscribes to each navigator event. Each event is a result whose first branch goes to
 * onErrorSubmitted and whose second branch does the navigation. The unenrollment dialog reports
 * the user's choice back to the view model through a subscription kept in the activity's
 * disposables.
 */
package com.solretia.weenergies.screens.paperfree

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.wrapFactory

import io.reactivex.rxkotlin.plusAssign

import kotlin.LazyThreadSafetyMode

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class PaperFreeBillingActivity : BaseMvvmActivity<PaperFreeBillingViewModel>() {

    override fun Kodein.Builder.configureKodein() {
        // The three constructor arguments come from Kodein's instance() on the receiver, so their
        // bindings must exist in the enclosing container.
        val paperFreeFactory: DKodeinAware.() -> PaperFreeBillingViewModel = {
            PaperFreeBillingViewModel(instance(), instance(), instance())
        }
        // View models are scoped to this activity's ViewModelStore
        bind<PaperFreeBillingViewModel>() with provider {
            // When wrapFactory gives null, the activity's default factory is used instead.
            ViewModelProvider(this@PaperFreeBillingActivity,
                wrapFactory(paperFreeFactory) ?: defaultViewModelProviderFactory)
                .get(PaperFreeBillingViewModel::class.java)
        }
        // The dialog view model takes no dependencies, but it still goes through the store so it
        // is shared by the activity and the dialog.
        val disconnectionsFactory: DKodeinAware.() -> OverviewDisconnectionsDialogViewModel = {
            OverviewDisconnectionsDialogViewModel()
        }
        bind<OverviewDisconnectionsDialogViewModel>() with provider {
            ViewModelProvider(this@PaperFreeBillingActivity,
                wrapFactory(disconnectionsFactory) ?: defaultViewModelProviderFactory)
                .get(OverviewDisconnectionsDialogViewModel::class.java)
        }
    }

    /**
     * This comes from the provider binding above, so it is the same store-scoped instance the
     * fragments can look up.
     */
    override val viewModel : PaperFreeBillingViewModel by instance()

    /**
     * Lazy initialization with no synchronization, so the first access must not race across
     * threads.
     */
    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFragmentContainerBinding.inflate(layoutInflater) }

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()

        with(viewModel.navigator) {
            subscribe(live { showInfoCarouselScreen }) { uiResult ->
                uiResult.fold({ onErrorSubmitted(it) }, {
                    // The tag names the transaction, and the lambda builds the fragment only when
                    // it is shown.
                    showFragment("Info Carousel") { PaperFreeBillingInfoCarouselFragment() }
                })
            }
            subscribe(live { showTermsAndConditionsPage }) { uiResult ->
                uiResult.fold({ onErrorSubmitted(it) }, {
                    WebActivity.start(this@PaperFreeBillingActivity,
                        getString(R.string.terms_and_conditions_url))
                })
            }
            subscribe(live { showUnenrollmentAlert }) { uiResult ->
                uiResult.fold({ onErrorSubmitted(it) }, { showUnenrollmentAlert(it) })
            }
            subscribe(live { showEnrollmentConfirmation }) { uiResult ->
                uiResult.fold({ onErrorSubmitted(it) }, {
                    // Kept off the back stack, so Back does not undo the switch to the
                    // confirmation screen.
                    showFragment("Show enrollment confirmation", addToBackStack = false) {
                        PaperFreeBillingConfirmationFragment()
                    }
                })
            }
            subscribe(live { showUnenrollmentConfirmation }) { uiResult ->
                uiResult.fold({ onErrorSubmitted(it) }, {
                    // Unenrollment reuses the same confirmation fragment as enrollment.
                    showFragment("Show unenrollment confirmation", addToBackStack = false) {
                        PaperFreeBillingConfirmationFragment()
                    }
                })
            }
            subscribe(live { exitEnrollmentProcess }) { uiResult ->
                uiResult.fold({ onErrorSubmitted(it) }, { finish() })
            }
        }
    }

    /**
     * The account name fills the placeholder in the alert body string.
     */
    private fun showUnenrollmentAlert(accountName: String) =
        OverviewDisconnectionsDialogFragment(
            getString(R.string.paperfree_alert_title),
            getString(R.string.paperfree_alert_body, accountName),
            getString(R.string.paperfree_alert_negative_action),
            getString(R.string.paperfree_alert_positive_action)
        ).apply {
            show(supportFragmentManager, "PF Unenroll Dialog")
            // Each emitted choice goes to the view model. Keeping the subscription in disposables
            // ties its lifetime to the activity instead of the dialog.
            disposables += value.subscribe { confirmed ->
                viewModel.onUnenrollmentAlertAction(confirmed)
            }
        }

    companion object {
        /**
         * Starts the flow with no extras, so the view model begins without any input from the
         * caller.
         */
        fun start(context: Context) {
            val intent = Intent(context, PaperFreeBillingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
