/*
 * Shows storm-mode safety information as two swipeable pages, before an outage and during one,
 * with a tab strip above them and a footer link below. The StormModeViewModel comes from Kodein
 * and is held in this activity's ViewModelStore. onCreate builds the pager and tabs, then
 * subscribes to three view-model streams: outage status, which can move the pager to the second
 * page, and two navigator streams that open a web page or the emergency kit dialog. Every Left
 * value from these streams goes to onErrorSubmitted. The lateinit views must be assigned by
 * setViewBindings before onCreate reaches setupTabs.
 */
package com.solretia.weenergies.screens.stormmode

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import arrow.core.Either
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityOutageSafetyInfoBinding
import com.solretia.weenergies.screens.outages.GasLeakFragmentAdapter
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.setClickableSpanUnderline
import com.solretia.weenergies.utils.wrapFactory
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class StormModeSafetyInfoActivity : BaseMvvmActivity<StormModeViewModel>() {
  companion object {
    /**
     * Sends no extras, so the screen starts on the first page unless the outage stream reports an
     * outage.
     */
    fun start(context: Context) {
      context.startActivity(Intent(context, StormModeSafetyInfoActivity::class.java))
    }
  }

  override val viewModel: StormModeViewModel by instance()
  /**
   * Inflated on first access without any locking, so it must only be read from the main thread.
   */
  override val binding: ActivityOutageSafetyInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityOutageSafetyInfoBinding.inflate(layoutInflater)
  }
  private lateinit var safetyInfoViewPager: ViewPager2
  private lateinit var safetyInfoTabLayout: TabLayout
  private lateinit var footerMessage: TextView
  /**
   * Stays null until setupTabs runs.
   */
  private var tabAdapter: GasLeakFragmentAdapter? = null
  val navigator: StormModeViewModel.Navigator = StormModeViewModel.Navigator()

  override fun Kodein.Builder.configureKodein() {
    // Fills the view model's nine constructor parameters with Kodein instances, each resolved by
    // its parameter type.
    val factory: DKodeinAware.() -> StormModeViewModel = {
      StormModeViewModel(
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance()
      )
    }
    val owner = this@StormModeSafetyInfoActivity
    // The view model is kept in the activity's ViewModelStore so it survives configuration changes
    bind<StormModeViewModel>() with provider {
      // If wrapFactory returns null, the activity's default factory is used instead.
      ViewModelProvider(owner, wrapFactory(factory) ?: owner.defaultViewModelProviderFactory)
          .get(StormModeViewModel::class)
    }
  }

  override fun setViewBindings() {
    super.setViewBindings()
    safetyInfoViewPager = binding.safetyInfoViewPager
    safetyInfoTabLayout = binding.safetyInfoTabLayout
    footerMessage = binding.footerMessage

    toolbar?.adaptTopViewToEdgeToEdge()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupTabs()
    footerMessage.setClickableSpanUnderline(
        StringResource(R.string.storm_mode_footer_before_outage),
        R.string.storm_mode_footer_before_outage_link
    ) {
      throttle { viewModel.onSafetyInformationLinkClick() }
    }

    @Suppress("UNCHECKED_CAST")
    val outageStatus = viewModel.getOrPut("Status outage") {
      PublisherLiveData(Flowable.defer { viewModel.outageInProcess })
    } as PublisherLiveData<Either<UIError, Boolean>>
    outageStatus.subscribe {
      when (it) {
        is Either.Right -> {
          // True moves the pager to index 1, the during-outage page. False leaves the current page
          // as it is.
          if (it.b) {
            safetyInfoViewPager.currentItem = 1
          }
        }
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    viewModel.navigator.live { openFooterInfoWebpage }.subscribe { urlResource ->
      run {
        when (urlResource) {
          is Either.Right -> {
            // The Right value is a string resource id, so it is turned into the URL text before
            // WebActivity opens.
            val url = urlResource.b.let { getString(it) }
            WebActivity.start(this, url)
          }
          is Either.Left -> {
            onErrorSubmitted(urlResource.a)
          }
        }
      }
    }
    viewModel.navigator.live { openEmergencyKitDialogFragment }.subscribe { openEmergencyKitDialogFragment ->
      run {
        when (openEmergencyKitDialogFragment) {
          is Either.Right -> {
            // Every Right value shows a new dialog fragment under this tag.
            StormModeEmergencyKitDialogFragment().show(supportFragmentManager, "Emergency Kit Dialog")
          }
          is Either.Left -> {
            onErrorSubmitted(openEmergencyKitDialogFragment.a)
          }
        }
      }
    }
  }

  private fun setupTabs() {
    safetyInfoViewPager.isNestedScrollingEnabled = false
    val items =
        listOf(
            OutageSafetyInfoFragment.newInstance(true),
            OutageSafetyInfoFragment.newInstance(false)
        )
    tabAdapter = GasLeakFragmentAdapter(this, items)
    safetyInfoViewPager.apply {
      // With only two pages, a limit of 1 keeps both fragments created, so the other page's view
      // usually exists when it is selected.
      offscreenPageLimit = 1
      registerOnPageChangeCallback(
          object : ViewPager2.OnPageChangeCallback() {
            // If the selected fragment has no view yet, the pager keeps its old height.
            override fun onPageSelected(position: Int) {
              super.onPageSelected(position)
              (adapter as GasLeakFragmentAdapter)
                  .items[position]
                  .view?.let { updatePagerHeightForChild(it, this@apply) }
            }
          }
      )
      // The adapter is set after the callback is registered, so the callback is in place before
      // pages are bound.
      adapter = tabAdapter
    }
    // Page 0 is selected first, so its label starts bold. The tab listener below moves the bold
    // style when the selection changes.
    TabLayoutMediator(safetyInfoTabLayout, safetyInfoViewPager, true) { tab, position ->
      if (position == 0) {
        val textView = TextView(this, null, 0, R.style.GasLeakTab).also { tv ->
          tv.setTypeface(null, Typeface.BOLD)
        }
        textView.text = getString(R.string.outage_safety_before_outage)
        tab.customView = textView
      } else {
        val textView = TextView(this, null, 0, R.style.GasLeakTab).also { tv ->
          tv.setTypeface(null, Typeface.NORMAL)
        }
        textView.text = getString(R.string.outage_safety_during_outage)
        tab.customView = textView
      }
    }.attach()

    safetyInfoTabLayout.addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
          override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.customView as TextView).setTypeface(null, Typeface.NORMAL)
          }

          override fun onTabReselected(tab: TabLayout.Tab?) {}
          override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.customView as TextView).setTypeface(null, Typeface.BOLD)
          }
        }
    )
  }

  // Resizes the pager to the measured height of the given page once it is laid out
  fun updatePagerHeightForChild(view: View, pager: ViewPager2): Boolean =
      view.post {
        // Measuring with the page's exact width and an unspecified height gives its natural
        // content height. For example, a page 1200 px tall in an 800 px pager makes the pager 1200
        // px tall.
        val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(wMeasureSpec, hMeasureSpec)

        // Layout params are reassigned only when the height differs, which avoids an extra layout
        // pass. The function returns View.post's result, not whether a resize happened.
        if (pager.layoutParams.height != view.measuredHeight) {
          pager.layoutParams =
              (pager.layoutParams)
                .also { lp -> lp.height = view.measuredHeight }
        }
      }
}
