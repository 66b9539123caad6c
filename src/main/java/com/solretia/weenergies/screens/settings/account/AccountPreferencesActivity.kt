/*
 * Hosts the account preferences screens in one fragment container and moves between a base
 * fragment, a nickname fragment and confirmation dialogs. Kodein bindings hand out view models
 * through this activity's ViewModelProvider. onCreate reports back stack changes to the main view
 * model and subscribes to its navigator streams, sending each Left to onErrorSubmitted. Back
 * presses go to the view model, which answers through the goBack stream. Dialog answers go back to
 * the view models through subscriptions kept in disposables.
 */
package com.solretia.weenergies.screens.settings.account

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.dashboard.AccountSelectorChangeTrackerViewModel
import com.solretia.weenergies.screens.dashboard.AccountSelectorViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.ConfirmationDialogFragment

import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AccountPreferencesActivity : BaseMvvmActivity<AccountPreferencesViewModel>() {

    companion object {
        /**
         * Starts the screen with a bare intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountPreferencesActivity::class.java))
        }
    }

    override fun Kodein.Builder.configureKodein() {
        // Captured so the provider lambdas below refer to the activity rather than to the Kodein
        // builder they run in.
        val owner: FragmentActivity = this@AccountPreferencesActivity

        // View models come from the activity's ViewModelProvider, built by the Kodein-backed factory when there is one
        bind<AccountSelectorViewModel>() with provider {
            // The binding is a provider, so this runs on every lookup, but ViewModelProvider keeps
            // one instance per class for this owner; the factory only matters when that instance
            // is first created.
            ViewModelProvider(owner, wrapFactory {
                AccountSelectorViewModel(instance(), instance(), instance(), instance())
            } ?: owner.defaultViewModelProviderFactory).get(AccountSelectorViewModel::class)
        }


        bind<AccountPreferencesViewModel>() with provider {
            ViewModelProvider(owner, wrapFactory {
                AccountPreferencesViewModel(instance(), instance(), instance(), instance(), instance(), instance())
            } ?: owner.defaultViewModelProviderFactory).get(AccountPreferencesViewModel::class)
        }

        bind<AccountPreferencesNicknameViewModel>() with provider {
            ViewModelProvider(owner, wrapFactory {
                AccountPreferencesNicknameViewModel(instance(), instance())
            } ?: owner.defaultViewModelProviderFactory).get(AccountPreferencesNicknameViewModel::class)
        }

        bind<AccountSelectorChangeTrackerViewModel>() with provider {
            ViewModelProvider(owner, wrapFactory {
                AccountSelectorChangeTrackerViewModel()
            } ?: owner.defaultViewModelProviderFactory).get(AccountSelectorChangeTrackerViewModel::class)
        }
    }

    /**
     * Inflated on first access without synchronisation.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFragmentContainerBinding.inflate(layoutInflater) }

    override val viewModel by instance<AccountPreferencesViewModel>()

    private val accountSelectorViewModel by instance<AccountSelectorViewModel>()

    private val accountSelectorChangeTrackerViewModel by instance<AccountSelectorChangeTrackerViewModel>()


    /**
     * Built with the activity; it is bound in onCreate once the activity exists.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()
        accountSelectorViewModel.setDisableTopPadding(true)
        supportFragmentManager.addOnBackStackChangedListener {
            // Takes the name of the topmost entry, so with two entries it reads index 1; an empty
            // stack reports null.
            val screenName = if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            } else null
            viewModel.registerCurrentScreen(screenName)
        }

        // Live data cached in the view model under this key
        val confirmationDialogRequests = with(accountSelectorChangeTrackerViewModel) {
            // getOrPut stores the live data in the tracker view model under this key, so later
            // calls get the same object back. Flowable.defer reads showConfirmationDialog only
            // when something subscribes, and the cast to the Either type is unchecked.
            getOrPut("Show Confirmation Dialog Before Switching the Tab") {
                PublisherLiveData(Flowable.defer { showConfirmationDialog })
            } as PublisherLiveData<Either<UIError, Int>>
        }

        // Right carries the tab index the user picked, which the dialog needs in order to finish
        // the switch later.
        subscribe(confirmationDialogRequests) { selectedIndexEither ->
            when(selectedIndexEither){
                is Either.Right -> showConfirmChangeAccountDialog(selectedIndexEither.b)
                is Either.Left -> onErrorSubmitted(selectedIndexEither.a)
            }
        }



        // Runs on every onCreate, including when the activity is recreated with a saved state.
        showBaseFragment()

        val navigator = viewModel.navigator
        // Each Right means the view model asked for the nickname screen; the value it carries is
        // ignored.
        subscribe(navigator.live { showNicknameScreen }) { result ->
            when (result) {
                is Either.Left -> onErrorSubmitted(result.a)
                is Either.Right -> showNicknameFragment()
            }
        }

        // The save warning asks whether to leave; the answer goes back to
        // viewModel.handleConfirmResult.
        subscribe(navigator.live { showSaveWarning }) { result ->
            when (result) {
                is Either.Left -> onErrorSubmitted(result.a)
                is Either.Right -> showConfirmExitDialog()
            }
        }

        // Every back press is consumed here and only reported to the view model; the callback
        // is disabled only while the back press sent for goBack is dispatched.
        val backCallback = onBackPressedDispatcher.addCallback(lifecycleOwner, true) {
            viewModel.onActivityFinished()
        }

        // This dispatches a new back press rather than calling finish, with this activity's
        // callback briefly disabled, so it reaches the other enabled back callbacks.
        subscribe(navigator.live { goBack }) { result ->
            when (result) {
                is Either.Left -> onErrorSubmitted(result.a)
                is Either.Right -> {
                    backCallback.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    // Turned back on right after the dispatch, so later back presses reach the
                    // view model again instead of skipping this callback.
                    backCallback.isEnabled = true
                }
            }
        }

    }

    /**
     * Uses the same title and buttons as the account switch dialog, with a different body.
     */
    private fun showConfirmExitDialog() {
        val dialog = ConfirmationDialogFragment.newInstance(this,
                StringResource(R.string.account_preferences_save_confirm_title),
                StringResource(R.string.account_preferences_save_confirm_body),
                StringResource(R.string.account_preferences_save_confirm_positive),
                StringResource(R.string.account_preferences_save_confirm_negative))
        // The subscription is kept in disposables so it can be disposed together with the
        // activity's other subscriptions.
        disposables += dialog.answer.subscribe { response ->
            viewModel.handleConfirmResult(response)
        }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * selectedIndex is captured in the answer handler, so the tracker gets both the response and
     * the tab that was chosen.
     */
    private fun showConfirmChangeAccountDialog(selectedIndex: Int) {
        val dialog = ConfirmationDialogFragment.newInstance(this,
                StringResource(R.string.account_preferences_save_confirm_title),
                StringResource(R.string.account_preferences_save_exit_confirm_body),
                StringResource(R.string.account_preferences_save_confirm_positive),
                StringResource(R.string.account_preferences_save_confirm_negative))
        disposables += dialog.answer.subscribe { response ->
            accountSelectorChangeTrackerViewModel.handleConfirmResultChangeAccount(response, selectedIndex)
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun showBaseFragment() {
        // Shown under the tag "base"; the nickname screen uses "nickname".
        showFragment("base") {
            AccountPreferencesFragment()
        }
    }

    private fun showNicknameFragment() {
        showFragment("nickname") {
            AccountPreferencesNicknameFragment()
        }
    }



}
