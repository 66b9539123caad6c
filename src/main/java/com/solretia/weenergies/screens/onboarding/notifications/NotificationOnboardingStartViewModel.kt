/*
 * Backs the opening screen of notification onboarding, exposing Rx streams that the view
 * subscribes to for a welcome line, prompt screen layout, footer visibility, an account message
 * and the account count. Each public stream is a getter, so every access builds a fresh pipeline
 * from the profile and accounts data stores and turns any DataError into a UIError through uiError
 * before emitting. A remote-config storm mode flag overrides most outputs: it fixes the meter type
 * to traditional, hides the footer, blanks the account message and reroutes the start click to a
 * skip-onboarding event. Navigation leaves through the Navigator's processors, which onStartClick
 * feeds.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.view.View.GONE
import android.view.View.VISIBLE
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MANY_ACCOUNTS_THRESHOLD
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.MeterType
import com.solretia.weenergies.screens.datastore.getPrimaryAccountMeterType
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import io.reactivex.Flowable
import io.reactivex.Single

class NotificationOnboardingStartViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val profileDataStore: ProfileDataStore,
    private val remoteConfig: RemoteConfigService,
    private val userSettings: UserSettings
) : BaseViewModel<NotificationOnboardingStartViewModel>() {

    val navigator = Navigator()

    var backButtonVisible = false

    /**
     * Pairs the first name with whether any account exists; with no accounts the text is
     * StringResource.EMPTY, so the name is shown only to users who already have at least one
     * account.
     */
    val welcomeAgain: Flowable<Either<UIError, StringResource>>
        get() = Flowable.combineLatest(
                    profileDataStore.getFirstName().toFlowable(),
                    doesAccountExist,
                    Either.combine2 { firstName: String, accountExists: Boolean ->
                        if (accountExists) StringResource(R.string.welcome_message, firstName)
                        else StringResource.EMPTY
                    }
            )
                    .map {
                        // Right values become UI successes and Left data errors go through uiError
                        // with General as the fallback; the same mapping closes every public
                        // stream in this class.
                        when (it) {
                            is Either.Right -> it.b.uiModelSuccess
                            is Either.Left -> uiError(it.a, UIError.General).uiModelError
                        }
                    }

    /**
     * The storm mode flag is read when this getter runs, not when the Single is subscribed; with
     * storm mode on, the accounts store is never queried and the type is always TRADITIONAL.
     */
    private val meterType: Single<Either<DataError, MeterType>>
        get() = Single.just(remoteConfig.isStormModeEnabled)
                .flatMap {
                    if (it) {
                        Single.just(MeterType.TRADITIONAL.dataModelSuccess)
                    } else {
                        accountsDataStore.getPrimaryAccountMeterType()
                    }
                }

    val promptScreenParameters: Flowable<Either<UIError, PromptScreenViewDecorator.Parameters>>
        get() = meterType.toFlowable()
                    .map { eitherMeterType ->
                        eitherMeterType.map { meterType ->
                            val startButtonText = when {
                                // Checked first, so storm mode yields the Next label even though
                                // meterType is already TRADITIONAL there; only a SMART meter gets
                                // the notification settings start label.
                                remoteConfig.isStormModeEnabled -> R.string.next
                                meterType == MeterType.SMART
                                -> R.string.notifications_settings_start_button
                                meterType == MeterType.TRADITIONAL
                                -> R.string.next
                                else -> R.string.next
                            }

                            // The header visibility 8 equals View.GONE, so the large header is
                            // hidden on every path.
                            return@map PromptScreenViewDecorator.Parameters(
                                    illustrationId = R.drawable.ic_linked_accounts,
                                    largeHeaderVisibility = 8,
                                    primaryButtonTextId = startButtonText
                            )
                        }
                    }
                    .map {
                        when (it) {
                            is Either.Right -> it.b.uiModelSuccess
                            is Either.Left -> uiError(it.a, UIError.General).uiModelError
                        }
                    }

    /**
     * Emits the size of the account key list, for example three keys give Right(3); a data error
     * stays a Left, and the Single becomes a one-item Flowable.
     */
    private val accountCount: Flowable<Either<DataError, Int>>
        get() = accountsDataStore
                .getAccountKeys()
                .map { it.map(List<AccountKey>::size) }
                .toFlowable()

    /**
     * An empty key list maps to false, any non-empty list to true.
     */
    private val doesAccountExist: Flowable<Either<DataError, Boolean>>
        get() = accountCount.map { it.map { count: Int -> count > 0 } }

    val footerVisibility: Flowable<Either<UIError, Int>>
        get() = uiAccountCount.map {
                it.map { count ->
                    when {
                        remoteConfig.isStormModeEnabled -> GONE
                        // Strictly more than one: with two accounts the footer shows, with one or
                        // zero it is hidden.
                        count > 1 -> VISIBLE
                        else -> GONE
                    }
                }
            }

    val accountMessage: Flowable<Either<UIError, StringResource>>
        get() = Flowable.combineLatest(
                    accountCount,
                    meterType.toFlowable(),
                    Either.combine2 { accountCount: Int, meterType: MeterType ->
                        val hasManyAccounts = accountCount > MANY_ACCOUNTS_THRESHOLD

                        // Storm mode wins over the account count. Otherwise hasManyAccounts needs
                        // a count strictly above MANY_ACCOUNTS_THRESHOLD; at the threshold itself
                        // the plural message is used, with accountCount as its quantity.
                        when {
                            remoteConfig.isStormModeEnabled -> StringResource.EMPTY
                            hasManyAccounts -> when (meterType) {
                                // Many-accounts messages take the company URL resource as a nested
                                // argument instead of a count.
                                MeterType.SMART -> StringResource(
                                        R.string.notification_settings_start_message_many_accounts_smart,
                                        StringResource(R.string.company_url)
                                )
                                MeterType.TRADITIONAL -> StringResource(
                                        R.string.notification_settings_start_message_many_accounts_traditional,
                                        StringResource(R.string.company_url)
                                )
                            }
                            else -> when (meterType) {
                                MeterType.SMART -> StringResource.plural(
                                        R.plurals.notification_settings_start_message_smart,
                                        accountCount
                                )
                                MeterType.TRADITIONAL -> StringResource.plural(
                                        R.plurals.notification_settings_start_message_traditional,
                                        accountCount
                                )
                            }
                        }
                    }
            )
                    .map {
                        when (it) {
                            is Either.Right -> it.b.uiModelSuccess
                            is Either.Left -> uiError(it.a, UIError.General).uiModelError
                        }
                    }

    /**
     * Source for footerVisibility; each access queries the account keys again.
     */
    val uiAccountCount: Flowable<Either<UIError, Int>>
        get() = accountCount.map {
                when (it) {
                    is Either.Right -> it.b.uiModelSuccess
                    is Either.Left -> uiError(it.a, UIError.General).uiModelError
                }
            }

    fun onStartClick() {
        if (remoteConfig.isStormModeEnabled) {
            navigator.stormModeSkipOnboarding.onNext(uiModelUnit)
            // The skip is recorded only in storm mode, after the skip event is emitted; the normal
            // path leaves the setting untouched.
            userSettings.hasSkippedStormModeOnboarding = true
        } else {
            navigator.next.onNext(uiModelUnit)
        }
    }

    // Maps a data error to the UI error, turning a missing connection into NoInternet
    // when the fallback is the general error.
    private fun uiError(error: DataError, default: UIError): UIError =
            if (error is DataError.NoInternetConnection && default is UIError.General) UIError.NoInternet
            else default

    /**
     * Holds the navigation events: next for the normal flow and stormModeSkipOnboarding when storm
     * mode bypasses onboarding; both carry a unit UI model.
     */
    class Navigator : BaseNavigator<Navigator>() {

        val next: NavigatorProcessor<Either<UIError, Unit>> =
                NavigatorProcessor.create()

        val stormModeSkipOnboarding: NavigatorProcessor<Either<UIError, Unit>> =
                NavigatorProcessor.create()
    }
}
