/*
 * Shows a landing screen with four notification-category cards and opens the matching category
 * screen when one is tapped. In onCreate, view-model Flowables are wrapped in PublisherLiveData
 * and cached under string keys. Their results show or hide each card and set or clear the service
 * card's "new" label. Taps go through throttle to view-model handlers, and navigator streams then
 * start the chosen activity. The four lateinit card fields must be assigned in setViewBindings
 * before any visibility update is delivered, or the update throws.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityNotificationsLandingBinding
import com.solretia.weenergies.screens.dashboard.AccountSelectorChangeTrackerViewModel
import com.solretia.weenergies.screens.dashboard.AccountSelectorViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.SquareCardView
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class NotificationsLandingActivity : BaseMvvmActivity<NotificationsLandingViewModel>() {

    /**
     * Each provider runs on every lookup, but ViewModelProvider.get returns the instance already
     * held in the activity's ViewModelStore for that class, so lookups share one view model per
     * activity. When wrapFactory yields null, the activity's default factory is used instead.
     */
    override fun Kodein.Builder.configureKodein() {
        val activity: FragmentActivity = this@NotificationsLandingActivity

        // The lambda has a DKodeinAware receiver, so each instance() call resolves one constructor
        // argument from this container.
        val notificationsLandingFactory: DKodeinAware.() -> NotificationsLandingViewModel = {
            NotificationsLandingViewModel(instance(), instance())
        }
        bind<NotificationsLandingViewModel>() with provider {
            ViewModelProvider(activity, wrapFactory(notificationsLandingFactory) ?: activity.defaultViewModelProviderFactory)
                .get(NotificationsLandingViewModel::class)
        }

        // Four constructor arguments are resolved here, against two for the landing view model and
        // none for the change tracker.
        val accountSelectorFactory: DKodeinAware.() -> AccountSelectorViewModel = {
            AccountSelectorViewModel(instance(), instance(), instance(), instance())
        }
        bind<AccountSelectorViewModel>() with provider {
            ViewModelProvider(activity, wrapFactory(accountSelectorFactory) ?: activity.defaultViewModelProviderFactory)
                .get(AccountSelectorViewModel::class)
        }

        val changeTrackerFactory: DKodeinAware.() -> AccountSelectorChangeTrackerViewModel = {
            AccountSelectorChangeTrackerViewModel()
        }
        bind<AccountSelectorChangeTrackerViewModel>() with provider {
            ViewModelProvider(activity, wrapFactory(changeTrackerFactory) ?: activity.defaultViewModelProviderFactory)
                .get(AccountSelectorChangeTrackerViewModel::class)
        }
    }

    /**
     * These fields are assigned in setViewBindings; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingAndPaymentsCard: View
    private lateinit var outagesCard: View
    /**
     * Typed as SquareCardView rather than View because the label subscription calls
     * setCardTitleLabel on it.
     */
    private lateinit var serviceCard: SquareCardView
    private lateinit var newsAndUpdatesCard: View

    override fun setViewBindings() {
        super.setViewBindings()
        billingAndPaymentsCard = binding.billingAndPaymentsCard
        outagesCard = binding.outagesCard
        serviceCard = binding.serviceCard
        newsAndUpdatesCard = binding.newsAndUpdatesCard

        billingAndPaymentsCard.setOnClickListener { onBillingAndPaymentsClick() }
        outagesCard.setOnClickListener { onOutagesClick() }
        serviceCard.setOnClickListener { onServiceClick() }
        newsAndUpdatesCard.setOnClickListener { onNewsAndUpdatesClick() }

        // With no toolbar the safe call skips the edge-to-edge adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking: the first access inflates the layout and every
     * later access reuses that binding.
     */
    override val binding: ActivityNotificationsLandingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationsLandingBinding.inflate(layoutInflater)
    }

    /**
     * Resolved by delegation through Kodein, which reaches the provider bound in configureKodein.
     */
    override val viewModel: NotificationsLandingViewModel by instance()

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 500 ms is passed as the delay before the spinner is hidden.
        setLoadingSpinnerDelayHide(500L)
        loadingSpinner.bind()

        viewModel.apply {

            // getOrPut stores the live data in the view model under this key, so a recreated
            // activity reuses the existing wrapper. Flowable.defer delays reading
            // billingAndPaymentsVisible until the first subscription. A Left goes to
            // onErrorSubmitted; a Right of false sets GONE, so the card takes no layout space.
            val billingAndPaymentsLive = getOrPut("Billing and Payments Visible") {
                PublisherLiveData(Flowable.defer { billingAndPaymentsVisible })
            } as PublisherLiveData<Either<UIError, Boolean>>
            subscribe(billingAndPaymentsLive) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { show ->
                        billingAndPaymentsCard.visibility = if (show) View.VISIBLE else View.GONE
                    }
                )
            }

            // Same pattern as above, keyed separately so each card keeps its own cached stream.
            val outagesLive = getOrPut("Outages Visible") {
                PublisherLiveData(Flowable.defer { outagesVisible })
            } as PublisherLiveData<Either<UIError, Boolean>>
            subscribe(outagesLive) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { show ->
                        outagesCard.visibility = if (show) View.VISIBLE else View.GONE
                    }
                )
            }

            // The service card's visibility comes from serviceCommunicationVisible.
            val serviceLive = getOrPut("Service Visible") {
                PublisherLiveData(Flowable.defer { serviceCommunicationVisible })
            } as PublisherLiveData<Either<UIError, Boolean>>
            subscribe(serviceLive) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { show ->
                        serviceCard.visibility = if (show) View.VISIBLE else View.GONE
                    }
                )
            }

            val newsAndUpdatesLive = getOrPut("News and Updates Visible") {
                PublisherLiveData(Flowable.defer { newsAndUpdatesVisible })
            } as PublisherLiveData<Either<UIError, Boolean>>
            subscribe(newsAndUpdatesLive) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { show ->
                        newsAndUpdatesCard.visibility = if (show) View.VISIBLE else View.GONE
                    }
                )
            }

            // Each key must be unique: a repeated key would hand back another card's cached
            // stream, and the unchecked cast would not catch it.
            val serviceNewLabelLive = getOrPut("Show service drawer new label") {
                PublisherLiveData(Flowable.defer { isServiceDrawerNew })
            } as PublisherLiveData<Either<UIError, Boolean>>
            subscribe(serviceNewLabelLive) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { showNewLabel ->
                        // 0 clears the "new" label from the card title
                        val label = if (showNewLabel) R.drawable.label_new else 0
                        // For example, true passes R.drawable.label_new and false passes 0.
                        serviceCard.setCardTitleLabel(label)
                    }
                )
            }

            // The Right value itself is ignored; any Right event simply starts the billing and
            // payments screen from this activity, while a Left is reported through
            // onErrorSubmitted.
            subscribe(navigator.live { launchBillingAndPayments }) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { NotificationsBillingsAndPaymentsActivity.start(this@NotificationsLandingActivity) }
                )
            }

            // Same handling as the billing stream, but it opens the outages screen.
            subscribe(navigator.live { launchOutages }) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { NotificationsOutagesActivity.start(this@NotificationsLandingActivity) }
                )
            }

            subscribe(navigator.live { launchService }) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { NotificationsServiceCommActivity.start(this@NotificationsLandingActivity) }
                )
            }

            subscribe(navigator.live { launchNewsAndUpdates }) {
                it.fold(
                    { error -> onErrorSubmitted(error) },
                    { NotificationsNewsAndUpdatesActivity.start(this@NotificationsLandingActivity) }
                )
            }

            // Runs after every subscription has been registered.
            addAccountSelectorFragment()
        }
    }

    /**
     * Each tap goes through throttle before calling the view model. The view model's navigator
     * events are what actually start the screens, through the subscriptions set up in onCreate.
     */
    private fun onBillingAndPaymentsClick() { throttle { viewModel.onBillingAndPaymentsClick() } }
    private fun onOutagesClick() { throttle { viewModel.onOutagesClick() } }
    private fun onServiceClick() { throttle { viewModel.onServiceClick() } }
    private fun onNewsAndUpdatesClick() { throttle { viewModel.onNewsAndUpdatesClick() } }

    /**
     * Looks up the fragment already placed at R.id.account_selector. When none is found, nothing
     * happens. commit schedules the show transaction rather than running it immediately.
     */
    private fun addAccountSelectorFragment() {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentById(R.id.account_selector)
        fragment?.let {
            val ft = fm.beginTransaction()
            ft.show(it)
            ft.commit()
        }
    }

    companion object {
        /**
         * Builds an explicit Intent for this activity with no extras or flags.
         */
        fun start(context: Context) = context.startActivity(
                Intent(context, NotificationsLandingActivity::class.java)
            )
    }
}
