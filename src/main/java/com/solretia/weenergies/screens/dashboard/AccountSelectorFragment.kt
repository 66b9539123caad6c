/*
 * Shows the user's accounts as a row of custom tabs and keeps that row in step with the view model
 * in both directions. configure subscribes to five view-model streams. The streams supply the tab
 * list, the selected index, scroll mode, indicator colour and top-padding handling. showTabs
 * rebuilds the tabs, and selectTab moves the selection. Tab taps travel back through the listener
 * to onAccountSelected. Every stream reports failures as Either.Left, which goes to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import arrow.core.Either
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentAccountSelectorBinding
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.CustomTabLayout
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class AccountSelectorFragment : BaseMvvmFragment() {

    override val viewModel: AccountSelectorViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_account_selector
    override val binding by viewBinding(FragmentAccountSelectorBinding::bind)

    lateinit var tabLayout: CustomTabLayout

    /**
     * Each tab's tag holds the view holder that showTabs created for it, so the listener can
     * restyle the tab without looking it up again.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tag = tab?.tag
            (tag as AccountSelectorTabViewHolder).setUnselected()
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val tag = tab?.tag
            (tag as AccountSelectorTabViewHolder).setSelected()
            // The position is the tab's index in the list most recently passed to showTabs.
            viewModel.onAccountSelected(tab!!.position)
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()

        tabLayout = binding.accountSelectorTablayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Scrolling runs before refresh, so the row first shows whichever tab is already selected.
        scrollToSelectedAccount()
        viewModel.refresh()
    }

    // Each stream is cached in the view model under its key and only created on first use.
    @Suppress("UNCHECKED_CAST")
    private fun configure(model: AccountSelectorViewModel) {
        (model.getOrPut("Accounts") {
            // defer reads the view model property only when the stream is subscribed, not when
            // this lambda builds the wrapper.
            PublisherLiveData(Flowable.defer { model.accountTabs })
        } as PublisherLiveData<Either<UIError, List<AccountSelectorTabItem>>>).subscribe {
            when (it) {
                is Either.Right -> showTabs(tabLayout, it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("SelectedAccount") {
            PublisherLiveData(Flowable.defer { model.selectedAccountTab })
        } as PublisherLiveData<Either<UIError, Int>>).subscribe {
            when (it) {
                is Either.Right -> selectTab(tabLayout, it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("Scrollability") {
            PublisherLiveData(Flowable.defer { model.shouldScroll })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Right -> tabLayout.tabMode = if (it.b) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("ShowIndicator") {
            PublisherLiveData(Flowable.defer { model.shouldShowIndicator })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Right -> tabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (it.b) R.color.brand_primary else R.color.transparent
                    )
                )
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("Should Disable Top Padding") {
            PublisherLiveData(Flowable.defer { model.disableTopPadding })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Right -> adaptTopViewToEdgeToEdge(tabLayout, it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    private fun showTabs(tabLayout: TabLayout, tabs: List<AccountSelectorTabItem>) {
        // Detaching the listener keeps the rebuild silent: adding the first tab to an empty layout
        // auto-selects it, and without this it would report account 0 to the view model.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        tabLayout.removeAllTabs()

        for (tabItem in tabs) {
            val tabView = LayoutInflater.from(tabLayout.context)
                .inflate(R.layout.account_selector_tab, tabLayout, false)
            val tabViewHolder = AccountSelectorTabViewHolder(tabView)
            tabViewHolder.bind(tabItem)

            val tab = tabLayout.newTab()
            tab.customView = tabView
            tab.tag = tabViewHolder

            tabLayout.addTab(tab)
        }

        // Reattached before selecting, so the change to the flagged tab does reach the view model.
        // For tabs [A, B*], A is auto-selected silently, then selecting B unselects A and calls
        // onAccountSelected(1).
        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // Stays -1 when no item is flagged, and getTabAt(-1) gives null. In that case the
        // auto-selected first tab stays selected and the view model is not notified.
        var targetIndex = -1
        for (index in tabs.indices) {
            if (tabs[index].isSelected) {
                targetIndex = index
                break
            }
        }
        selectTab(tabLayout, targetIndex)
    }

    private fun selectTab(tabLayout: TabLayout, index: Int) {
        val targetTab = tabLayout.getTabAt(index)
        // Returning early for a tab that is already selected avoids a redundant selection
        // callback. For example, if the flagged tab is the first one, no onAccountSelected call
        // follows a rebuild.
        if (targetTab == null || targetTab.isSelected) return
        targetTab.select()
    }

    fun scrollToSelectedAccount() {
        // An offset of 0 places the row exactly at the selected tab, and true also moves the
        // indicator there.
        tabLayout.setScrollPosition(tabLayout.selectedTabPosition, 0f, true)
    }
}
