/*
 * Runs the landing screen. It makes its own Kodein bindings for the auth service and the view
 * model, then in onCreate subscribes to the view model's account-state, background and
 * announcement streams and to each navigator source it reacts to. Navigator events drive the UI:
 * the fading sign-in sheet, a biometric prompt, a single full-screen error dialog, or leaving for
 * onboarding, web, start service or a fresh task. Clicks go back to the view model through
 * throttle, and full-screen error answers set view model flags before a refresh. Other screens
 * reach it through startAndClearTask, whose extras the view model factory reads.
 */
package com.solretia.weenergies.screens.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import arrow.core.Either
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solretia.weenergies.R
import com.solretia.weenergies.TAG_IO_SCHEDULER
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityLandingBinding
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.models.putDeepLink
import com.solretia.weenergies.screens.landing.startservice.LandingStartServiceActivity
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.service.AuthServiceHost
import com.solretia.weenergies.service.impl.AppAuthAuthService
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.CallSupportDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.DKodeinAware
import org.kodein.di.Instance
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

/**
 * Milliseconds the background fade waits while the splash is showing. With the splash gone, the
 * fade starts at once.
 */
private const val FADE_IN_DELAY = 1500L

/**
 * Length of the background fade in milliseconds. With the splash showing, the fade ends 1500 + 500
 * = 2000 ms after showLoginScreen.
 */
private const val FADE_IN_DURATION = 500L

/**
 * Added to the fade delay before the sign-in sheet expands: 1500 + 1000 = 2500 ms with the splash
 * showing, and 1000 ms without it.
 */
private const val BOTTOM_SHEET_EXPAND_DELAY = 1000L

private const val TIME_SPINNER_DELAY = 3000L

/**
 * Fragment tag that showFullScreenError looks up, so a second error event does not stack another
 * dialog.
 */
private const val FULL_SCREEN_ERROR_DIALOG_TAG = "full_screen_error_dialog"

/**
 * Key for the account-state live data in the view model; the other two streams use string keys.
 */
private const val ACCOUNT_STATE_TAG = 2

/**
 * This app serves a gas-only company (brand "mgu", see the ServiceChoice data store), whose app has
 * nothing to show while storm mode is limited to outages.
 */
private const val IS_GAS_ONLY_OPCO = true

/**
 * The launcher. It decides where a start leads (sign-in panel, biometric prompt, onboarding or a
 * full screen error) and offers sign-in, registration, start service, support and the legal pages
 * to a signed-out user.
 */
class LandingActivity : BaseMvvmActivity<LandingViewModel>(false), AuthServiceHost {

    /**
     * Sets the spinner's show delay to TIME_SPINNER_DELAY (3000 ms) at construction, before
     * onCreate runs.
     */
    init {
        loadingSpinnerDelayShow = TIME_SPINNER_DELAY
    }

    /**
     * Inflated on first read through LandingBindingInflater. NONE drops the lazy lock, so the
     * first read must not race with another thread.
     */
    override val binding: ActivityLandingBinding by lazy(LazyThreadSafetyMode.NONE) { LandingBindingInflater(this).invoke() }

    override val hostActivity: Activity
        get() = this

    /**
     * Read anew from AuthServiceHost.getCustomTabsIntent on every access, not stored.
     */
    override val customTabsIntent: CustomTabsIntent
        get() = AuthServiceHost.getCustomTabsIntent(this)

