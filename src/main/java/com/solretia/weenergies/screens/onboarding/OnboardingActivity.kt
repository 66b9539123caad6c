/*
 * Runs the whole onboarding flow inside one activity that swaps step fragments into a single
 * container. The main OnboardingViewModel's navigator decides which step to show next. Each step's
 * own view model reports back to that main view model when the user finishes or submits, and the
 * main view model then emits the next step. All view models and an AuthService are bound per
 * activity through Kodein. Either.Right results carry data for the next screen, and Either.Left
 * results are passed to the error handlers. Leaving the flow either finishes the activity or opens
 * the dashboard with the deep link from the launching intent.
 */
package com.solretia.weenergies.screens.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.models.putDeepLink
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameViewModel
import com.solretia.weenergies.screens.onboarding.addaccount.AccountSetupViewModel
import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnBoardingOutageAlertsViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingBillLimitViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingGeneralViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingUsageUpdateViewModel
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeAutoEnrollViewModel
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeEnrollViewModel
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.AuthServiceConfig
import com.solretia.weenergies.service.AuthServiceHost
import com.solretia.weenergies.service.NetworkService
import com.solretia.weenergies.service.TokenStorage
import com.solretia.weenergies.service.impl.AppAuthAuthService
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Acts as the AuthServiceHost for the AuthService it binds, so authentication UI such as custom
 * tabs is launched from this activity.
 */
