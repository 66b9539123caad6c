/*
 * Abstract base for the app's screens: it builds a per-activity Kodein container on top of the
 * application one, then wires the inflated binding, toolbar, keyboard insets and back handling in
 * onCreate. The LoggedInAndUpToDateStateViewModel's navigator streams each deliver an Either,
 * where Left is fed back through onErrorSubmitted and Right opens the matching dialog or restarts
 * the landing screen. Full-screen error dialogs report their action back into retryAfterError and
 * onDismissErrorView, and their subscriptions live in uiDisposables until onDestroy. UI input
 * passed to throttle is only run between onResume and onPause. Subclasses supply binding and may
 * add bindings through configureKodein.
 */
package com.solretia.weenergies.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveActivityInfo
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.WeEnergiesApplication
import com.solretia.weenergies.appKodein
import com.solretia.weenergies.datastore.MaintenanceParams
import com.solretia.weenergies.debug.showDebugMenu
import com.solretia.weenergies.logging.logLifecycle
import com.solretia.weenergies.screens.landing.FullScreenError
import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.LiveDataOwner
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.ErrorAlertDialogFragment
import com.solretia.weenergies.view.ForcedUpdateDialogFragment
import com.solretia.weenergies.view.WecToolbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * needsLoggedInUser is handed as the last constructor argument to
 * LoggedInAndUpToDateStateViewModel when the container first creates it.
 */
@Suppress("LeakingThis")
abstract class BaseActivity(protected open val needsLoggedInUser: Boolean = true) : AppCompatActivity(), LiveDataOwner, KodeinAware, DialogInterface.OnDismissListener, ApptentiveActivityInfo {
    companion object {
        /**
         * throttleFirst window: after a block runs, blocks arriving within the next 500 ms are
         * dropped, so taps at 0, 200 and 600 ms run the first and third.
         */
        private const val INPUT_THROTTLE_DURATION = 500L
        /**
         * All three full-screen error dialogs share this tag.
         */
        private const val FULL_SCREEN_ERROR_DIALOG_TAG = "full_screen_error_dialog"
        protected const val TYPE = "Activity"
    }

    /**
     * Kodein.lazy defers building until first access, after the activity is attached, so
     * viewModelStore is usable; configureKodein runs last so subclass bindings come after the base
     * ones.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(appKodein)
        bind<ViewModelStore>() with singleton { viewModelStore }
        // Global View Models, one per activity:
        bindViewModel { LoggedInAndUpToDateStateViewModel(instance(), instance(), instance(), instance(), instance(), instance(), needsLoggedInUser) }
        // The two delay fields are read when the factory runs, which happens only when
        // ViewModelProvider first creates the view model, so subclasses must set them before that.
        bindViewModel { LoadingSpinnerViewModel(instance(tag = "UI_SCHEDULER"), instance(), loadingSpinnerDelayShow, loadingSpinnerDelayHide) }


        configureKodein()
    }
    /**
     * Resolved on first read, which is the navigator subscription in onCreate.
     */
    private val loggedInAndUpToDateStateViewModel: LoggedInAndUpToDateStateViewModel by kodein.instance()

    /**
     * A PublishProcessor keeps no backlog, so blocks sent while nothing is subscribed (between
     * onPause and onResume) are lost.
     */
    private val inputProcessor: PublishProcessor<() -> Unit> = PublishProcessor.create()

    /**
     * Holds error-dialog subscriptions for the activity's whole life; inputDisposables holds only
     * the resume-to-pause input subscription.
     */
    private val uiDisposables = CompositeDisposable()
    private val inputDisposables = CompositeDisposable()