    /**
     * Registers two bindings for this activity. The auth service is a singleton in the activity
     * scope, built with this activity as its AuthServiceHost, and the view model comes through a
     * factory.
     */
    override fun Kodein.Builder.configureKodein() {
        Bind(TT(AuthServiceBindTypeRef()), null, null) with Singleton(scope, contextType, TT(AppAuthAuthServiceTypeRef()), null, true) {
            AppAuthAuthService(
                dkodein.Instance(TT(TokenStorageTypeRef())),
                dkodein.Instance(TT(AuthServiceConfigTypeRef())),
                this@LandingActivity,
                dkodein.Instance(TT(NetworkServiceTypeRef()))
            )
        }
        // Reads the intent extras only when it runs. With no error extras, both halves of the
        // title/message pair are null, and the logged-in flag defaults to false.
        val factory: DKodeinAware.() -> LandingViewModel = {
            LandingViewModel(
                AccountDataStoreProvider(this),
                dkodein.Instance(TT(AuthServiceTypeRef())),
                dkodein.Instance(TT(TokenServiceTypeRef())),
                dkodein.Instance(TT(LoadingSpinnerViewModelTypeRef())),
                dkodein.Instance(TT(PhotographyProviderTypeRef())),
                dkodein.Instance(TT(UserSettingsTypeRef())),
                dkodein.Instance(TT(AnalyticsReporterTypeRef())),
                dkodein.Instance(TT(SchedulerTypeRef()), TAG_IO_SCHEDULER),
                intent.getStringExtra(EXTRA_ERROR_TITLE) to intent.getStringExtra(EXTRA_ERROR_MESSAGE),
                intent.getBooleanExtra(EXTRA_SUCCESSFULLY_LOGGED_IN, false),
                dkodein.Instance(TT(RemoteConfigServiceTypeRef())),
                IS_GAS_ONLY_OPCO
            )
        }
        // The view model lives in this activity's ViewModelStore, so every lookup gets the same one.
        Bind(TT(LandingViewModelBindTypeRef()), null, null) with Provider(contextType, TT(LandingViewModelProviderTypeRef())) {
            LandingViewModelFactoryLambda(this@LandingActivity, factory)(this) as LandingViewModel
        }
    }