class OnboardingActivity: BaseMvvmActivity<OnboardingViewModel>(), AuthServiceHost {
    companion object {
        /**
         * Callers pass addAccount to request the add-account variant of the flow. The deep link is
         * stored on the intent and later forwarded to the dashboard. FLAG_ACTIVITY_CLEAR_TOP
         * closes any activities above an existing onboarding instance in the task, so the flow is
         * not stacked twice.
         */
        fun start(context: Context, addAccount: Boolean = false, deepLink: DeepLink = DeepLink.NONE) {
             context.startActivity(Intent(context, OnboardingActivity::class.java)
                .putExtra(EXTRA_OVERRIDE_ADD_ACCOUNT, addAccount)
                .putDeepLink(deepLink)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }

        /**
         * The same key is written in start and read back by bindBooleanExtra in configureKodein,
         * so both sides stay in step through this one constant.
         */
        private const val EXTRA_OVERRIDE_ADD_ACCOUNT = "override_add_account"
    }

    override val hostActivity: OnboardingActivity get() = this

    /**
     * This getter runs AuthServiceHost.getCustomTabsIntent on every access instead of keeping one
     * stored instance.
     */
    override val customTabsIntent: CustomTabsIntent get() = AuthServiceHost.getCustomTabsIntent(this)

    /**
     * The binding is inflated on first access. LazyThreadSafetyMode.NONE skips locking, so it
     * relies on being touched only from the main thread.
     */
    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    /**
     * Kodein resolves these delegates on first use, not at construction. Each type therefore needs
     * a matching binding in configureKodein, or resolution fails when the view model is first
     * accessed.
     */
    override val viewModel by instance<OnboardingViewModel>()
    private val firstLoginViewModel by instance<FirstLoginViewModel>()
    private val accountSetupViewModel by instance<AccountSetupViewModel>()
    private val accountNicknameViewModel by instance<AccountNicknameViewModel>()
    private val notificationOnboardingStartViewModel by instance<NotificationOnboardingStartViewModel>()
    private val notificationOnboardingBillLimitViewModel by instance<NotificationOnboardingBillLimitViewModel>()
    private val notificationOnBoardingOutageAlertsViewModel by instance<NotificationOnBoardingOutageAlertsViewModel>()
    private val notificationOnboardingUsageUpdateViewModel by instance<NotificationOnboardingUsageUpdateViewModel>()
    private val notificationOnboardingGeneralViewModel by instance<NotificationOnboardingGeneralViewModel>()
    private val onboardingPaperFreeAutoEnrollViewModel by instance<OnboardingPaperFreeAutoEnrollViewModel>()
    private val onboardingPaperFreeEnrollViewModel by instance<OnboardingPaperFreeEnrollViewModel>()

    /**
     * The spinner is created at field initialisation but does nothing until bind() is called in
     * onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        // Exposes the add-account intent extra as an injectable boolean. It falls back to false
        // when the intent was built without start, for example by a plain launch.
        bindBooleanExtra(EXTRA_OVERRIDE_ADD_ACCOUNT, false)
        bindViewModel<OnboardingViewModel> { OnboardingViewModelProvider(this) }
        bindViewModel<AccountNicknameViewModel> { AccountNicknameViewModelBinding(this) }
        bindViewModel<FirstLoginViewModel> { FirstLoginViewModelBinding(this) }
        bindViewModel<AccountSetupViewModel> { AccountSetupViewModelBinding(this) }
        bindViewModel<NotificationOnboardingStartViewModel> { NotificationOnboardingStartViewModelBinding(this) }
        bindViewModel<NotificationOnboardingBillLimitViewModel> { NotificationOnboardingBillLimitViewModelBinding(this) }
        bindViewModel<NotificationOnboardingUsageUpdateViewModel> { NotificationOnboardingUsageUpdateViewModelBinding(this) }
        bindViewModel<NotificationOnBoardingOutageAlertsViewModel> { NotificationOnBoardingOutageAlertsViewModelBinding(this) }
        bindViewModel<NotificationOnboardingGeneralViewModel> { NotificationOnboardingGeneralViewModelFactory(this) }
        bindViewModel<OnboardingPaperFreeAutoEnrollViewModel> { OnboardingPaperFreeAutoEnrollViewModelProvider(this) }
        bindViewModel<OnboardingPaperFreeEnrollViewModel> { OnboardingPaperFreeEnrollViewModelProvider(this) }

        // This is a singleton within this activity's Kodein container, so every dependent in the
        // onboarding screens shares one AuthService. It receives this activity as its host.
        bind<AuthService>() with singleton { AppAuthAuthService(instance<TokenStorage<*>>(), instance<AuthServiceConfig>(), this@OnboardingActivity, instance<NetworkService>()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner is bound before any navigator subscriptions, so loading state is attached
        // before the first step can be emitted.
        loadingSpinner.bind()

        // Each selector on the main navigator maps to one destination: a fragment in the
        // container, a separate activity, or finishing.
        viewModel.navigator.apply {
            live(ShowFirstLoginSelector).subscribe {
                showFragment("First Login") {
                    FirstLoginFragmentProvider(this@OnboardingActivity)()
                }
            }
            // A Right value shows the account setup step. A Left value is reported as an error and
            // leaves the current screen in place.
            live(ShowAccountSetupSelector).subscribe {
                when (it) {
                    is Either.Right -> showFragment("Account Setup") {
                        AccountSetupFragmentProvider(this@OnboardingActivity)()
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Shows the tooltip as its own activity rather than a fragment. The title and
            // description ids are wrapped as StringResource, while the image ids are passed
            // through unchanged.
            live(ShowAccountSetupInfoSelector).subscribe {
                when (it) {
                    is Either.Right -> {
                        val tooltipInfo = it.b
                        TooltipActivity.start(
                            this@OnboardingActivity,
                            StringResource(tooltipInfo.toolbarTitleId),
                            StringResource(tooltipInfo.titleId),
                            StringResource(tooltipInfo.descriptionId),
                            tooltipInfo.imageTitleId,
                            tooltipInfo.imageDrawableId
                        )
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live(ShowLastFourMissingSource).subscribe {
                showFragment("Last Missing") {
                    LastFourMissingFragmentFactory(this@OnboardingActivity)()
                }
            }
            // This is one of only two steps that take data: the Right value is the account number.
            // It is also the only showFragment call here that sets addToBackStack, so Back returns
            // to the previous step instead of leaving it.
            live(ShowAccountNicknameSource).subscribe {
                when (it) {
                    is Either.Right -> {
                        val accountNumber = it.b
                        showFragment("Account Nickname" ,addToBackStack = true) {
                            AccountNicknameFragmentProvider(this@OnboardingActivity, accountNumber)()
                        }
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // The Right value decides whether the start screen shows a back button.
            live(ShowNotificationSettingsStartSelector).subscribe {
                when (it) {
                    is Either.Right -> {
                        val shouldReset = it.b
                        // The flag is written to the shared start view model before the fragment
                        // is created, so the value is already set when the screen comes up.
                        notificationOnboardingStartViewModel.backButtonVisible = shouldReset
                        showFragment("Notification Settings Start") {
                            NotificationOnboardingStartFragmentProvider(this@OnboardingActivity)()
                        }
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live(ShowNotificationSettingsBillLimitSelector).subscribe {
                showFragment("Notification Settings Bill Limit" ) {
                    NotificationOnboardingBillLimitFragmentProvider(this@OnboardingActivity)()
                }
            }
            live(ShowNotificationSettingsUsageUpdateSelector).subscribe {
                showFragment("Notification Settings Usage Update") {
                    NotificationOnboardingUsageUpdateFragmentProvider(this@OnboardingActivity)()
                }
            }
            live(ShowNotificationSettingsOutageUpdateSelector).subscribe {
                showFragment("Notification Settings Outage Update") {
                    NotificationOnBoardingOutageAlertsFragmentProvider(this@OnboardingActivity)()
                }
            }
            live(ShowNotificationSettingsGeneralSelector).subscribe {
                showFragment("Notification Settings General") {
                    NotificationOnboardingGeneralFragmentProvider(this@OnboardingActivity)()
                }
            }
            live(ShowPaperFreeAutoEnrollSelector).subscribe {
                showFragment("Paper Free AutoEnroll") {
                    OnboardingPaperFreeAutoEnrollFragmentProvider(this@OnboardingActivity)()
                }
            }
            live(ShowPaperFreeEnrollSelector).subscribe {
                showFragment("PaperFree Enroll Setting" ) {
                    OnboardingPaperFreeEnrollFragmentProvider(this@OnboardingActivity)()
                }
            }
            // Forwards the deep link captured by start to the dashboard. Calling finish afterwards
            // removes onboarding, so Back from the dashboard does not return here.
            live(GoToDashboardSelector).subscribe {
                when (it) {
                    is Either.Right -> {
                        DashboardActivity.start(this@OnboardingActivity, intent.getDeepLink())
                        finish()
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Same as the plain dashboard route, but also passes the Right boolean so the
            // dashboard knows whether to display the paper-free alert.
            live(GoToDashboardWithPaperFreeEnrollmentSelector).subscribe {
                when (it) {
                    is Either.Right -> {
                        val shouldDisplayAlert = it.b
                        DashboardActivity.start(this@OnboardingActivity, intent.getDeepLink(), shouldDisplayAlert)
                        finish()
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Ends onboarding without opening the dashboard, returning to whatever screen is below
            // it in the task.
            live(FinishSelector).subscribe {
                finish()
            }
        }
        // From here on, the subscriptions go the other way. Each step's view model signals
        // completion, and the main view model picks the next step, which arrives through the
        // selectors above.
        firstLoginViewModel.navigator.apply {
            live(FirstLoginNextSource).subscribe {
                viewModel.onFirstLoginFinished()
            }
        }

        accountSetupViewModel.navigator.apply {
            // Errors from submitting or looking up an account go to onFilteredErrorSubmitted,
            // while the other Left branches in this activity use onErrorSubmitted.
            live(AddAccountSubmitSource).subscribe {
                when (it) {
                    is Either.Right -> {
                        val acctNum = it.b
                        viewModel.onSetupSubmit(acctNum)
                    }
                    is Either.Left -> onFilteredErrorSubmitted(it.a)
                }
            }
            live(AddAccountShowLastFourMissingSource).subscribe {
                when (it) {
                    is Either.Right -> viewModel.onSetupNoLastFour()
                    is Either.Left -> onFilteredErrorSubmitted(it.a)
                }
            }
            live(AddAccountShowInfoSource).subscribe {
                viewModel.onSetupInfo(it)
            }
            // The Right value is the account id chosen on the setup screen. The main view model
            // saves it before moving on.
            live(AddAccountNextClickedSource).subscribe {
                when (it) {
                    is Either.Right -> {
                        val acctId = it.b
                        viewModel.saveSetupAccount(acctId)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
        // This applies to the same navigator a second time and only adds the close subscription. A
        // Right close ends the activity without opening the dashboard.
        accountSetupViewModel.navigator.apply {
            live(AddAccountCloseSource).subscribe {
                when (it) {
                    is Either.Right -> finish()
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
        accountNicknameViewModel.navigator.apply {
            live(AccountNicknameSubmitSource).subscribe {
                viewModel.onNicknameSubmit()
            }
        }
        // The start step can either continue the notification steps or, through the storm mode
        // source, skip the rest of onboarding and go directly to the dashboard.
        notificationOnboardingStartViewModel.navigator.apply {
            live(NotificationOnboardingNextSource).subscribe {
                viewModel.onNotificationSettingsStartNext()
            }
            live(StormModeSkipOnboardingSource).subscribe {
                DashboardActivity.start(this@OnboardingActivity, intent.getDeepLink())
                finish()
            }
        }
        // The notification and auto-enroll steps report completion through permissionNavigator,
        // not navigator. Each completion advances the main view model to its next step.
        notificationOnboardingBillLimitViewModel.permissionNavigator.apply {
            live(BillLimitRequestCompleteSelector).subscribe {
                viewModel.onNotificationSettingsBillLimitFinished()
            }
        }
        notificationOnBoardingOutageAlertsViewModel.permissionNavigator.apply {
            live(OutageAlertsRequestCompleteSelector).subscribe {
                viewModel.onNotificationSettingsOutageAlertsFinished()
            }
        }
        notificationOnboardingUsageUpdateViewModel.permissionNavigator.apply {
            live(UsageUpdateRequestCompleteSelector).subscribe {
                viewModel.onNotificationSettingsUsageUpdateFinished()
            }
        }
        notificationOnboardingGeneralViewModel.permissionNavigator.apply {
            live(GeneralNotificationsRequestCompleteSelector).subscribe {
                viewModel.onNotificationSettingsGeneralFinished()
            }
        }
        onboardingPaperFreeAutoEnrollViewModel.permissionNavigator.apply {
            live(PaperFreeAutoEnrollRequestCompleteSelector).subscribe {
                viewModel.onPaperFreeAutoEnrollFinished()
            }
        }
        // The terms link opens WebActivity with a URL from string resources, and the flow stays on
        // the current step. Finishing enrollment returns control to the main view model.
        onboardingPaperFreeEnrollViewModel.navigator.apply {
            live(LaunchTermsAndConditionsSource).subscribe {
                WebActivity.start(this@OnboardingActivity, getString(R.string.terms_and_conditions_url))
            }
            live(EnrollCompleteSource).subscribe {
                viewModel.onPaperFreeEnrollmentSettingFinished()
            }
        }
    }
}
