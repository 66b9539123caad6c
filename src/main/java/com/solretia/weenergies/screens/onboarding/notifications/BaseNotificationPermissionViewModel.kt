/*
 * Drives the notification opt-in flow. Each public method updates UserSettings flags and emits one
 * event on a Navigator stream, which the fragment turns into a dialog, a permission prompt or the
 * settings screen before calling back here with the outcome. The flow starts at
 * checkNotificationSettings and ends when notificationRequestComplete emits a boolean.
 * pushNotificationsAllowed stores the in-app choice, and hasPushNotificationsPermissionBlocked
 * stores a denial so later attempts go straight to settings. A top-level extension also reads one
 * primary-account preference value.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Build
import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.datastore.getPrimaryAccountPreferences
import io.reactivex.Maybe

abstract class BaseNotificationPermissionViewModel<V : BaseNotificationPermissionViewModel<V>>(
    private val userSettings: UserSettings
) : BaseViewModel<V>() {

    /**
     * Rationale flag passed with the last [hasPushPermission] call.
     */
    private var lastPushNotificationsRationale: Boolean = false

    val permissionNavigator = Navigator()

    /**
     * The in-app choice is stored first; false ends the flow with false without asking the system,
     * while true continues to the system permission check.
     */
    fun onPushNotificationRequestComplete(enabled: Boolean) {
        userSettings.pushNotificationsAllowed = enabled

        if (enabled) checkSystemNotificationSetting() else {
            permissionNavigator.notificationRequestComplete.onNext(false.uiModelSuccess)
        }
    }

    /**
     * Entry point. Example: with pushNotificationsAllowed false, the opt-in dialog is shown;
     * accepting calls onPushNotificationRequestComplete(true), which emits
     * requestNotificationPermission.
     */
    fun checkNotificationSettings() {
        if (userSettings.pushNotificationsAllowed) {
            checkSystemNotificationSetting()
        } else permissionNavigator.requestPushNotifications.onNext(uiModelUnit)
    }

    private fun checkSystemNotificationSetting() {
        permissionNavigator.requestNotificationPermission.onNext(uiModelUnit)
    }

    fun notificationPermissionRequestComplete(hasPermission: Boolean) {
        permissionNavigator.notificationRequestComplete.onNext(hasPermission.uiModelSuccess)
    }

    /**
     * Decision order: a granted permission clears the blocked flag and completes with true; a
     * recorded block goes to settings; otherwise API 33+ shows the runtime prompt and older
     * devices go to settings. Example: on API 34 with nothing blocked, the prompt is shown; a
     * denial then marks it blocked, so the next call goes to settings.
     */
    fun hasPushPermission(pushRationale: Boolean, permission: Boolean) {
        lastPushNotificationsRationale = pushRationale
        if (permission) {
            userSettings.hasPushNotificationsPermissionBlocked = false
            permissionNavigator.notificationRequestComplete.onNext(permission.uiModelSuccess)
        } else if (userSettings.hasPushNotificationsPermissionBlocked) {
            permissionNavigator.requestPushNotificationSettings.onNext(uiModelUnit)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionNavigator.requestPushNotificationsDialog.onNext(uiModelUnit)
            } else permissionNavigator.requestPushNotificationSettings.onNext(uiModelUnit)
        }
    }

    /**
     * Handles the result of the runtime notification permission request.
     */
    fun onPermissionCallBack(permissionStatus: Boolean) {
        // Only API 33+ is handled. A denial emits no completion event, so the flow stays open
        // until checkNotificationSettings runs again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!permissionStatus) {
                userSettings.hasPushNotificationsPermissionBlocked = true
            }

            if (!permissionStatus && lastPushNotificationsRationale && !userSettings.hasPushNotificationsPermissionBlocked) {
                userSettings.hasPushNotificationsPermissionBlocked = true
            }

            //if user has granted push notifications, finish action complete operations
            if (permissionStatus) {
                permissionNavigator.notificationRequestComplete.onNext(permissionStatus.uiModelSuccess)
            }
        }
    }

    /**
     * Each processor carries one kind of request from the view model to the fragment; only
     * notificationRequestComplete carries a result value.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val requestPushNotifications = NavigatorProcessor.create<Either<UIError, Unit>>()
        val requestNotificationPermission = NavigatorProcessor.create<Either<UIError, Unit>>()
        val requestPushNotificationSettings = NavigatorProcessor.create<Either<UIError, Unit>>()
        val requestPushNotificationsDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val notificationRequestComplete = NavigatorProcessor.create<Either<UIError, Boolean>>()
    }
}

/**
 * Keeps the first primary-account emission that is either an error or a preference of the
 * requested type, and uses its inputs value or defaultValue when that is null. firstElement makes
 * the Maybe complete empty if no emission matches.
 */
fun AccountsDataStore.getPreferenceValue(type: NotificationType, defaultValue: Number): Maybe<Either<UIError, Number>> = getPrimaryAccountPreferences()
    .filter { preferences -> preferences.isLeft() || preferences.exists { it.type == type }}.map { preferences ->
        preferences.map { it.inputs?.value ?: defaultValue }  }.firstElement().map {
        // NoInternetConnection becomes UIError.NoInternet; every other data error becomes
        // UIError.General.
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left ->
                getUiModelError(
                    when (it.a) {
                        is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
        }
    }
