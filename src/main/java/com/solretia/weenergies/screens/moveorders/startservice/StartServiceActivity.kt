package com.solretia.weenergies.screens.moveorders.startservice

import android.content.Context
import android.content.Intent
import android.os.Bundle

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceFragment
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.MoveOrdersCancelDialogFragment
import com.solretia.weenergies.screens.moveorders.MoveOrdersErrorSubmitDialogFragment
import com.solretia.weenergies.screens.moveorders.TypeDialog
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.view.ErrorAlertDialogFragment

import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * The base class receives the companion's isTokenNeeded when the instance is constructed, not the
 * intent extra. It therefore holds whatever start() last stored, and is false in a fresh process
 * where start() has not run.
 */
class StartServiceActivity : BaseMvvmActivity<StartServiceViewModel>(isTokenNeeded) {

    companion object {

        private const val IS_TOKEN_NEEDED = "is_token_needed"

        var isTokenNeeded: Boolean = false

        fun start(context: Context, isTokenNeeded: Boolean = true) {
            // This must be assigned before startActivity, so the new instance's constructor reads
            // the value passed here.
            this@Companion.isTokenNeeded = isTokenNeeded

            // The same flag is also put in the extras. The bindings and finishFlow read the extra,
            // not the companion var.
            val intent = Intent(context, StartServiceActivity().javaClass).apply {
                putExtra(
                    IS_TOKEN_NEEDED,
                    isTokenNeeded
                )
            }
            context.startActivity(intent)
        }
    }


    override val viewModel: StartServiceViewModel by instance()

    override fun Kodein.Builder.configureKodein() {
        // With no extra, the default is false, so this view model gets the instance tagged
        // "START_SERVICE_NO_AUTH". With true, it gets the untagged binding.
        bindViewModel<StartServiceViewModel> {
            StartServiceViewModel(
                instance(),
                instance(),
                if (intent.getBooleanExtra(IS_TOKEN_NEEDED, false))
                    instance()
                else
                    instance(tag = "START_SERVICE_NO_AUTH"),
                instance(),
                false,
                instance()
            )
        }

        bindViewModel<MoveOrdersCallCustomerServiceViewModel> {
            // With no extra, this view model's default is true, the opposite of the default used
            // for StartServiceViewModel above.
            MoveOrdersCallCustomerServiceViewModel(
                { finish() },
                isTokenNeeded = intent.getBooleanExtra(IS_TOKEN_NEEDED, true),
                accountsDataStore = instance(),
                spinner = instance()
            )
        }

    }

