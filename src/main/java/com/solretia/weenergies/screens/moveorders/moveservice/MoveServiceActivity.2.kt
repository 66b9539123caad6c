package com.solretia.weenergies.screens.moveorders.moveservice

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceFragment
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
 * Hosts every step of the move-service flow in a single fragment container. Each navigator stream
 * maps to one screen, dialog or exit, and a failure on any of them goes to onErrorSubmitted.
 */
class MoveServiceActivity : BaseMvvmActivity<MoveServiceViewModel>() {

    companion object {
        /**
         * Passes no extras, so the screen starts with whatever state MoveServiceViewModel holds.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MoveServiceActivity::class.java))
        }
    }

    override val viewModel: MoveServiceViewModel by instance()

    /**
     * No synchronization, which is only sound while the binding is read from the main thread, as
     * activity callbacks are.
     */
    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    /**
     * Built at field initialization with this activity, but not bound until onCreate has run
     * super.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        bindViewModel<MoveServiceViewModel> { MoveServiceViewModel(instance(), instance()) }
        // Gets onBackPressed as its back action, so leaving that screen behaves like the system
        // back button.
        bindViewModel<MoveOrdersCallCustomerServiceViewModel> {
            MoveOrdersCallCustomerServiceViewModel(
                    { onBackPressed() },
                    false,
                    accountsDataStore = instance<AccountsDataStore>(),
                    loadingSpinnerViewModel = instance<LoadingSpinnerViewModel>()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound right after super.onCreate and before any navigator subscription, so the spinner
        // is attached before the first navigation event.
        loadingSpinner.bind()
        val navigator = viewModel.navigator
        navigator.live { it.showLocation }.subscribe {
            // The first lambda takes the failure side and the second the success side. Every
            // stream below follows this shape.
            it.fold({ onErrorSubmitted(it) }) {
                showFragment("Move Service Location") { MoveServiceLocationFragment() }
            }
        }
        navigator.live { it.showContactInformation }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                showFragment("Move Service Contact Information Fragment") {
                    MoveServiceContactInformationFragment()
                }
            }
        }
        navigator.live { it.showMovingTo }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                showFragment("Move Service Moving To Fragment") { MoveServiceMovingToFragment() }
            }
        }
        navigator.live { it.showMailingAddress }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                showFragment("Move Service Mailing Address") { MoveServiceMailingAddressFragment() }
            }
        }
        navigator.live { it.showUnitNumber }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Unit Number") {
                    MoveServiceUnitNumberFragment()
                }
            }
        }
        navigator.live { it.showPaperFree }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Paper-free Fragment") {
                    MoveServicePaperFreeFragment()
                }
            }
        }
        // Opens in a separate activity rather than a fragment, so this flow stays underneath and
        // resumes on return.
        navigator.live { it.showTermsAndConditions }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                val url = getString(R.string.terms_and_conditions_url)
                WebActivity.start(this@MoveServiceActivity, url)
            }
        }
        navigator.live { it.showSelectStopDate }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select Stop Date Fragment") {
                    MoveServiceSelectStopDateFragment()
                }
            }
        }
        navigator.live { it.showSelectBackupStopDate }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select backup stop date") {
                    MoveServiceSelectBackupStopDateFragment()
                }
            }
        }
        navigator.live { it.showSelectDateList }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Show Select date list") {
                    MoveServiceSelectDateListFragment()
                }
            }
        }
        navigator.live { it.showSelectAppointmentList }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select Appointment List") {
                    MoveServiceSelectAppointmentListFragment()
                }
            }
        }
        navigator.live { it.showStopAccessInstructions }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Stop Service Access Instructions") {
                    StopServiceAccessInstructionsFragment()
                }
            }
        }
        navigator.live { it.showStartAccessInstructions }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Start Service Access Instructions") {
                    StartServiceAccessInstructionsFragment()
                }
            }
        }
        navigator.live { it.showSelectStartDate }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select Start Date Fragment") {
                    MoveServiceSelectStartDateFragment()
                }
            }
        }
        navigator.live { it.showSelectBackupStartDate }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select backup start date") {
                    MoveServiceSelectBackupStartDateFragment()
                }
            }
        }
        navigator.live { it.showSelectStartDateList }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Show Select start date list") {
                    MoveServiceSelectStartDateListFragment()
                }
            }
        }
        navigator.live { it.showSelectStartAppointmentList }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Select Start Appointment List") {
                    MoveServiceSelectStartAppointmentListFragment()
                }
            }
        }
        navigator.live { it.showReview }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Move Service Review Fragment") { MoveServiceReviewFragment() }
            }
        }
        navigator.live { it.showRequestSubmitted }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Request Submitted Fragment") { RequestSubmittedFragment() }
            }
        }
        navigator.live { it.goToDashboard }.subscribe {
            it.fold({ onErrorSubmitted(it) }) { DashboardActivity.startOverview(this) }
        }

        // Unlike the step screens, this passes addToBackStack = true and clearBackStack = false,
        // leaving the current step under it.
        navigator.live { it.showCallCustomerService }.subscribe {
            it.fold({ onErrorSubmitted(it) }) { message ->
                this.showFragment(
                    "Call Customer Service",
                    addToBackStack = true,
                    clearBackStack = false
                ) { MoveOrdersCallCustomerServiceFragment(message) }
            }
        }
        navigator.live { it.showCancelDialog }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                val dialogFragment = MoveOrdersCancelDialogFragment(TypeDialog.MOVE.keyword)
                dialogFragment.show(supportFragmentManager, "Cancel Confirmation Dialog")
                // Kept in disposables so the dialog result subscription does not outlive the
                // activity. A false answer leaves the flow untouched.
                disposables += dialogFragment.value.subscribe { confirmed -> if (confirmed) finish() }
            }
        }
        navigator.live { it.showServiceArea }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Show Service Area Fragment", addToBackStack = true, clearBackStack = false) {
                    ServiceAreaFragment()
                }
            }
        }
        // Uses the same back-stack flags as the service-area screen.
        navigator.live { it.showOutsideAddress }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                this.showFragment("Show Outside Address Fragment", addToBackStack = true, clearBackStack = false) {
                    OutsideAddressFragment()
                }
            }
        }
        // Opposite flags to the message-only variant: the back stack is cleared and this screen is
        // not added to it.
        navigator.live { it.showCallCustomerServiceWithHours }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                // The event carries a phone and hours pair, unpacked in that order.
                val (phone, hours) = it
                this.showFragment("Call Customer Service", addToBackStack = false, clearBackStack = true) {
                    MoveOrdersCallCustomerServiceFragment(
                        phone,
                        hours
                    )
                }
            }
        }
        navigator.live { it.showSubmitError }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                val fragment = MoveOrdersErrorSubmitDialogFragment()
                fragment.show(this.supportFragmentManager, "Submit Error Dialog")
                // Only a true result resubmits. Each failed submit shows a fresh dialog with its
                // own subscription.
                disposables += fragment.value.subscribe { retry -> if (retry) viewModel.submit() }
            }
        }
        navigator.live { it.showNoAvailableDates }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                // cancellable = false, and no result is observed here, so the button only
                // dismisses the dialog.
                ErrorAlertDialogFragment(
                    title = getString(R.string.no_available_dates_error_title),
                    body = getString(R.string.no_available_dates_error_subtitle),
                    cancellable = false,
                    acceptButtonLabel = getString(R.string.rpa_email_try_again_alert_button),
                    iconResource = R.drawable.ic_alert_grey_dialog
                ).show(this@MoveServiceActivity.supportFragmentManager, "No available appointments dialog")
            }
        }
        // Clears the back stack like the hours variant, but builds the fragment from the event
        // value alone.
        navigator.live { it.showCallCustomerServiceAfterError }.subscribe {
            it.fold({ onErrorSubmitted(it) }) { result ->
                this.showFragment("Call Customer Service after Error", addToBackStack = false, clearBackStack = true) {
                    MoveOrdersCallCustomerServiceFragment(result)
                }
            }
        }

        navigator.live { it.startStopService }.subscribe {
            it.fold({ onErrorSubmitted(it) }) {
                // finish() only marks this activity for removal, so it is still a valid context
                // for the start call below. StopServiceActivity then replaces this screen rather
                // than stacking on it.
                finish()
                StopServiceActivity.start(this@MoveServiceActivity)
            }
        }
        // Named receiver, because a bare finish() inside these lambdas could resolve to the
        // navigator's finish stream.
        navigator.live { it.finish }.subscribe {
            it.fold({ onErrorSubmitted(it) }) { this@MoveServiceActivity.finish() }
        }
        // Only failures are acted on here. A success value does nothing in this activity.
        navigator.live { it.loading }.subscribe {
            it.fold({ onErrorSubmitted(it) }) { }
        }
    }
}
