/*
 * Shows the service choice plans screen: a pager of plan lists with matching tabs, and a body
 * section that changes with the user's enrollment state. Kodein supplies the view model through a
 * ViewModelProvider binding. In onCreate, each view model stream is stored under a string key with
 * getOrPut and wrapped in PublisherLiveData. Each result is then folded so that errors go to
 * onErrorSubmitted and values either update views or open screens, dialogs, a browser or a PDF
 * chooser. Button clicks, clickable spans and list callbacks go back to the view model, mostly
 * through throttle, and the view model answers through navigator events.
 */
package com.solretia.weenergies.screens.servicechoice

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import arrow.core.Either

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityServiceChoicePlansBinding
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.PdfUtils
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.ConfirmationDialogFragment

import io.reactivex.Flowable

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Fragment manager tag for the leave-app confirmation dialog shown before the support link opens
 * in a browser.
 */
private const val LAUNCH_BROWSER_TAG = "Launch Browser"

class ServiceChoiceActivity : BaseMvvmActivity<ServiceChoiceViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ServiceChoiceActivity::class.java))
        }
    }

    // | Child Views |
    private lateinit var plansViewPager: ViewPager2
    private lateinit var plansTabLayout: TabLayout
    /**
     * Nullable because setupTabs creates it; the safe calls below mean that while it is null,
     * submitted lists and scroll resets are dropped.
     */
    private var tabAdapter: ServiceChoicePlanTypeAdapter? = null
    private lateinit var statusLabel: ImageView
    private lateinit var body: TextView
    private lateinit var enrolledGroup: Group
    private lateinit var notEnrolledGroup: Group
    private lateinit var requestAnAppointmentButton: Button
    private lateinit var callScheduleButton: Button

    // | General |
    override val viewModel: ServiceChoiceViewModel by kodein.instance()

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityServiceChoicePlansBinding.inflate(layoutInflater)
    }

    /**
     * Bound in onCreate before any subscription, so loading state can reach it from the start.
     */
    private val loadingSpinner: LoadingSpinnerDecorator = LoadingSpinnerDecorator(this)

    /**
     * Lazy, so the dialog and its answer subscription are created once, on first show. A true
     * answer calls onScheduleOnlineConfirmed and a false answer does nothing. The title and
     * message both insert the short company name into their templates.
     */
    private val confirmLeaveAppDialog: ConfirmationDialogFragment by lazy {
        ConfirmationDialogFragment.newInstance(
            this,
            titleResId = StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
            messageResId = StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
            positiveResId = StringResource(R.string.leave_app_dialog_positive),
            negativeResId = StringResource(R.string.leave_app_dialog_negative))
            .apply {
                answer.subscribe {
                    if (it) {
                        viewModel.onScheduleOnlineConfirmed()
                    }
                }
            }
    }

    /**
     * The factory builds the view model from four Kodein-resolved instances, passed in constructor
     * order.
     */
    override fun Kodein.Builder.configureKodein() {
        val viewModelFactory: DKodeinAware.() -> ServiceChoiceViewModel = {
            ServiceChoiceViewModel(
                instance(),
                instance(),
                instance(),
                instance())
        }

        // Resolve the view model through the activity's ViewModelProvider so it survives configuration changes
        bind<ServiceChoiceViewModel>() with provider {
            // If wrapFactory returns null, the activity's default factory is used instead.
            ViewModelProvider(
                this@ServiceChoiceActivity,
                wrapFactory(viewModelFactory) ?: this@ServiceChoiceActivity.defaultViewModelProviderFactory)
                .get(ServiceChoiceViewModel::class)
        }
    }

    /**
     * Caches the child views from the binding and wires the two buttons; the schedule button's
     * handler asks the view model for the customer support call.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        plansViewPager = binding.plansViewPager
        plansTabLayout = binding.plansTabLayout
        statusLabel = binding.contentInclude.statusLabel
        body = binding.contentInclude.body
        enrolledGroup = binding.contentInclude.enrolledGroup
        notEnrolledGroup = binding.contentInclude.notEnrolledGroup
        requestAnAppointmentButton = binding.contentInclude.requestAnAppointmentButton
        callScheduleButton = binding.contentInclude.callScheduleButton

        requestAnAppointmentButton.setOnClickListener { onRequestAnAppointmentClicked() }
        callScheduleButton.setOnClickListener { onScheduleOnlineClicked() }

        // The toolbar is nullable, so the edge-to-edge adjustment runs only when a toolbar exists.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    // | Lifecycle |
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()
        // Runs before the subscriptions below, so tabAdapter already exists when the tab-info
        // stream delivers its first list.
        setupTabs()

        // Keying each stream with getOrPut reuses the same PublisherLiveData when the activity is
        // recreated against the same view model, and the cast restores the element type.
        viewModel.run {
            (viewModel.getOrPut("Service Choice Card Enrolled State") {
                // Flowable.defer reads the view model property only when the stream is subscribed,
                // not when the cache entry is built.
                PublisherLiveData(Flowable.defer { displayEnrolledState })
            } as PublisherLiveData<Either<UIError, Boolean>>)
                .subscribe { result ->
                    result.fold(::onErrorSubmitted, ::handleEnrollmentState)
                }

            (viewModel.getOrPut("Service Choice Tabs Info") {
                // Each inner list fills one pager page; the tab mediator labels index 0 as repair
                // and every later index as repair and replace.
                PublisherLiveData(Flowable.defer { planTabsInfo })
            } as PublisherLiveData<Either<UIError, List<List<UIServiceChoiceListItem>>>>)
                .subscribe { result ->
                    result.fold(::onErrorSubmitted) { tabAdapter?.submitList(it) }
                }

            (viewModel.getOrPut("Enrollment Label") {
                PublisherLiveData(Flowable.defer { enrollmentLabel })
            } as PublisherLiveData<Either<UIError, Pair<Int, Int>>>)
                .subscribe {
                    // The pair is destructured as a drawable resource for the icon and a string
                    // resource for its content description.
                    it.fold(::onErrorSubmitted) { (icon, description) ->
                        statusLabel.setImageResource(icon)
                        statusLabel.contentDescription = getString(description)
                    }
                }

            // Both this event and startEnrollmentFlow open ServiceChoicePlanActivity; here the
            // plan argument is null, while enrollment passes the chosen plan.
            navigator.live { showPlanDetailsScreen }.subscribe {
                it.fold(::onErrorSubmitted) {
                    ServiceChoicePlanActivity.start(this@ServiceChoiceActivity, null)
                }
            }

            navigator.live { startEnrollmentFlow }.subscribe {
                it.fold(::onErrorSubmitted) { plan ->
                    ServiceChoicePlanActivity.start(this@ServiceChoiceActivity, plan)
                }
            }

            // The event value is the phone number that the call-support dialog shows.
            navigator.live { showPhoneNumberModal }.subscribe {
                it.fold(::onErrorSubmitted) { phoneNumber ->
                    CallSupportDialogFragment(phoneNumber)
                        .show(supportFragmentManager, null)
                }
            }

            // Shows the lazily built dialog; a positive answer reports back through
            // onScheduleOnlineConfirmed.
            navigator.live { showConfirmLeaveAppDialog }.subscribe {
                it.fold(::onErrorSubmitted) {
                    confirmLeaveAppDialog.show(supportFragmentManager, LAUNCH_BROWSER_TAG)
                }
            }

            navigator.live { launchScheduleOnlineScreen }.subscribe {
                it.fold(::onErrorSubmitted) {
                    // Opens the support link from string resources in whatever app handles
                    // ACTION_VIEW for it.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.service_choice_support_link))))
                }
            }

            // The event carries a string resource id, which is resolved to text before it is
            // passed to PdfUtils.
            navigator.live { launchServiceDetailsPdf }.subscribe {
                it.fold(::onErrorSubmitted){
                    PdfUtils.openPdfChooser(this@ServiceChoiceActivity, getString(it))
                }
            }
        }
    }

    /**
     * Builds the plan adapter with callbacks into the view model, attaches it to the pager, links
     * the tabs, and keeps the selected tab label bold.
     */
    private fun setupTabs() {
        tabAdapter = ServiceChoicePlanTypeAdapter(
            planSelectedListener = { selectedPlan -> viewModel.selectPlan(selectedPlan) },
            callCustomerServiceListener = { viewModel.onCallCustomerSupportClick() },
        )

        plansViewPager.adapter = tabAdapter

        // On each page change, the newly selected page's scroll position is reset through the
        // adapter.
        plansViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabAdapter?.resetScroll(position)
                super.onPageSelected(position)
            }
        })

        // Each tab gets its own TextView as a custom view. The tab listener below casts customView
        // to TextView, so every tab must get one here.
        TabLayoutMediator(plansTabLayout, plansViewPager, true) { tab, position ->
            // The first tab starts out selected, so its label is bold
            val tabTextView = TextView(this, null, 0, R.style.WecTextView_Small_AccountSelector)
            if (position == 0) {
                tab.customView = tabTextView
                (tab.customView as TextView).setTypeface(null, Typeface.BOLD)
                (tab.customView as TextView).text = getString(R.string.repair)
            } else {
                tab.customView = tabTextView
                (tab.customView as TextView).setTypeface(null, Typeface.NORMAL)
                (tab.customView as TextView).text = getString(R.string.repair_and_replace)
            }
        }.attach()

        // Switches the label weight as the selection moves: bold on selection, normal on
        // unselection, and no change when a tab is reselected.
        plansTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).setTypeface(null, Typeface.BOLD)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })
    }

    /**
     * With true, the enrolled group and plain enrolled text are shown and the other group is
     * hidden. With false, the reverse holds and the text gets a clickable link.
     */
    private fun handleEnrollmentState(enrolled: Boolean) {
        if (enrolled) {
            enrolledGroup.visibility = VISIBLE
            notEnrolledGroup.visibility = GONE
            body.text = getString(R.string.service_choice_plan_description_enrolled)
        } else {
            notEnrolledGroup.visibility = VISIBLE
            enrolledGroup.visibility = GONE
            setUpNotEnrolledCopy()
        }
    }

    /**
     * Only the hyperlink substring of the not-enrolled description is clickable; taps are
     * throttled before onServiceDetailsClick runs.
     */
    private fun setUpNotEnrolledCopy() {
        body.setClickableSpan(R.string.service_choice_plan_description_not_enrolled,
            R.string.service_choice_plan_description_not_enrolled_hyperlink) {
            throttle { viewModel.onServiceDetailsClick() }
        }
    }

    /**
     * Both click handlers go through throttle so that rapid repeated taps are limited before they
     * reach the view model.
     */
    private fun onRequestAnAppointmentClicked() {
        throttle { viewModel.requestAppointmentOnline() }
    }

    private fun onScheduleOnlineClicked() {
        throttle { viewModel.onCallCustomerSupportClick() }
    }
}