    // region Helper Values
    protected val weEnergiesApplication: WeEnergiesApplication get() = (application as WeEnergiesApplication)
    protected abstract val binding: ViewBinding
    /**
     * Uses no locking because binding is only touched on the main thread, and layoutInflater
     * exists only once the activity is attached, so the first access belongs in onCreate.
     */
    protected fun <T: ViewBinding> viewBinding(bindingInflater: (LayoutInflater) -> T) =
        lazy(LazyThreadSafetyMode.NONE) {
            bindingInflater.invoke(layoutInflater)
        }
    /**
     * The same, inflating with the generated inflate(LayoutInflater) of the binding class T.
     */
    protected inline fun <reified T: ViewBinding> viewBinding() = viewBinding { inflater ->
        T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T
    }
    protected var loadingSpinnerDelayShow: Long = 0L
    protected var loadingSpinnerDelayHide: Long = 0L
    /**
     * JvmName keeps this from clashing with the setter the JVM already generates for the var
     * above.
     */
    @JvmName("setLoadingSpinnerDelayHideMillis") protected fun setLoadingSpinnerDelayHide(delay: Long) { loadingSpinnerDelayHide = delay }

    /**
     * Toolbar reference.  [setViewBindings] looks it up under [R.id.toolbar] in the layout;
     * it stays null if the layout has no such view.
     */
    protected var toolbar: WecToolbar? = null
    /**
     * Renamed for the same reason: the toolbar property already has a JVM getter named getToolbar.
     */
    @JvmName("toolbarView") protected fun getToolbar() = toolbar
    override val lifecycleOwner: LifecycleOwner get() = this
    /**
     * For example LoginActivity becomes Login; a class with no simple name logs as ???.
     */
    private val screenName: String by lazy { this::class.simpleName?.removeSuffix("Activity") ?: "???" }
    // endregion Helper Values

    override fun getApptentiveActivityInfo(): Activity {
        return this
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        logLifecycle(screenName, TYPE, "On Create")
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the activity is started, hence this
        // call in onCreate.
        registerForActivityResult()

        setContentView(binding.root)
        setViewBindings()

        // Keep things from jumping when the keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // On API 30 and up the root is padded by the IME's bottom inset; on older versions padding
        // is untouched. The insets are returned unconsumed so child views still see them.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bottomInset =
                    insets.getInsets(WindowInsets.Type.ime()).bottom
                binding.root.setPadding(0, 0, 0, bottomInset)
            }

