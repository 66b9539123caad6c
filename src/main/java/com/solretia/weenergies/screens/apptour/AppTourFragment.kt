/*
 * Runs an app tour as a horizontally paged list with a dots indicator, a tab bar, arrow buttons
 * and a done button, all kept in step by streams from the view model. Views are cached from the
 * binding and their click handlers wired first; onViewCreated then adds the scroll and tab
 * listeners and subscribes to six streams, each fetched from the view model by a string key
 * through getOrPut. Any user input, whether a settled scroll, a tab tap or an arrow, goes to the
 * view model as an index request or a navigation call. The currentPosition stream then moves the
 * list, dots and tab together, and a Left value on any stream goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.apptour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentAppTourBinding
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.dashboard.NavigationTabViewHolder
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptMarginEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.DotsView
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class AppTourFragment : BaseMvvmFragment(), TabLayout.OnTabSelectedListener {

    override val layoutResourceId = R.layout.fragment_app_tour

    override val binding by viewBinding(FragmentAppTourBinding::bind)

    override val viewModel by instance<AppTourViewModel>()

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var appTourContent: RecyclerView
    private lateinit var appTourDots: DotsView
    private lateinit var navigationBar: TabLayout
    private lateinit var rightArrow: ImageView
    private lateinit var leftArrow: ImageView
    private lateinit var doneButton: TextView
    private lateinit var closeButton: View

    /**
     * Copies the binding's views into the lateinit fields and wires the click handlers.
     * onViewCreated and the listeners read these fields, so this must have run before they do.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        appTourContent = binding.appTourContent
        appTourDots = binding.dotsTour
        navigationBar = binding.navigationBarAppTour

        rightArrow = binding.appTourArrowNext
        leftArrow = binding.appTourArrowBack
        doneButton = binding.appTourDone

        closeButton = binding.closeAppTour
        closeButton.setOnClickListener { closeAppTour() }
        rightArrow.setOnClickListener { onNextClick() }
        leftArrow.setOnClickListener { onBackClick() }
        doneButton.setOnClickListener { onDoneClick() }

        closeButton.adaptMarginEdgeToEdge()
        appTourContent.adaptMarginEdgeToEdge()
        navigationBar.adaptBottomViewToEdgeToEdge()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the layout to give the list a LinearLayoutManager. The scroll listener
        // reads this field, so it is assigned before that listener is added.
        layoutManager = appTourContent.layoutManager as LinearLayoutManager
        navigationBar.addOnTabSelectedListener(this)
        appTourContent.addOnScrollListener(scrollListener)

        // Each factory wraps the view model property in Flowable.defer, so the property is not
        // read until the stream is subscribed.
        with(viewModel) {
            (getOrPut("App Tour Items") { PublisherLiveData(Flowable.defer { appTourItems }) }
                    as PublisherLiveData<Either<UIError, List<AppTourItem>>>).subscribe { either ->
                when (either) {
                    is Either.Left -> onErrorSubmitted(either.a)
                    is Either.Right -> {
                        // Each emission builds a fresh adapter over the whole list. The dots are
                        // attached only after the adapter is set, so they see the new items.
                        appTourContent.adapter = AppTourAdapter(either.b)
                        appTourDots.attachToRecyclerView(appTourContent)
                    }
                }
            }
            (getOrPut("Navigation Tabs") { PublisherLiveData(Flowable.defer { navigationTabs }) }
                    as PublisherLiveData<Either<UIError, Pair<List<NavigationItem>, NavigationItem>>>).subscribe { either ->
                when (either) {
                    is Either.Left -> onErrorSubmitted(either.a)
                    is Either.Right -> navigationBar.showTabs(either.b)
                }
            }
            (getOrPut("current position") { PublisherLiveData(Flowable.defer { currentPosition }) }
                    as PublisherLiveData<Either<UIError, Int>>).subscribe { either ->
                when (either) {
                    is Either.Left -> onErrorSubmitted(either.a)
                    is Either.Right -> {
                        val index = either.b
                        // Both listeners are detached while the position is applied. Without this,
                        // the select() below would fire onTabSelected at once and send the same
                        // index back to the view model as a new request. They are added again
                        // afterwards.
                        appTourContent.removeOnScrollListener(scrollListener)
                        navigationBar.removeOnTabSelectedListener(this@AppTourFragment)
                        appTourContent.smoothScrollToPosition(index)
                        appTourDots.overrideSelectedPosition(index)
                        navigationBar.getTabAt(index)?.select()
                        appTourContent.addOnScrollListener(scrollListener)
                        navigationBar.addOnTabSelectedListener(this@AppTourFragment)
                    }
                }
            }
            (getOrPut("Right Arrow") { PublisherLiveData(Flowable.defer { rightArrowVisibility }) }
                    as PublisherLiveData<Either<UIError, Int>>).subscribe { either ->
                when (either) {
                    is Either.Left -> onErrorSubmitted(either.a)
                    is Either.Right -> rightArrow.visibility = either.b
                }
            }
            (getOrPut("Left Arrow") { PublisherLiveData(Flowable.defer { leftArrowVisibility }) }
                    as PublisherLiveData<Either<UIError, Int>>).subscribe { either ->
                when (either) {
                    is Either.Left -> onErrorSubmitted(either.a)
                    is Either.Right -> leftArrow.visibility = either.b
                }
            }
            (getOrPut("Done Button") { PublisherLiveData(Flowable.defer { doneButtonVisibility }) }
                    as PublisherLiveData<Either<UIError, Int>>).subscribe { either ->
                when (either) {
                    is Either.Left -> onErrorSubmitted(either.a)
                    is Either.Right -> doneButton.visibility = either.b
                }
            }
        }
    }

// Tabs

    override fun onTabReselected(tab: TabLayout.Tab) = selectTab(tab)

    /**
     * Unselection needs no action, because the newly selected tab reports itself through
     * onTabSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) = selectTab(tab)

    /**
     * The tag is the view holder set in showTabs. A tab whose type or index is null requests
     * nothing. A reselect calls this too, so tapping the current tab asks for its index again.
     */
    private fun selectTab(tab: TabLayout.Tab): Unit = with(tab.tag as NavigationTabViewHolder) {
        type?.index?.let { viewModel.requestNewIndex(it) }
    }

