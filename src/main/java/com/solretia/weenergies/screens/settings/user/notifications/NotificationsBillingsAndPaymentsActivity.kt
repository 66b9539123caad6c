/*
 * Shows the billing and payment notification settings screen and lets each setting section get its
 * own view model from this activity. configureKodein binds every section's view model type to a
 * provider that asks a ViewModelProvider over this activity, so all injections of one type share
 * the instance held in the activity's store. The container view model drives an expand checkbox in
 * both directions: clicks push the new state into it, and its "CheckboxState" stream pushes values
 * back onto the box. Errors from that stream go to onErrorSubmitted, and the activity's
 * destruction reports an analytics event.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.databinding.ActivityNotificationsBillAndPaymentBinding
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class NotificationsBillingsAndPaymentsActivity :
    BaseNotificationsActivity<NotificationsBillingsAndPaymentsContainerViewModel>() {

    /**
     * Lateinit field assigned in setViewBindings; any read before that, including from the state
     * subscription, throws.
     */
    private lateinit var expandCheckbox: CheckBox

    companion object {
        /**
         * Launches the screen with no extras, so callers pass nothing but a context.
         */
        fun start(context: Context) {
            val intent =
                Intent(context, NotificationsBillingsAndPaymentsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val binding: ActivityNotificationsBillAndPaymentBinding by viewBinding()
    /**
     * Resolved through the container binding in configureKodein, so it is the instance kept in
     * this activity's store.
     */
    override val viewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()
    private val analyticsReporter: AnalyticsReporter by instance()

    // Every view model is scoped to this activity's ViewModelStore
    override fun Kodein.Builder.configureKodein() {
        // A provider runs on every lookup, but ViewModelProvider returns the stored instance for
        // the class after the first lookup, so later lookups reuse it; when wrapFactory yields
        // null the default factory builds the view model instead.
        bind<NotificationDollarLimitViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(NotificationDollarLimitViewModelBinding)
                    ?: defaultViewModelProviderFactory
            )[NotificationDollarLimitViewModel::class.java]
        }

        bind<NotificationBillReadyViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(NotificationBillReadyViewModelBinding)
                    ?: defaultViewModelProviderFactory
            )[NotificationBillReadyViewModel::class.java]
        }

        bind<NotificationBillDueViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(NotificationBillDueViewModelBinding)
                    ?: defaultViewModelProviderFactory
            )[NotificationBillDueViewModel::class.java]
        }

        bind<NotificationBillDueApproachingViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(NotificationBillDueApproachingViewModelBinding) ?: defaultViewModelProviderFactory
            )[NotificationBillDueApproachingViewModel::class.java]
        }

        bind<NotificationAutoPaymentViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(AutoPaymentViewModelBinding) ?: defaultViewModelProviderFactory
            )[NotificationAutoPaymentViewModel::class.java]
        }

        bind<NotificationUsageViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(UsageViewModelBinding) ?: defaultViewModelProviderFactory
            )[NotificationUsageViewModel::class.java]
        }

        bind<NotificationBillingAdjustmentViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(BillingAdjustmentViewModelBinding)
                    ?: defaultViewModelProviderFactory
            )[NotificationBillingAdjustmentViewModel::class.java]
        }

        bind<NotificationPaymentProcessedViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(PaymentProcessedViewModelBinding)
                    ?: defaultViewModelProviderFactory
            )[NotificationPaymentProcessedViewModel::class.java]
        }

        // The same pattern backs the viewModel property, so the container view model survives as
        // long as this activity's store.
        bind<NotificationsBillingsAndPaymentsContainerViewModel>() with provider {
            ViewModelProvider(
                this@NotificationsBillingsAndPaymentsActivity,
                wrapFactory(ContainerViewModelFactory)
                    ?: defaultViewModelProviderFactory
            )[NotificationsBillingsAndPaymentsContainerViewModel::class.java]
        }
    }

    /**
     * Created when the activity is constructed, but only attached in onCreate through bind.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun setViewBindings() {
        super.setViewBindings()

        expandCheckbox = binding.checkboxExpand.also {
            it.setOnClickListener {
                // A checkbox toggles itself before its click listener runs, so this reads the new
                // state and the view model receives it.
                val isChecked = expandCheckbox.isChecked
                viewModel.toggleCheckBoxState(isChecked)
            }
        }

        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()

        // Left carries an error that goes to onErrorSubmitted; Right carries the checkbox state to
        // display.
        viewModel.live<Boolean>("CheckboxState") { checkBoxState }.subscribe {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    // Setting isChecked in code does not fire the click listener, so this update
                    // is not sent back to toggleCheckBoxState.
                    expandCheckbox.isChecked = it.b
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent after super.onDestroy, each time the activity is destroyed.
        analyticsReporter.trackBillingPaymentSettingsBack()
    }
}
