/*
 * Runs a multi-step start-service flow in a single fragment container and changes screens whenever
 * the view model's navigator emits. The companion's start launches it with a token flag, held both
 * in a companion var and as an intent extra. The Kodein bindings use that extra to build
 * StartServiceViewModel and MoveOrdersCallCustomerServiceViewModel, choosing between an
 * authenticated dependency and one tagged for no auth. onCreate binds the loading spinner and then
 * subscribes to the navigator streams. A Right value shows a fragment or dialog, starts another
 * activity or finishes. Most Left values go to onErrorSubmitted, and dialog results are added to
 * disposables.
 */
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
 * The base class receives the companion's isTokenNeeded when the instance is constructed, but
 * needsLoggedInUser is overridden to read the intent extra, which Android keeps when it restores
 * the activity in a fresh process where the companion var is false again.
 */
class StartServiceActivity : BaseMvvmActivity<StartServiceViewModel>(isTokenNeeded) {

    companion object {

        /**
         * Extra key shared by start, needsLoggedInUser, both bindings and the goToDashboard
         * branch, so all of them read the same flag.
         */
        private const val IS_TOKEN_NEEDED = "is_token_needed"

        /**
         * Process-wide mutable state. It holds the value from the last start call, and the base
         * constructor reads it whenever an instance is created.
         */
        var isTokenNeeded: Boolean = false

        /**
         * Callers that omit the flag get true, so a plain start(context) launches the logged-in
         * variant.
         */
        fun start(context: Context, isTokenNeeded: Boolean = true) {
            // Qualified with the companion label because the parameter has the same name and would
            // otherwise shadow the property.
            this@Companion.isTokenNeeded = isTokenNeeded

            // The same flag is also put in the extras. The bindings, finishFlow and the logged-in
            // check (needsLoggedInUser) read the extra, not the companion var.
            val intent = Intent(context, StartServiceActivity().javaClass).apply {
                putExtra(
                    IS_TOKEN_NEEDED,
                    isTokenNeeded
                )
            }
            context.startActivity(intent)
        }
    }


    /**
     * Falls back to false when the extra is absent. An intent built without start() therefore runs
     * as the no-login variant.
     */
    override val needsLoggedInUser: Boolean get() = intent.getBooleanExtra(IS_TOKEN_NEEDED, false)

    /**
     * Resolved through Kodein from the StartServiceViewModel binding below, so that binding's
     * intent-based choice decides which dependencies this instance holds.
     */
    override val viewModel: StartServiceViewModel by instance()