// Scrolling

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // A request is sent only once scrolling settles, not for each frame, and it uses the
            // first visible item. For example, if items 2 and 3 are both partly on screen, index 2
            // is requested.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewModel.requestNewIndex(layoutManager.findFirstVisibleItemPosition())
            }
        }
    }

// Navigation Bar

    private fun TabLayout.showTabs(tabState: Pair<List<NavigationItem>, NavigationItem>) = with(tabState) {
        val (tabItems, selectedTab) = this
        // The tab bar is rebuilt from scratch on every emission, so repeated emissions never leave
        // duplicate tabs.
        removeAllTabs()
        tabItems.forEach { item ->
            val view = LayoutInflater.from(context).inflate(R.layout.dashboard_navigation_tab, this@showTabs, false)
            val viewHolder = NavigationTabViewHolder(view)
            viewHolder.bind(item)
            val tab = newTab()
            tab.customView = view
            tab.tag = viewHolder
            this@showTabs.addTab(tab)
        }
        // The selected item's index is used as the tab position. If it is out of range, getTabAt
        // returns null and no tab is selected. A select here reaches onTabSelected, because the
        // listener is attached at that point.
        getTabAt(selectedTab.index)?.select()
    }

// User Actions

    private fun closeAppTour() = throttle { viewModel.finish() }

    private fun onNextClick() = throttle { viewModel.navigateRight() }

    private fun onBackClick() = throttle { viewModel.navigateLeft() }

    private fun onDoneClick() = throttle { viewModel.finish() }

}
