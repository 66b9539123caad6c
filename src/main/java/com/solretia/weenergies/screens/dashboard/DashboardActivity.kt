/*
 * Hosts the dashboard: a bottom tab bar, a fragment container, an account selector fragment,
 * pull-to-refresh and sign-out. configureKodein wires DashboardViewModel, its Navigator, the view
 * models of each tab's fragments, and an auth service built with this activity. In onCreate each
 * view model stream is bound to a view and each navigator event to a launched screen or dialog;
 * tab taps go through selectTab to the view model, whose selected item then swaps the fragment.
 * The handleTabSelections flag keeps tab changes made in code from looping back as taps. Deep
 * links come from the launching intent and onNewIntent and are removed from the intent as they are
 * read.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment
import com.solretia.weenergies.screens.outages.OutagesFragment
import com.solretia.weenergies.screens.overview.OverviewFragment
import com.solretia.weenergies.screens.settings.user.UserSettingsFragment
import com.solretia.weenergies.screens.stormmode.StormModeFragment
import com.solretia.weenergies.screens.usage.UsageFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.browser.customtabs.CustomTabsIntent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import arrow.core.Either
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityDashboardBinding
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.FrcActionNavigator
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.models.putDeepLink
import com.solretia.weenergies.models.removeDeepLink
import com.solretia.weenergies.screens.appointments.ScheduleAppointmentActivity
import com.solretia.weenergies.screens.apptour.AppTourActivity
import com.solretia.weenergies.screens.billdetails.BillDetailViewModel
import com.solretia.weenergies.screens.billdetails.CostChartViewModel
import com.solretia.weenergies.screens.billdetails.DollarLimitAlertCardViewModel
import com.solretia.weenergies.screens.dashboard.DashboardViewModel.Navigator
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.moveorders.manage.ManageServiceActivity
import com.solretia.weenergies.screens.outages.EmergencyNumbersViewModel
import com.solretia.weenergies.screens.outages.OutageStatusViewModel
import com.solretia.weenergies.screens.outages.OutageSummaryViewModel
import com.solretia.weenergies.screens.outages.OutageUpToDateViewModel
import com.solretia.weenergies.screens.outages.OutagesViewModel
import com.solretia.weenergies.screens.overview.BannerCardViewModel
import com.solretia.weenergies.screens.overview.BannerPaymentArrangementViewModel
import com.solretia.weenergies.screens.overview.CongratsPaperFreeViewModel
import com.solretia.weenergies.screens.overview.ContextualCardViewModel
import com.solretia.weenergies.screens.overview.ManageServiceCardViewModel
import com.solretia.weenergies.screens.overview.OutageCardViewModel
import com.solretia.weenergies.screens.overview.OverviewBudgetBillingCardViewModel
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import com.solretia.weenergies.screens.overview.OverviewPaymentOptionsDialogViewModel
import com.solretia.weenergies.screens.overview.OverviewPromoteEnergyEfficiencyCardViewModel
import com.solretia.weenergies.screens.overview.OverviewViewModel
import com.solretia.weenergies.screens.overview.PaymentArrangementCardViewModel
import com.solretia.weenergies.screens.overview.PaymentOptionsCardViewModel
import com.solretia.weenergies.screens.overview.ServiceAppointmentsCardViewModel
import com.solretia.weenergies.screens.overview.ServiceChoiceCardViewModel
import com.solretia.weenergies.screens.paperfree.PaperFreeBillingActivity
import com.solretia.weenergies.screens.paymentarrangements.PayArrangementEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity
import com.solretia.weenergies.screens.settings.user.UserSettingsViewModel
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsLandingActivity
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.screens.stormmode.StormModeViewModel
import com.solretia.weenergies.screens.usage.BillComparisonViewModel
import com.solretia.weenergies.screens.usage.EnergyChartViewModel
import com.solretia.weenergies.screens.usage.PromoteEnergyEfficiencyCardViewModel
import com.solretia.weenergies.screens.usage.UsageSummaryCardViewModel
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.AuthServiceHost
import com.solretia.weenergies.service.impl.AppAuthAuthService
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.view.AppTourDialogFragment
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.GenericDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * A new fragment is built on each call; the Outages case matches by type, so both the Electric and
 * the Gas item open OutagesFragment.
 */
