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
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceFragment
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

    override val viewModel: StopServiceViewModel by instance()

    /**
     * Inflated on first access. NONE skips locking, so the binding must only be touched from the
     * main thread.
     */
    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityFragmentContainerBinding.inflate(layoutInflater) }
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    companion object {

        fun start(context: Context) {
            // No extras are passed; the flow starts from whatever state the injected view model
            // holds.
            context.startActivity(Intent(context, StopServiceActivity::class.java))
        }
    }

    override fun Kodein.Builder.configureKodein() {
        // The call-customer-service view model is given finish(), so its callback closes this
        // activity and not just its fragment.
        bindViewModel<StopServiceViewModel> { StopServiceViewModel(instance(), instance()) }
        bindViewModel<MoveOrdersCallCustomerServiceViewModel> {
            MoveOrdersCallCustomerServiceViewModel(
                { finish() },
                false,
                dataStore = instance<AccountsDataStore>(),
                loadingSpinner = instance<LoadingSpinnerViewModel>())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner is bound before the navigation streams are subscribed, so it is ready by the
        // time any step is shown.
        loadingSpinner.bind()

        // Every navigator stream carries an Either: Right moves the flow to that step, Left is
        // always routed to onErrorSubmitted, so each step reports failures the same way.
        viewModel.navigator.run {
            // Confirm info is shown with the back stack cleared and is not added to it, which
            // makes it the first step of the flow.
            live { it.confirmInfo }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Confirm info",
                        addToBackStack = false,
                        clearBackStack = true) { StopServiceConfirmInfoFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.mailingAddress }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Mailing Address") { StopServiceMailingAddressFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.unitNumber }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Unit number") { StopServiceUnitNumberFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.stopDate }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Select stop date") { StopServiceDateFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.backupStopDate }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Select backup stop date") { StopServiceBackupDateFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.review }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Review Fragment") { StopServiceReviewFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // The back stack is cleared and this step is not added, so earlier steps are dropped
            // once the request is submitted.
            live { it.requestSubmitted }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Request submitted",
                        addToBackStack = false,
                        clearBackStack = true) { StopServiceRequestSubmittedFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.appointmentList }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Select Appointment List") { StopServiceAppointmentListFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.accessInstructions }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Stop Service Access Instructions") { StopServiceAccessInstructionsFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.callCustomerService }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Call Customer Service") {
                        // The Right payload is turned into the phone number text with this
                        // activity as the context, when the fragment is built.
                        MoveOrdersCallCustomerServiceFragment.newInstance(
                            phoneNumber = interfaceState.b.getString(this@StopServiceActivity))
                    }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.showSelectDateList }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Show Select date list") { StopServiceSelectDateListFragment() }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.finish }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> finish()
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // The Right value is evaluated and discarded, so this stream never changes the screen
            // and only surfaces its errors.
            live { it.boolean }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    // Only errors are handled here
                    is Either.Right -> interfaceState.b
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // Opens the dashboard overview without calling finish(), so this activity stays on the
            // task.
            live { it.dashboard }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> DashboardActivity.startOverview(this@StopServiceActivity)
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.submitError }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> with(MoveOrdersErrorSubmitDialogFragment()) {
                        this.show(supportFragmentManager, "Submit Error Dialog")
                        // A retry from the dialog calls submit() again on the same view model. The
                        // subscription is added to the activity's disposables so it is released
                        // with them rather than outliving the screen.
                        disposables += this.value.subscribe { retry ->
                            if (retry) this@StopServiceActivity.viewModel.submit()
                        }
                    }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            // Shows a dialog only; no step is pushed and the current screen stays in place.
            live { it.noAppointments }.subscribe(onNext = { interfaceState ->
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
            // Like the submitted screen, this clears the back stack and is not added to it, so the
            // error screen replaces the whole flow.
            live { it.callCustomerServiceAfterError }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> showFragment(title = "Call Customer Service after Error",
                        addToBackStack = false,
                        clearBackStack = true) {
                        MoveOrdersCallCustomerServiceFragment.newInstance(
                            phoneNumber = interfaceState.b.getString(this@StopServiceActivity))
                    }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
            live { it.cancel }.subscribe(onNext = { interfaceState ->
                when (interfaceState) {
                    is Either.Right -> with(MoveOrdersCancelDialogFragment(TypeDialog.STOP.keyword)) {
                        this.show(supportFragmentManager, "Cancel Confirmation Dialog")
                        // Only a confirmed choice closes the activity; declining leaves the
                        // current step and back stack as they were.
                        disposables += this.value.subscribe { confirmed ->
                            if (confirmed) this@StopServiceActivity.finish()
                        }
                    }
                    is Either.Left -> onErrorSubmitted(interfaceState.a)
                }
            })
        }
    }
}