    /**
     * Resolved by Kodein from the view model binding made in configureKodein.
     */
    override val viewModel: LandingViewModel by Instance(TT(LandingViewModelTypeReference()))

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    /**
     * Lazy so that the binding exists before BottomSheetBehavior.from runs. The from call throws
     * if the sheet view has no BottomSheetBehavior in its layout params.
     */
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(binding.signInBottomSheet) }

    /**
     * Read from the current intent on each access, so onboarding, the relaunch and the sign-in and
     * sign-up flows all pass on the link this activity was started with.
     */
    private val deepLink: DeepLink get() = intent.getDeepLink()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()

        // True only when a weak biometric can be used. Any other canAuthenticate result, such as
        // no hardware or nothing enrolled, gives false. It is set before any stream below is
        // subscribed.
        viewModel.isBiometricsAvailable = BiometricManager.from(this)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        viewModel.setDefaultUserSettings()

        // A start from inside the app has shown the splash already.
        val fromInsideApp = intent.getBooleanExtra(EXTRA_FROM_MOVE_ORDERS, false) ||
            intent.getBooleanExtra(EXTRA_CHECK_FOR_ANNOUNCEMENT, false)
        binding.splashContainer.visibility = if (fromInsideApp) View.GONE else View.VISIBLE
        // Starts with the sign-in sheet gone and the background transparent, so showLoginScreen
        // can fade the background in from zero.
        hideAllContainers()

        (viewModel.getOrPut(ACCOUNT_STATE_TAG, MonitorAccountStateLive(viewModel)) as PublisherLiveData<Either<UIError, Unit>>)
            .subscribe { it.handle { } }
        (viewModel.getOrPut("Background image", BackgroundImageResIdLive(viewModel)) as PublisherLiveData<Either<UIError, Int>>)
            .subscribe { it.handle { resId -> binding.backgroundContainer.setImageResource(resId) } }
        (viewModel.getOrPut("Announce for accessibility", AnnounceForAccessibilityLive(viewModel)) as PublisherLiveData<Either<UIError, StringResource>>)
            .subscribe { it.handle { text -> binding.root.announceForAccessibility(getString(text)) } }

        // Each navigator source below maps to one UI action.
        viewModel.navigator.run {
            live(LaunchLoginScreenSource).subscribe { it.handle { showLoginScreen() } }
            live(HideAllContainersSource).subscribe { it.handle { hideAllContainers() } }
            live(ShowBiometricAuthSource).subscribe { it.handle { showBiometricPrompt() } }
            live(LaunchOnboardingSource).subscribe {
                it.handle {
                    // The start check runs on subscribe and again on resume; onboarding opens once.
                    if (!isFinishing) {
                        OnboardingActivity.start(this@LandingActivity, deepLink = deepLink)
                        // Finishing takes landing off the back stack once onboarding is started.
                        // It also makes isFinishing true, which the check above relies on for the
                        // repeat.
                        finish()
                    }
                }
            }
            // The event carries a string resource id, which is resolved into the URL that
            // WebActivity opens.
            live(LaunchWebScreenSource).subscribe { it.handle { urlRes -> WebActivity.start(this@LandingActivity, getString(urlRes)) } }
            live(LaunchPhoneNumberScreenSource).subscribe {
                // Every event shows a new untagged dialog with the given phone number.
                it.handle { phoneNumber -> CallSupportDialogFragment(phoneNumber).show(supportFragmentManager, null) }
            }
            live(LaunchRetryOnErrorScreenSource).subscribe { it.handle { showFullScreenError(FullScreenError.GENERAL) } }
            live(LaunchUnavailableScreenForGasSource).subscribe { it.handle { showFullScreenError(FullScreenError.UNAVAILABLE) } }
            // Signed-in and signed-out users without internet get the same NO_INTERNET dialog.
            live(NoInternetSignedUserSource).subscribe { it.handle { showFullScreenError(FullScreenError.NO_INTERNET) } }
            live(NoInternetUnsignedUserSource).subscribe { it.handle { showFullScreenError(FullScreenError.NO_INTERNET) } }
            // Restarts landing in a fresh task with only the deep link, so the error, logged-in
            // and splash-skipping extras all fall back to their defaults.
            live(RelaunchAppSource).subscribe { it.handle { startAndClearTask(this@LandingActivity, deepLink = deepLink) } }
            live(StartServiceSource).subscribe { it.handle { LandingStartServiceActivity.start(this@LandingActivity) } }
            // The auth flow continues in the browser and AzureActivity, which starts landing again.
            live(ExitSource).subscribe { it.handle { finish() } }
        }

        // The error AzureActivity handed over, if any.
        viewModel.showUiError()
    }

    /**
     * Each click goes through throttle before reaching the view model, and sign-in and sign-up
     * also carry the current deep link.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        binding.signin.setOnClickListener { throttle { viewModel.launchSignInFlow(deepLink) } }
        binding.register.setOnClickListener { throttle { viewModel.launchSignUpFlow(deepLink) } }
        binding.startServiceText.setOnClickListener { throttle { viewModel.onStartServiceClick() } }
        binding.support.setOnClickListener { throttle { viewModel.onSupportClick() } }
        binding.terms.setOnClickListener { throttle { viewModel.getWpsTermsAndConditionsUrl() } }
        binding.privacy.setOnClickListener { throttle { viewModel.getWpsPrivacyUrl() } }
    }

    private fun hideAllContainers() {
        binding.signInContainer.visibility = View.GONE
        // Uses alpha rather than visibility, because showLoginScreen animates this view's alpha
        // back to 1.
        binding.backgroundContainer.alpha = 0f
    }

    /**
     * The splash stays for FADE_IN_DELAY, then the background fades in and the sign-in sheet
     * expands over it. From then on the loading spinner switches between the two.
     */
    private fun showLoginScreen() {
        // Example: after a cold start the splash is visible, so the delay is 1500 ms. When
        // onCreate has hidden the splash, the delay is 0.
        val delay = if (binding.splashContainer.visibility == View.VISIBLE) FADE_IN_DELAY else 0L
        // The fade starts on its own. Its end action hides the splash only after the background is
        // fully shown.
        binding.backgroundContainer.animate()
            .alpha(1f)
            .setStartDelay(delay)
            .setDuration(FADE_IN_DURATION)
            .withEndAction { binding.splashContainer.visibility = View.GONE }
        binding.signInContainer.visibility = View.VISIBLE
        // The sheet is set to collapsed first, so the later switch to expanded slides it up. The
        // switch comes at delay + 1000 ms, after the fade has ended.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.signInContainer.postDelayed(
            { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED },
            delay + BOTTOM_SHEET_EXPAND_DELAY
        )
        viewModel.isSkipSplashScreen = false
    }

    private fun showBiometricPrompt() {
        // Callbacks run on the main thread through the main executor. The negative button text is
        // required, because build() rejects a prompt without one unless device credential is
        // allowed.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), BiometricAuthCallback(this))
            .authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.landing_sign_in))
                    .setNegativeButtonText(getString(R.string.general_cancel))
                    .build()
            )
    }

    /**
     * The dialog's answer is handled on the next refresh: exit leaves the app, retry starts it
     * over, and a plain close checks the account state again.
     */
    private fun showFullScreenError(error: FullScreenError) {
        // Allows one full-screen error dialog at a time. While one is in the fragment manager,
        // further error events are dropped.
        if (supportFragmentManager.findFragmentByTag(FULL_SCREEN_ERROR_DIALOG_TAG) != null) return
        FullScreenErrorDialogFragment.newInstance(error).also { dialog ->
            disposables += dialog.value.subscribe { action ->
                when (action) {
                    FullScreenErrorDialogFragment.Action.EXIT -> viewModel.exitOnRefresh = true
                    FullScreenErrorDialogFragment.Action.SHOW_ERROR_AGAIN -> viewModel.relaunchOnRefresh = true
                    else -> Unit
                }
                // Flags are set before refresh, so the refresh already sees them. Every answer,
                // including any other action, ends in a refresh.
                viewModel.refresh()
            }
            dialog.show(supportFragmentManager, FULL_SCREEN_ERROR_DIALOG_TAG)
        }
    }

    companion object {
        /**
         * The extra keys are private, so only startAndClearTask writes them, and only this class
         * reads them.
         */
        private const val EXTRA_ERROR_TITLE = "error_title"
        private const val EXTRA_ERROR_MESSAGE = "error_message"
        private const val EXTRA_SUCCESSFULLY_LOGGED_IN = "successfully_logged_in"
        private const val EXTRA_FROM_MOVE_ORDERS = "from_move_orders"
        private const val EXTRA_CHECK_FOR_ANNOUNCEMENT = "check_for_announcement"

        /**
         * Opens landing as the only screen of a new task.
         */
        fun getClearTaskIntent(context: Context): Intent =
            Intent(context, LandingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        /**
         * An error is shown as a dialog once landing is up. After a successful sign-in the
         * password preference does not ask for another sign-in, and the deep link is passed on to
         * onboarding.
         */
        fun startAndClearTask(
            context: Context,
            error: UIError? = null,
            successfullyLoggedIn: Boolean = false,
            deepLink: DeepLink = DeepLink.NONE,
            isFromMoveOrders: Boolean = false,
            checkForAnnouncement: Boolean = false
        ) {
            // Error title and message are resolved to strings here. With no error, both extras are
            // null, and getStringExtra later returns null for them.
            context.startActivity(
                getClearTaskIntent(context)
                    .putExtra(EXTRA_ERROR_TITLE, error?.let { context.getString(it.title) })
                    .putExtra(EXTRA_ERROR_MESSAGE, error?.let { context.getString(it.message) })
                    .putExtra(EXTRA_SUCCESSFULLY_LOGGED_IN, successfullyLoggedIn)
                    .putExtra(EXTRA_FROM_MOVE_ORDERS, isFromMoveOrders)
                    .putExtra(EXTRA_CHECK_FOR_ANNOUNCEMENT, checkForAnnouncement)
                    .putDeepLink(deepLink)
            )
        }
    }
}
