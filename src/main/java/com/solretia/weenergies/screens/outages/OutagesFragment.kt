/*
 * Drives the outages screen by subscribing to the navigator streams of two injected view models
 * and turning each event into a dialog, an activity launch or a scroll reset. Any Left result goes
 * to onErrorSubmitted. A gas-only flag chooses between the regular outage content and a two-page
 * gas-leak pager with tabs. setupTabs sets up that pager, and updatePagerHeightForChild resizes it
 * to fit the selected page. Every resume clears the outages cache and refreshes the view model.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.graphics.Typeface
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import arrow.core.Either
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentOutagesBinding
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.screens.stormmode.StormModeSafetyInfoActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.screens.web.WebActivityVariant
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.GenericDialogFragment
import com.solretia.weenergies.view.SquareCardView
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

class OutagesFragment : BaseMvvmFragment() {

    private lateinit var scrollContainer: NestedScrollView
    private lateinit var gasOnlyHiddenGroup: Group
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var viewMap: SquareCardView
    private lateinit var viewSafetyInfo: SquareCardView
    /**
     * Stays null until setupTabs runs, which happens only for gas-only accounts.
     */
    private var tabAdapter: GasLeakFragmentAdapter? = null

    override val layoutResourceId: Int = R.layout.fragment_outages
    override val viewModel: OutagesViewModel by instance()
    override val binding: FragmentOutagesBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentOutagesBinding.bind(requireView())
    }
    /**
     * A second view model, used only for its navigator's outage enrollment campaign event.
     */
    private val viewModelOutages: OutageUpToDateViewModel by instance()
    override val statusBarStyle: StatusBarStyle = StatusBarStyle.LIGHT

    override fun setViewBindings() {
        super.setViewBindings()
        scrollContainer = binding.scrollViewContainer
        gasOnlyHiddenGroup = binding.gasOnlyHiddenGroup
        viewPager = binding.gasLeakViewPager
        tabLayout = binding.gasLeakTabLayout
        viewMap = binding.viewMapButton
        viewSafetyInfo = binding.viewSafetyInfoButton
        // Clicks pass through throttle before they reach the view model, which answers through the
        // navigator streams subscribed in onViewCreated.
        viewMap.setOnClickListener { throttle { viewModel.onViewMapClick() } }
        viewSafetyInfo.setOnClickListener { throttle { viewModel.onViewSafetyInfoClick() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelOutages.navigator.live { showOutageEnrollmentCampaign }.subscribe { result ->
            when (result) {
                is Either.Right -> showEnrollOutageAlert()
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
        // The unchecked cast is needed because getOrPut's result is cast to the Either type that
        // the subscription below expects.
        @Suppress("UNCHECKED_CAST")
        val gasOnlyAccount = viewModel.getOrPut("Gas-only account") {
            // Flowable.defer postpones reading viewModel.gasOnlyAccount until the live data is
            // subscribed, not when it is built.
            PublisherLiveData(Flowable.defer { viewModel.gasOnlyAccount })
        } as PublisherLiveData<Either<UIError, Boolean>>
        // Gas-only accounts get the gas leak tabs instead of the outage content
        gasOnlyAccount.subscribe { result ->
            when (result) {
                is Either.Right -> {
                    // Destructuring the Right case yields its Boolean value through component1.
                    val (isGasOnly) = result
                    if (!isGasOnly){
                        gasOnlyHiddenGroup.visibility = View.VISIBLE
                        viewPager.visibility = View.GONE
                        tabLayout.visibility = View.GONE
                    } else{
                        gasOnlyHiddenGroup.visibility = View.GONE
                        viewPager.visibility = View.VISIBLE
                        tabLayout.visibility = View.VISIBLE
                        // The tab setup runs only on the gas-only branch, after the pager has been
                        // made visible.
                        setupTabs()
                    }
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
        viewModel.navigator.live { viewMap }.subscribe { result ->
            when (result) {
                is Either.Right -> {
                    // The Right value is a string resource id, resolved with getString into the
                    // URL that opens in the outages web variant.
                    val (urlId) = result
                    WebActivity.start(requireContext(), getString(urlId), WebActivityVariant.OUTAGES)
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
        viewModel.navigator.live { goToSafetyInfo }.subscribe { result ->
            when (result) {
                is Either.Right -> {
                    StormModeSafetyInfoActivity.start(requireContext())
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
        viewModel.navigator.live { resetScrollPosition }.subscribe { result ->
            when (result) {
                is Either.Right -> {
                    // The scroll is skipped when the container is already at the top, so a scrollY
                    // of 0 causes no work.
                    if (this.scrollContainer.scrollY != 0) {
                        this.scrollContainer.fullScroll(View.FOCUS_UP)
                    }
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    private fun showEnrollOutageAlert() {
        val dialog =
                GenericDialogFragment(
                        requireContext(),
                        StringResource(R.string.outage_enrollment_campaign_modal_title),
                        StringResource(R.string.outage_enrollment_campaign_modal_content),
                        StringResource(R.string.outage_enrollment_campaign_modal_update_notifications),
                        StringResource(R.string.dismiss),
                        R.drawable.ic_notification_circle
                )


        dialog.show(childFragmentManager, "Outage Enrollment Campaign Dialog")
        // dialog.value emits the user's choice from the dialog, and only true opens the outage
        // notification settings. The subscription is added to disposables.
        disposables += dialog.value.subscribe({ success ->
            if (success) {
                // Uses the dialog's own context to start the activity.
                NotificationsOutagesActivity.start(dialog.requireContext())
            }
        })
    }
    override fun onResume() {
        super.onResume()
        // Runs the cache clear first and then refresh, on every resume, including a return from
        // the web, safety info or notifications screens.
        viewModel.clearOutagesCache()
        viewModel.refresh()
    }

    private fun setupTabs() {
        // Takes the pager out of nested scrolling with the surrounding scroll container.
        viewPager.isNestedScrollingEnabled = false
        tabAdapter =
                GasLeakFragmentAdapter(
                        requireActivity(),
                        listOf<BaseMvvmFragment>(GasLeakTipsFragment(), SafetyBasicsFragment())
                )
        // With only two pages, a limit of 1 keeps both page fragments created, so the page
        // selected later already has a view to measure.
        viewPager.offscreenPageLimit = 1

        // The callback is registered before the adapter is set. On each selection it reads that
        // page fragment's view, which may still be null if the fragment has not created it, and
        // resizes the pager to fit.
        viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        (viewPager.adapter as GasLeakFragmentAdapter).items[position].view?.let { view ->
                            updatePagerHeightForChild(view, viewPager)
                        }
                    }
                }
        )

        viewPager.adapter = tabAdapter

        // With autoRefresh set to true, the mediator reruns this tab setup whenever the adapter's
        // data changes. Position 0 starts bold because it is the tab selected at first, and every
        // other position gets normal weight.
        TabLayoutMediator(
                tabLayout,
                viewPager,
                /* autoRefresh = */ true
                    ) { tab, position ->
                    if(position == 0) {
                        val view = TextView(requireContext(), null, 0, R.style.GasLeakTab)
                        view.setTypeface(null, Typeface.BOLD)
                        view.text = getString(R.string.gas_leak_tab_tips)
                        tab.customView =view
                    } else   {
                        val view = TextView(requireContext(), null, 0, R.style.GasLeakTab)
                        view.setTypeface(null, Typeface.NORMAL)
                        view.text = getString(R.string.gas_leak_tab_safety_basics)
                        tab.customView =view
                    }
                }
                .attach()

        // Swaps bold and normal weight as the selection changes. This relies on each tab's
        // customView being the TextView set by the mediator above.
        tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        (tab?.customView as TextView).setTypeface(null, Typeface.BOLD)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        (tab?.customView as TextView).setTypeface(null, Typeface.NORMAL)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}

                }
        )
    }

    /**
     * post defers the measuring until the child has been laid out and its width is known.
     * Measuring at that exact width with an unspecified height gives the content's natural height.
     * For example, a page whose content measures 800px inside a pager 500px tall sets the pager
     * height to 800. Reassigning layoutParams triggers a new layout, and this is skipped when the
     * heights already match.
     */
    fun updatePagerHeightForChild(view: View, pager: ViewPager2) =
            view.post {
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                if (pager.layoutParams.height != view.measuredHeight) {
                    pager.layoutParams =
                        pager.layoutParams.also { lp -> lp.height = view.measuredHeight }
                }
            }
}