    override fun Kodein.Builder.configureKodein() {
        bindViewModel<StartServiceViewModel> {
            // The third argument depends on the extra. True takes the untagged instance, while
            // false or a missing extra takes the one tagged "START_SERVICE_NO_AUTH". The fifth
            // argument is always false here.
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

        // Unlike the other reads, this one defaults to true. For an intent without the extra,
        // needsLoggedInUser is false and StartServiceViewModel gets the no-auth instance, yet this
        // view model receives isTokenNeeded = true.
        bindViewModel<MoveOrdersCallCustomerServiceViewModel> {
            MoveOrdersCallCustomerServiceViewModel(
                CallCustomerScreenDoneClickHandler(this@StartServiceActivity),
                isTokenNeeded = intent.getBooleanExtra(IS_TOKEN_NEEDED, true),
                accountsDataStore = instance(),
                loadingSpinnerViewModel = instance()
            )
        }

    }

    /**
     * Inflates the shared fragment-container layout. Every step below is a fragment placed in it
     * through showFragment.
     */
    override val binding: ActivityFragmentContainerBinding by viewBinding(ActivityFragmentContainerBinding::inflate)
    /**
     * Built with the activity at construction but only attached in onCreate through bind.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the spinner is attached before any navigator
        // subscription below can trigger a screen change.
        loadingSpinner.bind()

        // Inside apply, each live { ... } picks one navigator stream. The Left branches hand the
        // error value to onErrorSubmitted, so every step shares a single error path.
        viewModel.navigator.apply {
            // Location step. The tag string names the fragment in the manager, and the factory
            // runs only when showFragment calls it.
            live { showLocationFragment }.subscribe { it ->
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Location",
                        factory = { StartServiceLocationFragment() },
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Customer info step. Like the neighbouring steps, it leaves clearBackStack at its
            // default.
            live { showCustomerInfoFragment }.subscribe { it ->
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Customer Info", factory = { StartServiceCustomerInfoFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { showContactInfoFragment }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Contact Info", factory = { StartServiceContactInfoFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // The current address and current unit number screens use their own fragments,
            // separate from the mailing address and mailing unit number screens further down.
            live { showCurrentAddressScreen }.subscribe { it ->
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Current Address",
                        factory = { StartServiceCurrentAddressFragment() },
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { showCurrentUnitNumberScreen }.subscribe { it ->
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Current Unit Number",
                        factory = { StartServiceCurrentAddressUnitNumberFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { showMailingAddressScreen }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Mailing Address",
                        factory = { StartServiceMailingAddressFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // Despite its generic stream name, this step shows the mailing-address unit number
            // fragment.
            live { showUnitNumberScreen }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Unit Number",
                        factory = { StartServiceMailingAddressUnitNumberFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // The start-date streams (no calendar, calendar, backup date, appointment list, date
            // list) each map to a distinct fragment. The view model's emissions decide which of
            // them appears.
            live { showStartDateNoCalendarScreen }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Start Date No Calendar",
                        factory = { StartServiceStartDateNoCalendarFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { showSelectStartDateScreen }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Select Start Date",
                        factory = { StartServiceSelectStartDateFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { showSelectBackupStartDateFragment }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Select Backup Start Date",
                        factory = { StartServiceSelectBackupStartDateFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { showSelectStartAppointmentListFragment }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Select Appointment Time",
                        factory = { StartServiceSelectStartAppointmentListFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { showSelectStartDateListFragment }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Select Date Time List",
                        factory = { StartServiceSelectStartDateListFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { showStartAccessInstructionsFragment }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Access Instructions",
                        factory = { StartServiceAccessInstructionsFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { showSalvationArmyScreen }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start Service Salvation Army",
                        factory = { StartServiceSalvationArmyFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Final review step. Submission itself is not handled here; the outcome arrives later
            // on showRequestSubmittedScreen or showErrorSubmitDialog.
            live { showReviewScreen }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start service review and submit",
                        factory = { StartServiceReviewAndSubmitFragment() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // The only step after submit. clearBackStack = true is passed so the earlier steps
            // stop being the back target once the request is sent.
            live { showRequestSubmittedScreen }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Start service request submitted",
                        clearBackStack = true,
                        factory = { StartServiceRequestSubmitted() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Leaving the finished flow depends on the same extra. With a token it opens the
            // dashboard overview; otherwise it restarts the landing screen with isFromMoveOrders
            // set.
            live { goToDashboard }.subscribe {
                when (it) {
                    is Either.Right -> {
                        // A missing extra counts as false here, so this falls into the landing
                        // branch.
                        if (intent.getBooleanExtra(IS_TOKEN_NEEDED, false))
                            DashboardActivity.startOverview(this@StartServiceActivity)
                        else
                            LandingActivity.startAndClearTask(this@StartServiceActivity, isFromMoveOrders = true)
                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { cancelStartService }.subscribe {
                when (it) {
                    is Either.Right -> MoveOrdersCancelDialogFragment(TypeDialog.START.keyword).apply {
                        show(
                            supportFragmentManager,
                            "Cancel confirmation Dialog"
                        )
                        // Only a true confirmation exits the flow; a false one leaves the flow
                        // where it is. The subscription is added to disposables.
                        disposables += value.subscribe { confirmed -> ExitClickHandler(this@StartServiceActivity)(confirmed) }
                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }


            // clearBackStack is passed as false here, so the current back stack stays as it is.
            live { showServiceAreaFragment }.subscribe {
                when (it) {
                    is Either.Right -> showFragment(
                        tag = "Show Service Area Fragment",
                        clearBackStack = false,
                        factory = { StartServiceMovingServiceArea() }
                    )

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { showCallCustomerService }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // The Right value is destructured into a title and subtitle pair, and both
                        // are passed to the factory.
                        val (title, subtitle) = result.b
                        showFragment(
                            tag = "Call Customer Service",
                            factory = { CallCustomerFragmentFactory(this@StartServiceActivity, title, subtitle)() }
                        )
                    }

                    is Either.Left -> onErrorSubmitted(result.a)
                }


            }

            // Shown for any emission, errors included
            live { showNoAddressConfirmation }.subscribe {

                // Its value stream emits a Boolean, and only true is passed on to
                // ForceExitHandler.
                StartServiceConfirmNoAddressDialogFragment().apply {
                    show(supportFragmentManager, "Start Service No Address Location")
                    // Only a confirmation exits the flow, as a modal exit. Declining emits nothing
                    // further from here.
                    disposables += value.subscribe { confirmed ->
                        if (confirmed) ForceExitHandler(this@StartServiceActivity)(confirmed)
                    }
                }
            }

            live { showErrorSubmitDialog }.subscribe {
                when (it) {
                    is Either.Right -> MoveOrdersErrorSubmitDialogFragment().apply {
                        show(
                            supportFragmentManager,
                            "Submit Error Dialog"
                        )
                        // Only a true result opens customer service; the other button just closes
                        // the dialog so the request can be sent again.
                        disposables += value.subscribe { retry ->
                            CallCustomerAfterErrorHandler(this@StartServiceActivity)(retry)
                        }
                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // A single message replaces the title and subtitle pair used above. The back stack is
            // cleared as well, so back does not lead into the failed flow.
            live { showCallCustomerServiceOnError }.subscribe {
                when (it) {
                    is Either.Right -> {
                        val message = it.b
                        showFragment(
                            tag = "Call Customer Service after Error",
                            clearBackStack = true,
                            factory = { CallCustomerFragmentFactory(this@StartServiceActivity, message)() }
                        )

                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { showNoAvailableAppointmentsDialog }.subscribe {
                when (it) {
                    is Either.Right -> {
                        // Shown without the try-again button; the button only closes it. No result
                        // from it is subscribed here.
                        val alertDialog = ErrorAlertDialogFragment.invoke(
                            errorTitle = getString(R.string.no_available_dates_error_title),
                            errorMessage = getString(R.string.no_available_dates_error_subtitle),
                            showTryAgainButton = false,
                            primaryCtaText = getString(R.string.rpa_email_try_again_alert_button),
                            alertIcon = R.drawable.ic_alert_grey_dialog
                        )

                        // Shown under its own tag, with no disposable added, unlike the
                        // confirmation dialogs above.
                        alertDialog.show(supportFragmentManager, "No available appointments dialog")

                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }


            }
            // Only errors are acted on here
            live { showErrorToUI }.subscribe { result ->
                when (result) {
                    is Either.Right -> Unit
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // finish() closes only this activity; whatever was below it in the task becomes
            // visible again.
            live { exit }.subscribe {
                when (it) {
                    is Either.Right -> finish()
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }


        }
    }
}