            insets
        }

        // Each stream carries an Either; Left routes back into the view model via
        // onErrorSubmitted, Right shows the UI for that case.
        loggedInAndUpToDateStateViewModel.navigator.run {
            subscribe(live { getLaunchLoginScreen() }) { show ->
                show.handle(::onErrorSubmitted) { showLoggedInScreen(it) }
            }

            subscribe(live { showConfirmationDialog }) { error ->
                error.handle(::onErrorSubmitted) { showConfirmationDialog(it) }
            }

            subscribe(live { showNoInternetConnectionError }) { error ->
                error.handle(::onErrorSubmitted) { showNoInternetConnectionError() }
            }

            subscribe(live { showForceUpgradeError }) { error ->
                error.handle(::onErrorSubmitted) { showForcedUpgradeErrorDialog() }
            }

            subscribe(live { showDownForMaintenanceError }) { error ->
                error.handle(::onErrorSubmitted) { showDownForMaintenanceError(it) }
            }

            subscribe(live { showErrorDialog }) { error ->
                error.handle(::onErrorSubmitted) { showErrorDialog(it) }
            }
            subscribe(live { showUnavailableError }) {error ->
                error.handle(::onErrorSubmitted) {showUnavailableError() }
            }
        }

        // Replaces the default back action: fragments are popped one at a time, and only with an
        // empty back stack does the activity finish.
        onBackPressedDispatcher.addCallback(lifecycleOwner, true) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware menu key opens the debug menu and is consumed.
        if(keyCode == KeyEvent.KEYCODE_MENU ){
            showDebugMenu()
            return true
        }
        else return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Just handle the toolbar's navigation here.
        if (item.itemId == android.R.id.home) {
            // The home item is still passed to super afterwards, and super's result is returned.
            onToolbarNavigationClick()
        }
        return super.onOptionsItemSelected(item)
    }

    @CallSuper
    open fun setViewBindings() {
        // Only set when the layout contains R.id.toolbar; otherwise the toolbar stays null and no
        // listener is attached.
        toolbar = binding.root.findViewById<WecToolbar>(R.id.toolbar)?.also { tb ->
            tb.setNavigationOnClickListener { onToolbarNavigationClick() }
        }
    }

    override fun onNewIntent(intent: Intent) {
        logLifecycle(screenName, TYPE, "On New Intent")
        super.onNewIntent(intent)
    }

    /**
     * Holds the code of the launch in flight; -1 means none and is restored once a result arrives.
     */
    private var requestCode = -1
    private var resultHandler: ActivityResultLauncher<Intent>? = null

    private fun registerForActivityResult() {
        if (shouldRegisterForActivityResult()) {
            // Translates the launcher's result back into the older onActivityResult shape using
            // the remembered request code.
            resultHandler = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onActivityResult(result.data, requestCode, result.resultCode)
                requestCode = -1
            }
        }
    }

    @CallSuper
    open fun startActivityForResult(requestCode: Int, intent: Intent) {
        this.requestCode = requestCode
        // If shouldRegisterForActivityResult returned false in onCreate, resultHandler is null and
        // nothing is launched.
        resultHandler?.launch(intent)
    }

    @CallSuper
    protected open fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        logLifecycle(screenName, TYPE, "On Activity Result")
    }

    @CallSuper
    override fun onStart() {
        logLifecycle(screenName, TYPE, "On Start")
        super.onStart()
    }

    @CallSuper
    override fun onResume() {
        logLifecycle(screenName, TYPE, "On Resume")
        super.onResume()
        this.hideKeyboard()
        Apptentive.registerApptentiveActivityInfoCallback(this)
        // Subscribed anew on each resume; blocks are throttled first and then run on the UI
        // scheduler.
        inputDisposables += inputProcessor
            .throttleFirst(INPUT_THROTTLE_DURATION, TimeUnit.MILLISECONDS)
            .observeOn(direct.instance(tag = "UI_SCHEDULER"))
            .subscribe { bodyBlock -> bodyBlock() }
    }

    override fun onPause() {
        logLifecycle(screenName, TYPE, "On Pause")
        // Unregistered before super.onPause, mirroring registration after super.onResume.
        Apptentive.unregisterApptentiveActivityInfoCallback()
        super.onPause()
        // Only the input subscription is cleared here; error-dialog subscriptions stay until
        // destroy, so a dialog still showing after resume keeps its retry and dismissal handling.
        inputDisposables.clear()
    }

    override fun onStop() {
        logLifecycle(screenName, TYPE, "On Stop")
        super.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        logLifecycle(screenName, TYPE, "On Destroy")
        super.onDestroy()
        // dispose, not clear: the composite cannot take new subscriptions afterwards, which is
        // fine since the activity is ending.
        uiDisposables.dispose()

    }

    /**
     * Goes through the dispatcher, so the back callback registered in onCreate decides whether to
     * pop or finish.
     */
    open fun onToolbarNavigationClick() { onBackPressedDispatcher.onBackPressed() }

    // region UI Updates

    @CallSuper
    protected open fun shouldRegisterForActivityResult(): Boolean = false

    /**
     * Runs inside the container builder after the base bindings; subclasses override it to add
     * their own.
     */
    open fun Kodein.Builder.configureKodein() { }
    // endregion UI Updates


    // region Navigation Helpers

    private fun showLoggedInScreen(show: Boolean) {
        // A false value leaves the current screen as it is.
        if (show) {
            LandingActivity.startAndClearTask(this)
        }
    }
    /**
     * Whatever the user picks, onDismissErrorView is called; SHOW_ERROR_AGAIN additionally
     * restarts the landing screen first.
     */
    private fun showNoInternetConnectionError() = FullScreenErrorDialogFragment.newInstance(FullScreenError.NO_INTERNET)
        .also { dialog ->
            uiDisposables +=
                dialog.value.subscribe { action ->
                    if (action == FullScreenErrorDialogFragment.Action.SHOW_ERROR_AGAIN) retryAfterError()
                    onDismissErrorView()
                }
            dialog.show(supportFragmentManager, FULL_SCREEN_ERROR_DIALOG_TAG)
        }
    private fun showUnavailableError() = FullScreenErrorDialogFragment.newInstance(FullScreenError.UNAVAILABLE)
        .also { dialog ->
            uiDisposables +=
                dialog.value.subscribe { action ->
                    if (action == FullScreenErrorDialogFragment.Action.SHOW_ERROR_AGAIN) retryAfterError()
                    onDismissErrorView()
                }
            dialog.show(supportFragmentManager, FULL_SCREEN_ERROR_DIALOG_TAG)
        }

    private fun showForcedUpgradeErrorDialog() {
        ForcedUpdateDialogFragment().show(supportFragmentManager, null)
    }

    /**
     * Writes the maintenance title and message onto FullScreenError.MAINTENANCE itself, then
     * builds the dialog from that value.
     */
    private fun showDownForMaintenanceError(params: MaintenanceParams) =
        FullScreenError.MAINTENANCE.run {
            titleResource = params.title.asResource
            bodyResource = params.message.asResource
            FullScreenErrorDialogFragment.newInstance(this)
        }.also { dialog ->
            uiDisposables +=
                dialog.value.subscribe { action ->
                    if (action == FullScreenErrorDialogFragment.Action.SHOW_ERROR_AGAIN) retryAfterError()
                    onDismissErrorView()
                }
            dialog.show(supportFragmentManager, FULL_SCREEN_ERROR_DIALOG_TAG)
        }

    /**
     * Tells the state view model that the error view is gone.
     */
    protected fun onDismissErrorView() {
        loggedInAndUpToDateStateViewModel.onDismissErrorView()
    }

    private fun showConfirmationDialog(error: UIError.ConfirmationDialog) {
        ConfirmationDialogFragment.newInstance(
            context = this@BaseActivity,
            titleResId = error.title,
            messageResId = error.message,
            positiveResId = error.positive
        ).show(supportFragmentManager, null)
    }

    private fun showErrorDialog(error: UIError) {
        val title = getString(error.title)
        val message = getString(error.message)
        ErrorAlertDialogFragment(
            errorTitle = title,
            errorMessage = message,
            primaryCtaText = getString(R.string.error_dialog_general_error_button)
        )
            .show(supportFragmentManager, "GeneralErrorAlert")
    }
    // endregion Navigation Helpers

    // region Input Helpers

    inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(
        tag: Any? = null,
        overrides: Boolean? = null,
        noinline factory: (DKodeinAware.() -> T)? = null
    ) {
        // A provider, not a singleton: each lookup goes through ViewModelProvider, which returns
        // the instance cached in this activity's store, so there is one per activity. A null
        // wrapFactory result falls back to the default factory.
        bind<T>(tag, overrides) with provider {
            ViewModelProvider(this@BaseActivity, wrapFactory(factory) ?: defaultViewModelProviderFactory).get(T::class.java)
        }
    }
    /**
     * Right passes its value b to onResult, Left passes its error a to onError, which defaults to
     * onErrorSubmitted.
     */
    inline fun <T> Either<UIError, T>.handle(
        onError: (UIError) -> Unit = this@BaseActivity::onErrorSubmitted,
        onResult: (T) -> Unit
    ) {
        when (this) {
            is Either.Right -> onResult(b)
            is Either.Left -> onError(a)
        }
    }
    fun onErrorSubmitted(error: UIError) {
        loggedInAndUpToDateStateViewModel.onErrorSubmitted(error)
    }
    /**
     * Clears the task and restarts at the landing screen with the announcement check turned on.
     */
    fun retryAfterError() {
        LandingActivity.startAndClearTask(this, checkForAnnouncement = true)
    }

    /**
     * The default predicate ignores its argument and tests error directly, forwarding everything
     * except UIFormValidationError.
     */
    fun onFilteredErrorSubmitted(error: UIError, predicate: (UIError) -> Boolean = { error !is UIFormValidationError<*> }) {
        if (predicate(error)) onErrorSubmitted(error)
    }

    @Suppress("UNCHECKED_CAST")
    fun <E> handleFormValidationError(error: UIError, block: UIFormValidationError<E>.() -> Unit = {}) {
        (error as? UIFormValidationError<E>)?.let(block)
    }
    /**
     * Any dialog that uses this activity as its dismiss listener clears the error view state the
     * same way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissErrorView()
    }

    fun throttle(block: () -> Unit) {
        // Queued into the throttled stream subscribed in onResume, so the block may be dropped and
        // runs later on the UI scheduler.
        inputProcessor.onNext(block)
    }

    // endregion Input Helpers
}