internal fun NavigationItem.toNewFragment(): Fragment = when (this) {
  NavigationItem.Overview -> OverviewFragment()
  NavigationItem.Usage -> UsageFragment()
  NavigationItem.Bill -> BillDetailsFragment()
  is NavigationItem.Outages -> OutagesFragment()
  NavigationItem.More -> UserSettingsFragment()
  NavigationItem.StormMode -> StormModeFragment()
}

/**
 * Intent extra key for the paper-free auto-enrollment flag; start writes it and configureKodein
 * binds it, both through the same literal text.
 */
const val AUTO_ENROLLED_PAPER_FREE = "autoEnrolledIntoPaperFree"

/**
 * Listens to its own tab bar and supplies hostActivity and customTabsIntent as the
 * AuthServiceHost; AppAuthAuthService also receives this activity as a constructor argument.
 */
class DashboardActivity: BaseMvvmActivity<DashboardViewModel>(),
    TabLayout.OnTabSelectedListener,
    AuthServiceHost {

    companion object {
        /**
         * With CLEAR_TOP and SINGLE_TOP an existing dashboard in the task is kept, the activities
         * above it are finished, and the intent goes to onNewIntent instead of creating another
         * instance; a new instance handles the deep link in onCreate instead.
         */
        fun start(context: Context, deepLink: DeepLink = DeepLink.NONE, autoEnrolledPaperFree: Boolean = false) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putDeepLink(deepLink)
            intent.putExtra("autoEnrolledIntoPaperFree", autoEnrolledPaperFree)
            context.startActivity(intent)
        }

        /**
         * The three screens are started one after another, so the enrollment screen ends up above
         * payment options, which sits above the dashboard.
         */
        fun startPayArrangementEnrollFlow(context: Context) {
            start(context)
            PaymentOptionsActivity.start(context)
            PayArrangementEnrollmentActivity.start(context)
        }

        /**
         * NEW_TASK lets this start from a context that is not an activity; no deep link or
         * paper-free extra is added.
         */
        fun startOverview(context: Context) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override val hostActivity: Activity = this
    /**
     * Created on first use; NONE skips synchronization, so first access must come from a single
     * thread such as the main thread.
     */
    override val binding: ActivityDashboardBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityDashboardBinding.inflate(layoutInflater) }
    /**
     * Resolved lazily from Kodein through the DashboardViewModel binding in configureKodein.
     */
    override val viewModel: DashboardViewModel by instance()

    private val loadingSpinner = LoadingSpinnerDecorator(this) { onLoadingFinished() }

    /**
     * False while this class selects or rebuilds tabs itself, so TabLayout callbacks fired by
     * those changes are not sent to the view model as user choices.
     */
    private var handleTabSelections = true

    private lateinit var signOutButton: Button
    private lateinit var navigationBar: TabLayout
    private lateinit var swipeRefresher: SwipeRefreshLayout

    override fun Kodein.Builder.configureKodein() {
        bindBooleanExtra("autoEnrolledIntoPaperFree")
        bindViewModel<AccountSelectorChangeTrackerViewModel> {
            AccountSelectorChangeTrackerViewModel()
        }
        bindViewModel<DashboardViewModel> {
            // Arguments are positional and follow the view model's constructor order; the
            // thirteenth is the scheduler bound under the IO_SCHEDULER tag. The deep link is read,
            // then the activity's intent is replaced with the result of removeDeepLink.
            DashboardViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance("IO_SCHEDULER"), instance(), instance(),
                                intent.getDeepLink().also {
                                    this@DashboardActivity.intent = intent.removeDeepLink()
                                }
            )
        }
        bindViewModel<AccountSelectorViewModel>(factory = ACCOUNT_SELECTOR_VIEW_MODEL)

        // overview related view models
        bindViewModel<OverviewViewModel>(factory = OverviewViewModelProvider)
        bindViewModel<ContextualCardViewModel>(factory = ContextualCardViewModelProvider)
        bindViewModel<BannerPaymentArrangementViewModel>(factory = BannerPaymentArrangementViewModelProvider)
        bindViewModel<BannerCardViewModel>(factory = BannerCardViewModelProvider)
        bindViewModel<ServiceChoiceCardViewModel>(factory = ServiceChoiceCardViewModelProvider)
        bindViewModel<StormModeViewModel>(factory = StormModeViewModelBinding)
        bindViewModel<OutageCardViewModel>(factory = OutageCardBinding)
        bindViewModel<CongratsPaperFreeViewModel>(factory = CongratsPaperFreeBinding)
        bindViewModel<PaymentArrangementCardViewModel>(factory = PaymentArrangementCardBinding)
        bindViewModel<OverviewPromoteEnergyEfficiencyCardViewModel>(factory = OverviewPromoteEnergyEfficiencyCardBinding)
        bindViewModel<ServiceAppointmentsCardViewModel>(factory = ServiceAppointmentsCardBinding)
        bindViewModel<ManageServiceCardViewModel>(factory = ManageServiceCardBinding)
        bindViewModel<OverviewBudgetBillingCardViewModel>(factory = OverviewBudgetBillingCardBinding)
        bindViewModel<PaymentOptionsCardViewModel>(factory = PaymentOptionsCardBinding)

        // usage related view models
        bindViewModel<CostChartViewModel>(factory = CostChartViewModelBinding)
        bindViewModel<EnergyChartViewModel>(factory = EnergyChartViewModelBinding)
        bindViewModel<DollarLimitAlertCardViewModel>(factory = DollarLimitAlertCardViewModelBinding)
        bindViewModel<UsageSummaryCardViewModel>(factory = UsageSummaryCardViewModelBinding)
        bindViewModel<BillComparisonViewModel>(factory = BillComparisonViewModelBinding)
        bindViewModel<PromoteEnergyEfficiencyCardViewModel>(factory = PromoteEnergyEfficiencyCardViewModelBinding)

        // bills view models
        bindViewModel<BillDetailViewModel>(factory = BillDetailViewModelBinding)

        // outage view models
        bindViewModel<OutagesViewModel>(factory = OutagesViewModelBinding)
        bindViewModel<OutageStatusViewModel>(factory = OutageStatusViewModelBinding)
        bindViewModel<OutageSummaryViewModel>(factory = OutageSummaryViewModelBinding)
        bindViewModel<EmergencyNumbersViewModel>(factory = EmergencyNumbersViewModelBinding)
        bindViewModel<OutageUpToDateViewModel>(factory = OUTAGE_UP_TO_DATE_VIEW_MODEL)

        // auth service, hosted by this activity
        bind<AppAuthAuthService>() with singleton {
            AppAuthAuthService(instance(), instance(), this@DashboardActivity, instance())
        }
        bind<AuthService>() with singleton { instance<AppAuthAuthService>() }
        bind<OverviewViewModel.Navigator>() with singleton(creator = OVERVIEW_VIEW_MODEL_NAVIGATOR)
        bind<DashboardViewModel.Navigator>() with singleton(creator = DASHBOARD_VIEW_MODEL_NAVIGATOR)
        // Banner card actions go to the dashboard navigator, which this activity follows.
        bind<FrcActionNavigator>() with singleton { instance<DashboardViewModel.Navigator>() }

        // settings view models
        bindViewModel<UserSettingsViewModel>(factory = USER_SETTINGS_VIEW_MODEL)

        // dialog view models
        bindViewModel<OverviewDisconnectionsDialogViewModel> { OverviewDisconnectionsDialogViewModel() }
        bindViewModel<OverviewPaymentOptionsDialogViewModel>(factory = OVERVIEW_PAYMENT_OPTIONS_DIALOG_VIEW_MODEL)
    }

    /**
     * A getter, so AuthServiceHost.getCustomTabsIntent builds a new intent on every read.
     */
    override val customTabsIntent: CustomTabsIntent
        get() = AuthServiceHost.getCustomTabsIntent(this)

    /**
     * The lateinit views are assigned here and read in onCreate, so this must have run before
     * onCreate's body touches them; the toolbar, when present, and the bar are then adjusted for
     * edge-to-edge layout.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        signOutButton = binding.signOutButton
        navigationBar = binding.navigationBar
        swipeRefresher = binding.swipeRefresher

        signOutButton.setOnClickListener { onSignOutClick() }
        toolbar?.adaptTopViewToEdgeToEdge()
        navigationBar.adaptBottomViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLoadingSpinnerDelayHide(500L)

        loadingSpinner.bind()
        swipeRefresher.setColorSchemeResources(R.color.accent)
        swipeRefresher.setOnRefreshListener { viewModel.onSwipeRefresh() }
        // Returning true means the child can still scroll up, which keeps the pull from starting a
        // refresh; -1 checks the upward direction, and a null child gives false, so a pull then
        // refreshes.
        swipeRefresher.setOnChildScrollUpCallback { _, child ->
            (child?.canScrollVertically(-1) ?: false)
        }
        // Taps and reselections reach selectTab through this listener.
        navigationBar.addOnTabSelectedListener(this)

        // Each subscribe ties one view model stream or navigator event to a view change, a dialog
        // or a launched screen.
        viewModel.apply {
            subscribe(live("Swipe refresher enabled") { getSwipeRefresherEnabled() }) { it.handle { swipeRefresher.isEnabled = it } }
            subscribe(live("Navigation tabs") { getNavigationTabs() }) { it.handle { showTabs(navigationBar, it) } }
            // After the fragment is swapped, the account selector fragment is asked to scroll to
            // its selected account.
            subscribe(live("Selected navigation item") { getSelectedNavigationItem() }) { it.handle { handleNavigationItemSelected(it); handleSelectorScroll() } }
            subscribe(live("Toolbar visibility") { getToolbarVisibility() }) { it.handle { toolbar?.visibility = it } }
            subscribe(live("Navigation visibility") { getBottomNavBarVisibility() }) { it.handle { navigationBar.visibility = if(it) View.VISIBLE else View.GONE} }
            subscribe(live("signOutButton") { getSignOutButtonVisibility() }) { it.handle { signOutButton.visibility = it } }
            subscribe(live("Toolbar title") { getToolbarTitle() }) { it.handle { toolbar?.title = this@DashboardActivity.getString(it) } }
            // The whole result is passed on, and handleSelectorVisibility unwraps it.
            subscribe(live("Account selector visible") { getAccountSelectorVisible() }) { handleSelectorVisibility(it) }
            subscribe(navigator.live(HideRefreshSpinnerPublisher)) { it.handle { swipeRefresher.isRefreshing = false } }
            subscribe(navigator.live(EditProfilePublisher)) { EditProfileActivity.start(this@DashboardActivity) }
            subscribe(navigator.live(NotificationsPublisher)) { NotificationsLandingActivity.start(this@DashboardActivity) }
            subscribe(navigator.live(PaperFreePublisher)) { PaperFreeBillingActivity.start(this@DashboardActivity) }
            subscribe(navigator.live { payLatestBill }) { it.handle { MakePaymentActivity.start(this@DashboardActivity, it) } }
            subscribe(navigator.live(ShowAppTourDialogPublisher)) { it.handle { AppTourDialogFragment().show(supportFragmentManager, null) } }
            // The dialog's value stream is subscribed on the activity's disposables, and only a
            // true answer opens profile editing.
            subscribe(navigator.live(ShowContactInformationUpdatesPublisher)) { it.handle {
                val dialog = GenericDialogFragment(
                        this@DashboardActivity,
                        StringResource(R.string.update_contact_info_title),
                        StringResource(R.string.update_contact_info_content),
                        StringResource(R.string.update_contact_info_primary_cta),
                        null,
                        R.drawable.ic_contact
                )
                dialog.show(supportFragmentManager, "Contact Info Updates Dialog")
                this@DashboardActivity.disposables += dialog.value.subscribe { updateContact ->
                    if (updateContact) EditProfileActivity.start(this@DashboardActivity)
                }
            } }
            subscribe(navigator.live(GotoAppTourPublisher)) { it.handle { AppTourActivity.start(this@DashboardActivity) }}
            subscribe(navigator.live(GotoScheduleAppointmentPublisher)) { it.handle { ScheduleAppointmentActivity.start(this@DashboardActivity) } }
            subscribe(navigator.live(GoToMoveOrdersPublisher)) { it.handle { ManageServiceActivity.start(this@DashboardActivity) } }
            // The sign-out flow in the view model emits here; the screen takes no action on it.
            subscribe(navigator.live(NoActionPublisher)) { it.handle { } }
            // Banner actions switch tabs through the view model instead of selecting a tab here,
            // so the bar and fragment follow the usual selection path.
            subscribe(navigator.live(ActionMyBillPublisher)) { it.handle { viewModel.navigationItemSelected(NavigationItem.Bill) } }
            subscribe(navigator.live(ActionUsagePublisher)) { it.handle { viewModel.navigationItemSelected(NavigationItem.Usage) } }
            // Outages goes through navigateToOutagesPage, which picks the gas or electric item
            // from the selected account.
            subscribe(navigator.live(ActionOutagePublisher)) { it.handle { viewModel.navigateToOutagesPage() } }
            subscribe(navigator.live(ActionSettingsPublisher)) { it.handle { viewModel.navigationItemSelected(NavigationItem.More) } }
            subscribe(navigator.live(ActionMakePaymentPublisher)) { it.handle { MakePaymentActivity.start(this@DashboardActivity, it) } }
            subscribe(navigator.live(ActionCallSupportPublisher)) { it.handle { CallSupportDialogFragment(it).show(supportFragmentManager, null) } }
            subscribe(navigator.live(ActionOpenWebpagePublisher)) { it.handle { WebActivity.start(this@DashboardActivity, it) } }
        }

        // The link is taken off the intent as it is read; triggerDeepLink ignores DeepLink.NONE
        // and storm mode.
        viewModel.triggerDeepLink(intent.getDeepLink().also {
            intent = intent.removeDeepLink()
        })
    }

    override fun onPause() {
        super.onPause()
        // Ends the trace event the view model started for the current tab.
        viewModel.onDashboardPaused()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        selectTab(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Not needed
    }

    /**
     * Reselecting a tab sends the same item again; distinctUntilChanged in the view model drops
     * the repeat for the UI streams, but navigationItemSelected still resets the bill selection to
     * 0.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        selectTab(tab)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The running dashboard is reused for new intents (single top), so onCreate is not
        // called again and the deep link has to be triggered here.
        viewModel.triggerDeepLink(intent.getDeepLink().also { setIntent(intent.removeDeepLink()) })
    }

    /**
     * The tag is the holder set in showTabs; a holder with no type forwards nothing, and nothing
     * happens while handleTabSelections is false.
     */
    private fun selectTab(tab: TabLayout.Tab) {
        if (handleTabSelections) {
            val holder = tab.tag as NavigationTabViewHolder
            holder.type?.run{ viewModel.navigationItemSelected(this) }
        }
    }

    /**
     * Rebuilds every tab from scratch, then selects the tab at selected.index. The flag stays
     * false throughout, so removeAllTabs, addTab and select are not reported as taps. Each
     * accessibility description gets the tab name, its 1-based position and the tab count, for
     * example 2 and 5 for the second of five tabs.
     */
    private fun showTabs(tabLayout: TabLayout, tabState: Pair<List<NavigationItem>, NavigationItem>) {
        handleTabSelections = false
        val (navigationItems, selected) = tabState
        tabLayout.removeAllTabs()
        navigationItems
                .forEachIndexed { i, item ->
                    // Inflate the tab view and bind a view holder to the navigation item.
                    val tabView = LayoutInflater.from(this).inflate(R.layout.dashboard_navigation_tab, tabLayout, false)
                    val holder = NavigationTabViewHolder(tabView).apply{
                        bind(item)
                    }
                    // Add the tab with the view holder as its tag, and describe the item position
                    // in the tab layout for accessibility.
                    val tab = tabLayout.newTab()
                    tab.customView = tabView
                    tab.tag = holder
                    tabLayout.addTab(tab)
                    tabView.setTabViewAccessibility(StringResource(R.string.bottom_nav_index_content_description,
                            item.tabName, i + 1, navigationItems.size))
                }
        // If selected.index is outside the tabs, getTabAt returns null and no tab is selected.
        tabLayout.getTabAt(selected.index)?.select()
        handleTabSelections = true
    }

    /**
     * Brings the bar in line with an item chosen anywhere, such as a deep link or a banner action,
     * by selecting only a matching tab that is not already selected, with the flag blocking the
     * resulting callback. The container's fragment is then replaced with a new one for the item.
     * An item with no tab, such as StormMode, selects no tab but still gets its fragment.
     */
    private fun handleNavigationItemSelected(item: NavigationItem) {
        handleTabSelections = false
        for(i in 0 until navigationBar.tabCount) {
            val tab = navigationBar.getTabAt(i)
            tab?.apply{
                val holder = tag as NavigationTabViewHolder
                if (holder.type == item && !isSelected) {
                    select()
                }
            }
        }
        handleTabSelections = true
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, item.toNewFragment())
        transaction.commit()
    }

    /**
     * The selector fragment is shown or hidden rather than removed, so it stays attached across
     * tabs; if the layout holds no such fragment, nothing happens.
     */
    internal fun handleSelectorVisibility(visibleResult: Either<UIError, Boolean>) {
        visibleResult.handle {
            val fragmentManager = supportFragmentManager
            val fragment = fragmentManager.findFragmentById(R.id.account_selector)
            if (fragment !== null) {
                fragmentManager.beginTransaction().apply {
                    when(it) {
                        true -> show(fragment)
                        false -> hide(fragment)
                    }
                }.commit()
            }
        }
    }

    /**
     * The safe cast makes this do nothing when the container holds no AccountSelectorFragment.
     */
    private fun handleSelectorScroll() {
        (supportFragmentManager.findFragmentById(R.id.account_selector) as? AccountSelectorFragment)
                ?.scrollToSelectedAccount()
    }

    /**
     * The description is resolved from the host's context each time the node info is built,
     * replacing the one set by the default delegate.
     */
    private fun View.setTabViewAccessibility(contentDescription: StringResource) {
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = host.context.getString(contentDescription)
            }
        }
    }

    /**
     * Called by the loading spinner decorator; forwards to the view model inside throttle.
     */
    internal fun onLoadingFinished() {
        throttle {
            viewModel.onLoadingFinished()
        }
    }

    /**
     * The answer stream is subscribed before the dialog is shown; only a true answer reaches the
     * view model, so onConfirmSignOutClick always receives true from here.
     */
    private fun onSignOutClick() {
        val dialog = ConfirmationDialogFragment.newInstance(
                this,
                StringResource(R.string.dashboard_signout_message),
                StringResource.EMPTY,
                StringResource(R.string.dashboard_signout_positive),
                StringResource(R.string.dashboard_signout_negative)
        )
        disposables += dialog.answer.subscribe { signOut ->
            throttle { if (signOut) viewModel.onConfirmSignOutClick(signOut) }
        }
        throttle { dialog.show(supportFragmentManager, null) }
    }

}
