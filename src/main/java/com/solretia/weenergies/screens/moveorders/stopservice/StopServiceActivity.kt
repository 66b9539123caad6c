/*
 * Runs the stop-service flow in one fragment container, turning events from the navigator of
 * StopServiceViewModel into fragment changes, dialogs, a jump to the dashboard or closing the
 * activity. configureKodein binds StopServiceViewModel and the call-customer-service view model
 * for this screen. onCreate binds the loading spinner and then subscribes to every navigator
 * stream. Each stream carries an Either: Right runs that stream's step and Left goes to
 * onErrorSubmitted. The cancel and submit-error dialogs report their result through a value
 * stream, and those subscriptions are kept in the activity's disposables.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.content.Context
import android.content.Intent
import android.os.Bundle

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.MoveOrdersCancelDialogFragment
import com.solretia.weenergies.screens.moveorders.MoveOrdersErrorSubmitDialogFragment
import com.solretia.weenergies.screens.moveorders.TypeDialog
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.view.ErrorAlertDialogFragment

import io.reactivex.rxkotlin.plusAssign

import kotlin.LazyThreadSafetyMode

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class StopServiceActivity : BaseMvvmActivity<StopServiceViewModel>() {

    /**
     * Resolved lazily from Kodein, so it gets the StopServiceViewModel bound in configureKodein
     * through StopServiceViewModelCreator.
     */
    override val viewModel: StopServiceViewModel by instance()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access has to happen on one thread or
     * the layout could be inflated twice.
     */
    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityFragmentContainerBinding.inflate(layoutInflater) }
    /**
     * Built with this activity at field initialization, but it does no work until bind() is called
     * in onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    companion object {

        // The Intent carries no extras, so the caller passes no data to the flow.
        fun start(context: Context) {
            context.startActivity(Intent(context, StopServiceActivity::class.java))
        }
    }

    override fun Kodein.Builder.configureKodein() {
        bindViewModel<StopServiceViewModel>(factory = StopServiceViewModelCreator)
        // The first argument is a callback that finishes this activity. The data store and spinner
        // view model are resolved from this same Kodein container, so the screen can share the
        // spinner state that the loading decorator binds to.
        bindViewModel<MoveOrdersCallCustomerServiceViewModel> {
            MoveOrdersCallCustomerServiceViewModel(
                { finish() },
                false,
                accountsDataStore = instance<AccountsDataStore>(),
                loadingSpinnerViewModel = instance<LoadingSpinnerViewModel>())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, which sets up the base activity, and before any navigator
        // stream is subscribed, so the spinner is bound before the first step can be shown.
        loadingSpinner.bind()

        // Running the block on the navigator lets each live { } name one of its streams directly.
        // Every observer below passes Left values to onErrorSubmitted, so an error on any stream
        // gets the same handling.
        viewModel.navigator.run {
            // The confirm-info step clears the back stack and is not added to it, so it becomes
            // the root step and Back from it leaves the activity.
            live { showConfirmInfoFragment }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Confirm info",
                        addToBackStack = false,
                        clearBackStack = true) { StopServiceConfirmInfoFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // Middle steps such as this one use showFragment's default back-stack arguments,
            // unlike the confirm-info, request-submitted and error steps, which set them
            // explicitly.
            live { showMailingAddressScreen }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Mailing Address") { StopServiceMailingAddressFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { showUnitNumberScreen }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Unit number") { StopServiceMailingAddressUnitNumberFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { showSelectStopDate }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Select stop date") { StopServiceSelectStopDateFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { showSelectBackupStopDate }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Select backup stop date") { StopServiceSelectBackupStopDateFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { showReviewFragment }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Review Fragment") { StopServiceReviewFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // Clearing the back stack without adding this fragment means the earlier steps can no
            // longer be reached with Back once the request is submitted.
            live { showRequestSubmittedFragment }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Request submitted",
                        addToBackStack = false,
                        clearBackStack = true) { StopServiceRequestSubmittedFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { showSelectAppointmentListFragment }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Select Appointment List") { StopServiceSelectAppointmentListFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { showAccessInstructionsFragment }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Stop Service Access Instructions") { StopServiceAccessInstructionsFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { showCallCustomerServiceFragment }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Call Customer Service") {
                        // The Right payload is turned into the message text with this
                        // activity as the context, when the fragment is built.
                        StopServiceCallCustomerFragmentProvider(
                            this@StopServiceActivity, interfaceState.b)()
                    }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { showSelectDateListFragment }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Show Select date list") { StopServiceSelectDateListFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // A Right on exit only finishes this activity. The confirmed choice in the cancel
            // dialog also ends up here through OnExitClickHandler.
            live { exit }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> finish()
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // This stream only matters for its Left values. The Right branch reads the payload and
            // discards it, which leaves the current screen unchanged.
            live { selectStopDateError }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    // Only errors are handled here
                    is Either.Right -> interfaceState.b
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // Opens the dashboard overview but does not call finish(), so this activity's lifetime
            // is left to the dashboard launch.
            live { goToDashboard }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> DashboardActivity.startOverview(this@StopServiceActivity)
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // A new dialog instance is created for each Right, so each one gets its own value
            // subscription.
            live { showErrorSubmitDialog }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> with(MoveOrdersErrorSubmitDialogFragment()) {
                        // The dialog is shown before its value stream is subscribed. The
                        // subscription only receives what the dialog emits after that point.
                        this.show(supportFragmentManager, "Submit Error Dialog")
                        // Only a true result opens customer service; the other button just closes
                        // the dialog so the request can be sent again. The subscription is added to
                        // the activity's disposables so it is released with them rather than
                        // outliving the screen.
                        disposables += this.value.subscribe { callCustomerService ->
                            ShowCallCustomerServiceAfterErrorHandler(this@StopServiceActivity)(callCustomerService)
                        }
                    }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // Shows a one-off alert built from string resources and does not change the current
            // step or the back stack.
            live { showNoAvailableAppointmentsDialog }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> ErrorAlertDialogFragment(
                        getString(R.string.no_available_dates_error_title),
                        getString(R.string.no_available_dates_error_subtitle),
                        false,
                        getString(R.string.rpa_email_try_again_alert_button),
                        R.drawable.ic_alert_grey_dialog).show(supportFragmentManager,
                        "No available appointments dialog")
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // Like the request-submitted step, this clears the back stack, so after the error the
            // user cannot go back into the earlier steps.
            live { showCallCustomerServiceOnError }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(tag = "Call Customer Service after Error",
                        addToBackStack = false,
                        clearBackStack = true) {
                        // The provider is built when showFragment asks for the fragment. It uses
                        // this activity as the context together with the Right payload, in the
                        // same way as the call-customer-service step above.
                        CallCustomerErrorFragmentProvider(
                            this@StopServiceActivity, interfaceState.b)()
                    }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // The STOP keyword is passed to the shared move-orders cancel dialog, so it can show
            // the stop-service variant.
            live { cancelService }.subscribe(observer = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> with(MoveOrdersCancelDialogFragment(TypeDialog.STOP.keyword)) {
                        this.show(supportFragmentManager, "Cancel Confirmation Dialog")
                        // Only a confirmed choice is reported and closes the activity through the exit
                        // stream; declining leaves the current step and back stack as they were.
                        disposables += this.value.subscribe { confirmed ->
                            OnExitClickHandler(this@StopServiceActivity)(confirmed)
                        }
                    }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
        }
    }
}
