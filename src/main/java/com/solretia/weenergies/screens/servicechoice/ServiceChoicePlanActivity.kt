/*
 * Hosts the service choice plan flow, one step at a time, in a single fragment container. start
 * puts the plan into the intent, and the Kodein factory reads it back when building
 * ServiceChoicePlanViewModel. ViewModelProvider stores one view model for this activity. onCreate
 * then subscribes to the navigator's streams. Each Right value shows the matching step's fragment
 * or finishes the activity, and most Left values go to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.servicechoice

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory

import kotlin.LazyThreadSafetyMode

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The tags name each step's fragment for showFragment. SERVICE_CHOICE_PLAN is the intent extra key
 * shared by start and the view model factory.
 */
private const val CONFIRMATION_TAG = "service_choice_confirmation"
private const val PLAN_ACCOUNT_TAG = "service_choice_plan_account"
private const val PLAN_DETAIL_TAG = "service_choice_plan_detail"
private const val PLAN_CONTACTS_TAG = "service_choice_plan_contact_methods"
private const val SERVICE_CHOICE_PLAN = "service_choice_plan"

class ServiceChoicePlanActivity : BaseMvvmActivity<ServiceChoicePlanViewModel>() {

    override fun Kodein.Builder.configureKodein() {
        // The lambda reads the intent only when it runs, so the plan comes from the intent that
        // started this activity.
        val factory: DKodeinAware.() -> ServiceChoicePlanViewModel = {
            ServiceChoicePlanViewModel(
                planToEnroll = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    // API 33 and above use the typed overload. Older versions cast with as?, so a
                    // value of another type becomes null. Both yield null when start was given no
                    // plan.
                    intent.getSerializableExtra(SERVICE_CHOICE_PLAN, ServiceChoicePlan::class.java)
                } else {
                    intent.getSerializableExtra(SERVICE_CHOICE_PLAN) as? ServiceChoicePlan
                },
                serviceChoiceDataStore = instance(),
                accountsDataStore = instance(),
                contactMethodsDataStore = instance(),
                loadingSpinnerViewModel = instance(),
                analyticsReporter = instance(),
            )
        }
        // Each lookup builds a new ViewModelProvider, but get returns the instance already stored
        // for this activity. Repeated lookups therefore share one view model.
        bind<ServiceChoicePlanViewModel>() with provider {
            ViewModelProvider(
                this@ServiceChoicePlanActivity,
                wrapFactory(factory) ?: defaultViewModelProviderFactory
            ).get(ServiceChoicePlanViewModel::class)
        }
    }

    override val viewModel: ServiceChoicePlanViewModel by kodein.instance()

    /**
     * The lazy block has no locking and inflates the binding on first access.
     */
    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate. The decorator was created at field setup with this
        // activity.
        loadingSpinner.bind()

        // Each subscription maps one navigator stream to one step: Left goes to onErrorSubmitted,
        // Right runs the step's action.
        with(viewModel.navigator){
            subscribe(live { showPlanDetailFragment }) {
                it.fold({ error -> onErrorSubmitted(error) }) {
                    showFragment(
                        tag = PLAN_DETAIL_TAG
                    ) {
                        ServiceChoicePlanDetailFragment()
                    }
                }
            }
            subscribe(live { showPlanAccountFragment }) {
                it.fold({ error -> onErrorSubmitted(error) }) {
                    showFragment(
                        tag = PLAN_ACCOUNT_TAG
                    ) {
                        ServiceChoicePlanAccountFragment()
                    }
                }
            }
            subscribe(live{ showPlanContactMethodFragment }) {
                it.fold({ error -> onErrorSubmitted(error) }) {
                    showFragment(
                        tag = PLAN_CONTACTS_TAG
                    ) {
                        ServiceChoicePlanContactFragment()
                    }
                }
            }
            // Errors on the confirmation step are ignored
            subscribe(live{ showConfirmationScreen }) {
                // This is the only step that asks showFragment not to add it to the back stack and
                // to clear the back stack.
                it.fold({}) {
                    showFragment(
                        tag = CONFIRMATION_TAG,
                        addToBackStack = false,
                        clearBackStack = true
                    ){
                        ServiceChoicePlanConfirmationFragment()
                    }
                }
            }
            subscribe(live { exitFlow }) {
                it.fold({ error -> onErrorSubmitted(error) }) {
                    // A Right on exitFlow finishes the activity, which ends the whole flow.
                    finish()
                }
            }
        }
    }
    companion object {
        /**
         * A null plan adds no extra, so the view model is built with a null planToEnroll.
         */
        fun start(context: Context, plan: ServiceChoicePlan?) {
            val intent = Intent(context, ServiceChoicePlanActivity::class.java).apply {
                plan?.let { putExtra(SERVICE_CHOICE_PLAN, it) }
            }

            context.startActivity(intent)
        }
    }
}