    override val binding: ActivityFragmentContainerBinding by viewBinding()
    /**
     * Built with the activity at field initialisation; bind() runs only after super.onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()

        // Each stream below shows its screen or dialog on Right. On Left, it passes the error to
        // onErrorSubmitted, so every step shares one error path.
        viewModel.navigator.apply {
            live { it.showStartLocation }.subscribe { it ->
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Location",
                        onShown = { StartServiceStartLocationFragment() },
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showCustomerInfo }.subscribe { it ->
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Customer Info", onShown = { StartServiceCustomerInfoFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showContactInfo }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Contact Info", onShown = { StartServiceContactInfoFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { it.showCurrentAddress }.subscribe { it ->
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Current Address",
                        onShown = { StartServiceCurrentAddressFragment() },
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { it.showCurrentUnitNumber }.subscribe { it ->
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Current Unit Number",
                        onShown = { StartServiceCurrentUnitNumberFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { it.showMailingAddress }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Mailing Address",
                        onShown = { StartServiceMailingAddressFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { it.showUnitNumber }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Unit Number",
                        onShown = { StartServiceUnitNumberFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { it.showStartDateNoCalendar }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Start Date No Calendar",
                        onShown = { StartServiceStartDateNoCalendarFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showSelectStartDate }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Select Start Date",
                        onShown = { StartServiceSelectStartDateFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showSelectBackupStartDate }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Select Backup Start Date",
                        onShown = { StartServiceSelectBackupStartDateFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showSelectAppointmentTime }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Select Appointment Time",
                        onShown = { StartServiceSelectAppointmentTimeFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showSelectDateTimeList }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Select Date Time List",
                        onShown = { StartServiceSelectDateTimeListFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { it.showAccessInstructions }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Access Instructions",
                        onShown = { StartServiceAccessInstructionsFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showSalvationArmy }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Salvation Army",
                        onShown = { StartServiceSalvationArmyFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showReviewAndSubmit }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start service review and submit",
                        onShown = { StartServiceReviewAndSubmitFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // The submitted screen keeps the toolbar and sets toMainFlow, unlike the earlier
            // steps, which use showFragment's defaults.
            live { it.showRequestSubmitted }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start service request submitted",
                        hideToolbar = false,
                        toMainFlow = true,
                        onShown = { StartServiceRequestSubmittedFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.finishFlow }.subscribe {
                when (it) {
                    is Either.Right -> {
                        // Reads the extra with a false default. With the token, the flow ends on
                        // the dashboard overview. Otherwise it clears the task and goes to the
                        // landing screen, flagged as coming from move orders.
                        if (intent.getBooleanExtra(IS_TOKEN_NEEDED, false))
                            DashboardActivity.startOverview(this@StartServiceActivity)
                        else
                            LandingActivity.startAndClearTask(this@StartServiceActivity, isFromMoveOrders = true)
                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showCancelDialog }.subscribe {
                when (it) {
                    is Either.Right -> MoveOrdersCancelDialogFragment(TypeDialog.START.keyword).apply {
                        show(
                            supportFragmentManager,
                            "Cancel confirmation Dialog"
                        )
                        // Only a true confirmation finishes the activity; a false one leaves the
                        // flow where it is. The subscription is added to disposables.
                        disposables += value.subscribe { confirmed -> if (confirmed) finish() }
                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }


            live { it.showServiceArea }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Show Service Area Fragment",
                        hideToolbar = true,
                        toMainFlow = false,
                        onShown = { StartServiceServiceAreaFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { it.showCallCustomerService }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // The Right value destructures into title and subtitle, which both go to
                        // the fragment.
                        val (title, subtitle) = result.b
                        showFragment(
                            tag = "Call Customer Service",
                            onShown = { MoveOrdersCallCustomerServiceFragment.newInstance(title, subtitle) }
                        )
                    }

                    is Either.Left -> onErrorSubmitted(result.a)
                }


            }

            // Shown for any emission, errors included
            live { it.showConfirmNoAddress }.subscribe {

                // Built without checking Right or Left, so an error emission also opens the
                // dialog.
                StartServiceConfirmNoAddressDialogFragment().apply {
                    show(supportFragmentManager, "Start Service No Address Location")
                    // Only a confirmation calls onNoAddressConfirmed. Declining emits nothing
                    // further from here.
                    disposables += value.subscribe { confirmed ->
                        if (confirmed) this@StartServiceActivity.viewModel.onNoAddressConfirmed()
                    }
                }
            }

            live { it.showSubmitError }.subscribe {
                when (it) {
                    is Either.Right -> MoveOrdersErrorSubmitDialogFragment().apply {
                        show(
                            supportFragmentManager,
                            "Submit Error Dialog"
                        )
                        // Retry calls submit() again, which can emit showSubmitError once more and
                        // open another dialog.
                        disposables += value.subscribe { retry ->
                            if (retry) this@StartServiceActivity.viewModel.submit()
                        }
                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { it.showCallCustomerServiceAfterError }.subscribe {
                when (it) {
                    is Either.Right -> {
                        // Unlike showCallCustomerService, only a single message is passed to the
                        // fragment here.
                        val message = it.b
                        showFragment(
                            tag = "Call Customer Service after Error",
                            hideToolbar = false,
                            toMainFlow = true,
                            onShown = { MoveOrdersCallCustomerServiceFragment.newInstance(message) }
                        )

                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { it.showNoAvailableDates }.subscribe {
                when (it) {
                    is Either.Right -> {
                        // Not cancelable, so the user must press the button to close it. No result
                        // from it is subscribed here.
                        val alertDialog = ErrorAlertDialogFragment.invoke(
                            title = getString(R.string.no_available_dates_error_title),
                            subTitle = getString(R.string.no_available_dates_error_subtitle),
                            isCancelable = false,
                            buttonText = getString(R.string.rpa_email_try_again_alert_button),
                            drawableId = R.drawable.ic_alert_grey_dialog
                        )

                        alertDialog.show(supportFragmentManager, "No available appointments dialog")

                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }


            }
            // Only errors are acted on here
            live { it.addressValidated }.subscribe { result ->
                when (result) {
                    is Either.Right -> Unit
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // Finishes only this activity, with no dashboard or landing navigation as in
            // finishFlow.
            live { it.close }.subscribe {
                when (it) {
                    is Either.Right -> finish()
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }


        }
    }
}
