/*
 * Defines the debug menu: each enum entry pairs a display label with a lambda that takes a Context
 * and a TokenService. Callers run an entry by calling its action with both arguments. Entries that
 * need other services get them from appKodein inside the lambda, at the moment the action runs.
 * Several entries start Rx streams or Firebase tasks and return at once, so their effects happen
 * after action returns.
 */
package com.solretia.weenergies.debug

import android.content.Context
import com.solretia.weenergies.appKodein
import com.solretia.weenergies.notifications.NotificationUiController
import com.solretia.weenergies.screens.debug.ViewLogsActivity
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import com.solretia.weenergies.service.AccountService
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.service.accessToken
import com.solretia.weenergies.service.retrofit.AppMaintenance
import com.solretia.weenergies.datastore.getDataModel
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.kodein.di.generic.instance
import timber.log.Timber

/**
 * Entries are declared in the order values() returns them, so this order is also the menu order.
 */
enum class DebugOptions(val label: String, val action: (Context, TokenService) -> Unit) {

    LOGOUT("Clear Access token", { context, tokenService ->
        tokenService.clearToken()
        // Runs after the token change, so the landing screen starts with the updated token state.
        LandingActivity.startAndClearTask(context)
    }),

    INVALIDATE_TOKEN("Invalidate Access Token", { context, tokenService ->
        tokenService.invalidateToken()
        LandingActivity.startAndClearTask(context)
    }),

    ONBOARDING("Show onboarding view", { context, _ ->
        LandingActivity.startAndClearTask(context)
        // Landing is started first, so onboarding opens on top of it.
        OnboardingActivity.start(context)
    }),

    /**
     * The token is fetched on a new thread, and any error becomes an empty string, so the chain
     * still reaches the main-thread step where the context is used.
     */
    LOG_AUTH_TOKEN("Copy Auth Token", { context, tokenService ->
        tokenService.accessToken
            .onErrorReturn { "" }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { authToken -> context.saveClipAndLog("Auth Token", authToken) }
            .subscribe()
    }),

    COPY_FIREBASE_TOKEN("Copy Firebase Token", { context, _ ->
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Timber.w("Unable to retrieve Firebase token")
                        // Returning early on failure means saveClipAndLog is only called with a
                        // successful task result.
                        return@addOnCompleteListener
                    }

                    // Get FCM registration token
                    val token = task.result
                    context.saveClipAndLog("Firebase Token", token)
                }
    }),

    VIEW_LOGS("View Logs", { context, _ ->
        ViewLogsActivity.start(context)
    }),
    DUMMY_NOTIFICATION("Show Dummy Notification", { _, _ ->
        val notificationUiController by appKodein.instance<NotificationUiController>()
        notificationUiController.showDefaultNotification(
                "Test",
                "This is a test to verify notification UI with a longer text in the payload just to collapse and expand the big notification")
    }),

    UPDATE_FRC_CACHE("Update remote config variables", { _, _ ->
        val remoteConfig : RemoteConfigService by appKodein.instance()
        // Subscribed with no consumer, so the refreshed values are not used here.
        remoteConfig.refreshConfig().subscribe()
    }),

    FORCE_CRASH_REPORT("Force Crash Reports in 10 seconds", { _, _ ->
        forceNonFatalAndFatalCrash()
    }),

    FORCE_APP_UPGRADE_ERROR("Force app upgrade error message", { context, tokenService ->
        val accountService : AccountService by appKodein.instance("ACCOUNT_SERVICE_OLD_VERSION")
        accountService.getAccount("", "")
            .map { getDataModel(it).map { } }
            .subscribe()
    }),

    APP_IN_MAINTENANCE_OPEN_C_502("Force app in maintenance Open-C down 502", { context, _ ->
        val appMaintenance by appKodein.instance<AppMaintenance>()
        // Each maintenance entry calls a different AppMaintenance method; the mapped value is Unit
        // and is dropped.
        appMaintenance.getAppMaintenance502()
            .map { getDataModel(it).map { } }
            .subscribe()
    }),

    APP_IN_MAINTENANCE_OPEN_C_503("Force app in maintenance Open-C down 503", { context, _ ->
        val appMaintenance by appKodein.instance<AppMaintenance>()
        appMaintenance.getAppMaintenance503()
            .map { getDataModel(it).map { } }
            .subscribe()
    }),

    APP_IN_MAINTENANCE_APIGEE("Force app in maintenance Apigee Down", { context, _ ->
        val appMaintenance by appKodein.instance<AppMaintenance>()
        appMaintenance.getAppMaintenance404()
            .map { getDataModel(it).map { } }
            .subscribe()
    });
}
