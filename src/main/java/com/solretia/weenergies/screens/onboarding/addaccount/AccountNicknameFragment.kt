/*
 * Shows a horizontal, non-swipeable list of accounts where each account is given a nickname in
 * turn. The primary button steps to the next account, and the view model reports which account is
 * current. setViewBindings caches views and click listeners, then onViewCreated builds the adapter
 * and subscribes to view model streams. The onboarding view model's set-up option seeds the
 * account view model together with the customer id from the arguments. The remaining streams drive
 * the list, button text, scroll position, toolbars, tooltip and support dialog, and any Left
 * result is routed to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentAccountNicknameBinding
import com.solretia.weenergies.screens.onboarding.OnboardingViewModel
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.DefaultDiffUtilCallback
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.setStatusBarStyle
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.generic.instance

class AccountNicknameFragment : BaseMvvmFragment() {
    companion object {
        /**
         * Puts the customer id into the fragment arguments under CUSTOMER_ID, where Android keeps
         * it across recreation; onViewCreated reads it back once a set-up option arrives.
         */
        fun create(customerId: String): AccountNicknameFragment =
            AccountNicknameFragment().apply {
                val bundle = Bundle()
                bundle.putString(CUSTOMER_ID, customerId)
                arguments = bundle
            }

        private const val CUSTOMER_ID = "customer_id"
    }

    override val layoutResourceId = R.layout.fragment_account_nickname

    override val binding by viewBinding(FragmentAccountNicknameBinding::bind)

    override val viewModel by instance<AccountNicknameViewModel>()

    private val onboardingViewModel by instance<OnboardingViewModel>()

    /**
     * These lateinit views are assigned in setViewBindings; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountPager: RecyclerView

    /**
     * Assigned in configureAdapter, which must run before any list items are submitted to it.
     */
    private lateinit var adapter: ListAdapter<AccountNicknameListItem, AccountNicknameViewHolder>

    private lateinit var primaryButton: Button

    private lateinit var fromSettingsToolbar: Toolbar

    private lateinit var fromOnboardingToolbar: Toolbar

    /**
     * Holds the same binding view as primaryButton; the click listener is set through this field,
     * while the button text is set through primaryButton.
     */
    private lateinit var accountNicknamePrimary: Button

    private lateinit var callForSupportLink: TextView

    /**
     * Every later step reads these fields, so they must be assigned before configureAdapter and
     * the subscriptions in onViewCreated use them.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        accountPager = binding.accountNicknamePager
        primaryButton = binding.accountNicknamePrimary
        fromSettingsToolbar = binding.settingsAddAccountToolbar
        fromOnboardingToolbar = binding.onboardingAddAccountToolbar
        accountNicknamePrimary = binding.accountNicknamePrimary
        callForSupportLink = binding.callForSupportLink
        accountNicknamePrimary.setOnClickListener { onNextAccountClick() }
        callForSupportLink.setOnClickListener { callForSupport() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAdapter()

        // setUpAccount runs before setCustomer, and the customer id is passed only after a Right
        // set-up option arrives; a missing argument passes null.
        onboardingViewModel.live("Set up account") { onboardingViewModel.setUpAccountOption }.subscribe { result ->
            when (result) {
                is Either.Right -> {
                    viewModel.setUpAccount(result.b)
                    viewModel.setCustomer(arguments?.getString(CUSTOMER_ID, null))
                }
                is Either.Left -> { onErrorSubmitted(result.a) }
            }
        }

        viewModel.live("Account nickname list items") { viewModel.accountNicknameListItems }.subscribe { result ->
            when (result) {
                is Either.Right -> { adapter.submitList(result.b) }
                is Either.Left -> { onErrorSubmitted(result.a) }
            }
        }

        // The view model supplies a string resource, and getString resolves it to text for the
        // button.
        viewModel.live("Primary button text") { viewModel.primaryButtonText }.subscribe { result ->
            when (result) {
                is Either.Right -> { primaryButton.text = getString(result.b) }
                is Either.Left -> { onErrorSubmitted(result.a) }
            }
        }

        // User touches on the pager are consumed, so this smooth scroll to the reported index is
        // how the visible account changes.
        viewModel.live("Current account index") { viewModel.currentAccountIndex }.subscribe { result ->
            when (result) {
                is Either.Right -> { accountPager.smoothScrollToPosition(result.b) }
                is Either.Left -> { onErrorSubmitted(result.a) }
            }
        }

        // Runs once through liveSingle. When true, the settings toolbar is shown, the onboarding
        // toolbar is hidden and the status bar uses PRIMARY. When false, both toolbars start
        // hidden with a LIGHT status bar, and the back-button stream below decides whether the
        // onboarding toolbar appears. Either way, only the chosen toolbar gets the navigation
        // click listener.
        viewModel.liveSingle("Shows correct toolbar") { viewModel.showsSettingsToolbar }.subscribe { result ->
            when (result) {
                is Either.Right -> {
                    val toolbar = if (result.b) {
                        setStatusBarStyle(StatusBarStyle.PRIMARY)
                        fromOnboardingToolbar.visibility = View.GONE
                        fromSettingsToolbar.visibility = View.VISIBLE
                        fromSettingsToolbar
                    } else {
                        setStatusBarStyle(StatusBarStyle.LIGHT)
                        fromSettingsToolbar.visibility = View.INVISIBLE
                        fromOnboardingToolbar.visibility = View.GONE
                        fromOnboardingToolbar
                    }
                    toolbar.setNavigationOnClickListener { onToolbarNavigationClick() }
                }
                is Either.Left -> { onErrorSubmitted(result.a) }
            }
        }

        viewModel.live("Shows the onboarding toolbar's back button") { viewModel.isOnboardingBackButtonVisible }.subscribe { result ->
            when (result) {
                is Either.Right -> {
                    // Uses INVISIBLE rather than GONE, so the toolbar keeps its layout space when
                    // hidden.
                    fromOnboardingToolbar.visibility =
                        if (result.b) View.VISIBLE else View.INVISIBLE
                }
                is Either.Left -> { onErrorSubmitted(result.a) }
            }
        }

        viewModel.navigator.live(ShowAccountNicknameTooltipSelector).subscribe { result ->
            when (result) {
                is Either.Right -> {
                    TooltipActivity.start(
                        requireActivity(),
                        StringResource(R.string.account_nickname_tooltip_toolbar_title),
                        StringResource(R.string.empty_string),
                        StringResource(R.string.account_nickname_tooltip_body)
                    )
                }
                is Either.Left -> { onErrorSubmitted(result.a) }
            }
        }

        viewModel.navigator.live(CallSupportNumberDialogSelector).subscribe { result ->
            when (result) {
                is Either.Right -> {
                    CallSupportDialogFragment(WecPhoneNumber.TECHNICAL_SUPPORT)
                        .show(parentFragmentManager, null)
                }
                is Either.Left -> { onErrorSubmitted(result.a) }
            }
        }
    }

    /**
     * Back navigation goes through throttle, as does callForSupport, and the view model decides
     * what back means.
     */
    override fun onToolbarNavigationClick() = throttle {
        viewModel.onBackButtonClick()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open while the fragment is not in the foreground.
        hideKeyboard()
    }

    private fun onNextAccountClick() {
        hideKeyboard()
        // Takes one index value and then ends, so the subscription does not keep reacting; it is
        // added to disposables.
        disposables += viewModel.currentAccountIndex.firstOrError().subscribeBy(
            onSuccess = { result ->
                when (result) {
                    is Either.Right -> {
                        // findViewHolderForAdapterPosition returns null when no holder is laid out
                        // at that index, and the as? cast also yields null for another holder
                        // type. In either case goToNextAccount receives null.
                        viewModel.goToNextAccount(
                            (accountPager.findViewHolderForAdapterPosition(result.b)
                                as? AccountNicknameViewHolder)?.accountNicknameItem
                        )
                    }
                    is Either.Left -> { onErrorSubmitted(result.a) }
                }
            }
        )
    }

    private fun callForSupport() = throttle {
        viewModel.callForSupport()
    }

    private fun configureAdapter() {
        // List items are matched by their id when a new list is diffed against the old one.
        val diffCallback = DefaultDiffUtilCallback<AccountNicknameListItem, String> { it.id }
        adapter = object : ListAdapter<AccountNicknameListItem, AccountNicknameViewHolder>(diffCallback) {
            // Each holder is given this fragment as well as its parent.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountNicknameViewHolder =
                AccountNicknameFragmentViewHolder(parent, this@AccountNicknameFragment)

            override fun onBindViewHolder(holder: AccountNicknameViewHolder, position: Int) {
                holder.bind(getItem(position))
            }
        }
        accountPager.adapter = adapter
        // Removing the item animator stops change animations when a resubmitted list updates an
        // item.
        accountPager.itemAnimator = null
        suppressRecyclerViewScrolling()
    }

    private fun suppressRecyclerViewScrolling() {
        // A horizontal, non-reversed layout; vertical scrolling is also disabled, so only
        // programmatic scrolling moves the pager.
        accountPager.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically() = false
        }
        // Consume all touches so the user can't swipe between accounts
        accountPager.setOnTouchListener { _, _ -> true }
    }
}
