/*
 * Hosts the service appointments flow in one activity: it supplies view models through Kodein,
 * then turns navigator events from ServiceAppointmentsViewModel into fragment swaps, outside
 * intents and a leave-app confirmation dialog. Each view model binding resolves through this
 * activity's ViewModelProvider, so every lookup within the activity gets the instance already
 * stored for it. setViewBindings fills the lateinit tab row and toolbar views that
 * setToolbarAndSelectorVisibility toggles, and reading them before that assignment throws. Every
 * navigator event sends its error side to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.appointments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityServiceAppointmentsBinding
import com.solretia.weenergies.screens.dashboard.AccountSelectorChangeTrackerViewModel
import com.solretia.weenergies.screens.dashboard.AccountSelectorViewModel
import com.solretia.weenergies.screens.dashboard.DashboardViewModel
import com.solretia.weenergies.screens.increaseaccess.IncreaseAccessActivity
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerFragment
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.ConfirmationDialogFragment
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class ServiceAppointmentsActivity : BaseMvvmActivity<ServiceAppointmentsViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ServiceAppointmentsActivity::class.java))
        }

        /**
         * Unlike start, this adds NEW_TASK, which lets a non-activity context launch it, and
         * CLEAR_TOP, which closes the activities above an instance already in the task instead of
         * stacking a second one.
         */
        fun startServiceList(context: Context) {
            context.startActivity(Intent(context, ServiceAppointmentsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }

    /**
     * Inflated on first access without synchronization, which is enough when only the main thread
     * reads it.
     */
    override val binding: ActivityServiceAppointmentsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityServiceAppointmentsBinding.inflate(layoutInflater)
    }

    /**
     * Created with the activity at construction, but it does nothing until bind is called in
     * onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    /**
     * Resolved through the ServiceAppointmentsViewModel binding in configureKodein, so it is the
     * ViewModelProvider-stored instance.
     */
    override val viewModel: ServiceAppointmentsViewModel by kodein.instance()

    private lateinit var linearTabs: View
    private lateinit var listToolbar: View

    private val accountSelectorViewModel: AccountSelectorViewModel by instance()

    /**
     * Built once on first use, so the answer subscription is made only once however many times the
     * dialog is shown. The title and message both have the short company name formatted into them.
     */
    private val confirmLeaveAppDialog by lazy {
        ConfirmationDialogFragment.newInstance(
            this,
            titleResId = StringResource(
                R.string.leave_app_dialog_title,
                StringResource(R.string.company_name_short)
            ),
            messageResId = StringResource(
                R.string.leave_app_dialog_message,
                StringResource(R.string.company_name_short)
            ),
            positiveResId = StringResource(R.string.leave_app_dialog_positive),
            negativeResId = StringResource(R.string.leave_app_dialog_negative),
        ).apply {
            // The user's choice is handed to the view model, which decides what leaving the app
            // means.
            answer.subscribe { viewModel.onLeaveAppChoice(it) }
        }
    }

    // View models are bound through the activity's ViewModelProvider so they survive configuration changes
    override fun Kodein.Builder.configureKodein() {
        // Runs only when the ViewModelProvider has no stored instance yet; if wrapFactory returns
        // null, the default factory is used instead.
        val serviceAppointmentsFactory: DKodeinAware.() -> ServiceAppointmentsViewModel = {
            ServiceAppointmentsViewModel(instance(), instance(), false, instance(), instance())
        }
        // The provider block runs on every lookup, but ViewModelProvider.get returns the stored
        // instance, so the factory above runs at most once per view model store.
        bind<ServiceAppointmentsViewModel>() with provider {
            ViewModelProvider(
                this@ServiceAppointmentsActivity,
                wrapFactory(serviceAppointmentsFactory) ?: defaultViewModelProviderFactory
            ).get(ServiceAppointmentsViewModel::class)
        }

        val accountSelectorFactory: DKodeinAware.() -> AccountSelectorViewModel = {
            AccountSelectorViewModel(instance(), instance(), instance(), instance())
        }
        bind<AccountSelectorViewModel>() with provider {
            ViewModelProvider(
                this@ServiceAppointmentsActivity,
                wrapFactory(accountSelectorFactory) ?: defaultViewModelProviderFactory
            ).get(AccountSelectorViewModel::class)
        }

        val changeTrackerFactory: DKodeinAware.() -> AccountSelectorChangeTrackerViewModel = {
            AccountSelectorChangeTrackerViewModel()
        }
        bind<AccountSelectorChangeTrackerViewModel>() with provider {
            ViewModelProvider(
                this@ServiceAppointmentsActivity,
                wrapFactory(changeTrackerFactory) ?: defaultViewModelProviderFactory
            ).get(AccountSelectorChangeTrackerViewModel::class)
        }

        // Resolving viewModel here goes through the ServiceAppointmentsViewModel binding, so the
        // done callback reaches the same instance that drives this activity's navigation.
        val callCustomerServiceFactory: DKodeinAware.() -> MoveOrdersCallCustomerServiceViewModel = {
            val appointmentsViewModel: ServiceAppointmentsViewModel = viewModel
            MoveOrdersCallCustomerServiceViewModel(
                { appointmentsViewModel.onCallCustomerScreenDoneClick() },
                false,
                accountsDataStore = instance(),
                loadingSpinnerViewModel = instance()
            )
        }
        bind<MoveOrdersCallCustomerServiceViewModel>() with provider {
            ViewModelProvider(
                this@ServiceAppointmentsActivity,
                wrapFactory(callCustomerServiceFactory) ?: defaultViewModelProviderFactory
            ).get(MoveOrdersCallCustomerServiceViewModel::class)
        }

        // A singleton inside this activity's Kodein container, so every injection within it shares
        // one navigator.
        bind<DashboardViewModel.Navigator>() with singleton {
            DashboardViewModel.Navigator()
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()

        linearTabs = binding.linTabs
        listToolbar = binding.toolbar

        // The toolbar from the base class may be null, in which case the edge-to-edge adjustment
        // is skipped.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()

        accountSelectorViewModel.setDisableTopPadding(true)

        // Each live selector picks one event stream from the navigator; each emission is an
        // Either, folded so the left side reports an error and the right side performs the screen
        // change.
        viewModel.navigator.let { navigator ->
            navigator.live { showAppointmentsListFragment }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                    // The list is shown without being added to the back stack and with the back
                    // stack cleared, which makes it the base screen, and the toolbar and tabs come
                    // back because the detail and call screens hide them.
                    showFragment(
                        "Appointments List Fragment",
                        addToBackStack = false,
                        clearBackStack = true
                    ) { ServiceAppointmentsListFragment() }
                    setToolbarAndSelectorVisibility(View.VISIBLE)
                }
            }

            navigator.live { showAppointmentDetailFragment }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                    // Uses showFragment's default back stack handling, unlike the list, and hides
                    // the toolbar and tabs so the detail fills the screen.
                    showFragment("Appointment Detail Fragment") { ServiceAppointmentDetailFragment() }
                    setToolbarAndSelectorVisibility(View.GONE)
                }
            }

            navigator.live { launchExternalUrl }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                    // Opens the address held in a string resource with ACTION_VIEW, leaving the
                    // choice of handling app to the system.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.service_request_update_service_appointment))
                        )
                    )
                }
            }

            navigator.live { showCallCustomerService }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                    // The event value is a string resource id that becomes the fragment's body
                    // text, while the title is always the appointments list title.
                    showFragment("Call Customer Service") {
                        MoveOrdersCallCustomerFragment(
                            getString(R.string.service_appointments_list_title),
                            getString(it)
                        )
                    }
                    // Hidden here and restored by the showToolbarAndSelector event or by a return
                    // to the list.
                    setToolbarAndSelectorVisibility(View.GONE)
                }
            }

            navigator.live { finish }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                    finish()
                }
            }

            navigator.live { showErrorToUI }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                }
            }

            navigator.live { showIncreaseAccessScreen }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                    IncreaseAccessActivity.start(this, null)
                }
            }

            navigator.live { showToolbarAndSelector }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                    setToolbarAndSelectorVisibility(View.VISIBLE)
                }
            }

            navigator.live { showUpdateAppointmentLeavingAppFragment }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) {
                    // Shows the lazily built dialog; its answer goes back to the view model
                    // through the subscription made when the dialog was created.
                    confirmLeaveAppDialog.show(
                        supportFragmentManager,
                        "Update Appointment Launch Leave App Dialog"
                    )
                }
            }
        }
    }

    /**
     * The toolbar and tab row always change together, so no screen shows one without the other.
     */
    private fun setToolbarAndSelectorVisibility(visibility: Int) {
        listToolbar.visibility = visibility
        linearTabs.visibility = visibility
    }
}
