/*
 * Runs the move-service flow inside a single fragment container and switches screens whenever the
 * view model's navigator signals. onCreate subscribes once to each navigator stream. Every event
 * is an Either: the Left side goes to onErrorSubmitted, and the Right side shows a fragment, opens
 * a dialog, or starts or finishes an activity. configureKodein supplies the MoveServiceViewModel
 * this activity reads, plus the call-customer view model built with its Done action. Dialog
 * results are subscribed only when each dialog opens, and those subscriptions are held in
 * disposables.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.MoveOrdersCancelDialogFragment
import com.solretia.weenergies.screens.moveorders.MoveOrdersErrorSubmitDialogFragment
import com.solretia.weenergies.screens.moveorders.TypeDialog
import com.solretia.weenergies.screens.moveorders.stopservice.StopServiceActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.view.ErrorAlertDialogFragment
import io.reactivex.rxkotlin.plusAssign
import kotlin.LazyThreadSafetyMode
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * Holds the same text as the name given to showFragment for the start-date access instructions
 * screen below; the stop-date screen uses its own name.
 */
const val START_ACCESS_INSTRUCTIONS_TAG = "Start Service Access Instructions"

class MoveServiceActivity : BaseMvvmActivity<MoveServiceViewModel>() {

    companion object {
        /**
         * Launches with a bare Intent carrying no extras, so the activity reads no launch
         * arguments.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MoveServiceActivity::class.java))
        }
    }

    /**
     * Resolved from the Kodein bindings set up in configureKodein, where
     * MoveServiceViewModelBinding is given as the factory.
     */
    override val viewModel: MoveServiceViewModel by instance()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must first be read from a single thread;
     * the binding is inflated with this activity's layoutInflater on that first read.
     */
    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    /**
     * Created when the activity is constructed, but only wired up when bind runs in onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        bindViewModel<MoveServiceViewModel>(factory = MoveServiceViewModelBinding)
        // Gets the call-customer Done action, so leaving that screen follows the move view
        // model's navigation flag (dashboard or exit).
        bindViewModel<MoveOrdersCallCustomerServiceViewModel> {
            MoveOrdersCallCustomerServiceViewModel(
                    CallCustomerScreenDoneClickAction(this@MoveServiceActivity),
                    false,
                    accountsDataStore = instance<AccountsDataStore>(),
                    loadingSpinnerViewModel = instance<LoadingSpinnerViewModel>()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound right after super.onCreate and before any navigator subscription, so the spinner
        // is set up before the first navigation event is handled.
        loadingSpinner.bind()
        // Each navigator.live call below picks one destination stream from the navigator; the
        // first lambda of every fold reports an error through onErrorSubmitted instead of
        // navigating.
        val navigator = viewModel.navigator
        navigator.live { showLocationFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                showFragment("Move Service Location") { MoveServiceLocationFragment() }
            }
        }
        navigator.live { showContactInfoFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                showFragment("Move Service Contact Information Fragment") {
                    MoveServiceContactInfoFragment()
                }
            }
        }
        navigator.live { showMovingToFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                showFragment("Move Service Moving To Fragment") { MoveServiceMovingToFragment() }
            }
        }
        navigator.live { showMailingAddressScreen }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                showFragment("Move Service Mailing Address") { MoveServiceMailingAddressFragment() }
            }
        }
        navigator.live { showUnitNumberScreen }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Unit Number") {
                    MoveServiceMailingAddressUnitNumberFragment()
                }
            }
        }
        navigator.live { showPaperFreeFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Paper-free Fragment") {
                    MoveServicePaperFreeFragment()
                }
            }
        }
        // Opens the terms page in a separate WebActivity started from this one; this activity is
        // not finished here.
        navigator.live { showTermsAndConditionsPage }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                val url = getString(R.string.terms_and_conditions_url)
                WebActivity.start(this@MoveServiceActivity, url)
            }
        }
        navigator.live { showSelectStopDateFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select Stop Date Fragment") {
                    MoveServiceSelectStopDateFragment()
                }
            }
        }
        navigator.live { showSelectBackupStopDateFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select backup stop date") {
                    MoveServiceSelectBackupStopDateFragment()
                }
            }
        }
        navigator.live { showSelectDateListFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Show Select date list") {
                    MoveServiceSelectStopDateListFragment()
                }
            }
        }
        navigator.live { showSelectAppointmentListFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select Appointment List") {
                    MoveServiceSelectStopAppointmentListFragment()
                }
            }
        }
        navigator.live { showAccessInstructionsFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Stop Service Access Instructions") {
                    MoveServiceStopDateAccessInstructionsFragment()
                }
            }
        }
        navigator.live { showStartAccessInstructionsFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Start Service Access Instructions") {
                    MoveServiceStartDateAccessInstructionsFragment()
                }
            }
        }
        navigator.live { showSelectStartDateFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select Start Date Fragment") {
                    MoveServiceSelectStartDateFragment()
                }
            }
        }
        navigator.live { showSelectBackupStartDateFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select backup start date") {
                    MoveServiceSelectBackupStartDateFragment()
                }
            }
        }
        navigator.live { showSelectStartDateListFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Show Select start date list") {
                    MoveServiceSelectStartDateListFragment()
                }
            }
        }
        navigator.live { showSelectStartAppointmentListFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select Start Appointment List") {
                    MoveServiceSelectStartAppointmentListFragment()
                }
            }
        }
        navigator.live { showReviewAndSubmitFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Review Fragment") { MoveServiceReviewFragment() }
            }
        }
        navigator.live { showRequestSubmittedFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Request Submitted Fragment") { MoveServiceRequestSubmitted() }
            }
        }
        navigator.live { goToDashboard }.subscribe {
            // Starts the dashboard overview without calling finish, unlike the stop-service and
            // exit branches further down.
            it.fold({ onErrorSubmitted(it) }) { DashboardActivity.startOverview(this) }
        }

        // Passes addToBackStack = true and clearBackStack = false explicitly, and hands the
        // event's message to the content fragment, which is produced by invoking the object built
        // from it.
        navigator.live { showCallCustomerServiceFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) { message ->
                this.showFragment(
                    "Call Customer Service",
                    addToBackStack = true,
                    clearBackStack = false
                ) { MoveServiceCallCustomerContentFragment(this, message)() }
            }
        }
        navigator.live { cancelMoveService }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                val dialogFragment = MoveOrdersCancelDialogFragment(TypeDialog.MOVE.keyword)
                dialogFragment.show(supportFragmentManager, "Cancel Confirmation Dialog")
                // Kept in disposables so the dialog result subscription does not outlive the
                // activity. A false answer leaves the flow untouched; a confirmed exit is reported
                // and closes the flow through the navigator's exit stream.
                disposables += dialogFragment.value.subscribe { confirmed -> MoveServiceExitConfirmHandler(this)(confirmed) }
            }
        }
        // Service area and outside address screens are pushed the same way as the call-customer
        // content screen, with addToBackStack = true and clearBackStack = false.
        navigator.live { showServiceAreaFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Show Service Area Fragment", addToBackStack = true, clearBackStack = false) {
                    MoveServiceMovingServiceArea()
                }
            }
        }
        navigator.live { showMovingOutsideAddressFragment }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Show Outside Address Fragment", addToBackStack = true, clearBackStack = false) {
                    MoveServiceMovingOutsideAddress()
                }
            }
        }
        navigator.live { showCallCustomerService }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                // The event carries a title and message pair, unpacked in that order.
                val (title, message) = it
                // Unlike the call-customer push above, this title-and-message screen is shown with
                // clearBackStack = true and addToBackStack = false.
                this.showFragment("Call Customer Service", addToBackStack = false, clearBackStack = true) {
                    MoveServiceCallCustomerTitleMessageFragment(
                        this,
                        title,
                        message
                    )()
                }
            }
        }
        navigator.live { showErrorSubmitDialog }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                val fragment = MoveOrdersErrorSubmitDialogFragment()
                fragment.show(this.supportFragmentManager, "Submit Error Dialog")
                // Only a true result opens customer service; the other button just closes the
                // dialog so the request can be sent again. Each failed submit shows a fresh dialog
                // with its own subscription.
                disposables += fragment.value.subscribe { confirmed -> MoveServiceCallCustomerAfterErrorHandler(this)(confirmed) }
            }
        }
        navigator.live { showNoAvailableAppointmentsDialog }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                // showTryAgainButton = false, and no result is observed here, so the button only
                // dismisses the dialog.
                ErrorAlertDialogFragment(
                    errorTitle = getString(R.string.no_available_dates_error_title),
                    errorMessage = getString(R.string.no_available_dates_error_subtitle),
                    showTryAgainButton = false,
                    primaryCtaText = getString(R.string.rpa_email_try_again_alert_button),
                    alertIcon = R.drawable.ic_alert_grey_dialog
                ).show(this@MoveServiceActivity.supportFragmentManager, "No available appointments dialog")
            }
        }
        // After an error, the call-customer screen is shown with clearBackStack = true and
        // addToBackStack = false, and the event's result is passed to
        // MoveServiceCallCustomerFragmentForError, whose invocation yields the fragment.
        navigator.live { showCallCustomerServiceOnError }.subscribe {
            it.fold({ onErrorSubmitted(it) }) { result ->
                this.showFragment("Call Customer Service after Error", addToBackStack = false, clearBackStack = true) {
                    MoveServiceCallCustomerFragmentForError(this, result)()
                }
            }
        }

        navigator.live { showConfirmStopService }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                // finish only marks this activity to close, so the start call on the next line
                // still runs with this activity as its Context, and the stop-service flow opens as
                // the move flow closes.
                finish()
                StopServiceActivity.start(this@MoveServiceActivity)
            }
        }
        navigator.live { exit }.subscribe {
            // Finishing the activity also takes down every flow screen held in its container at
            // once.
            it.fold({ onErrorSubmitted(it) }) { this@MoveServiceActivity.finish() }
        }
        navigator.live { showErrorToUI }.subscribe {
            // The value side does nothing, so this subscription only routes errors from
            // showErrorToUI to onErrorSubmitted.
            it.fold({ onErrorSubmitted(it) }) { }
        }
    }
}
