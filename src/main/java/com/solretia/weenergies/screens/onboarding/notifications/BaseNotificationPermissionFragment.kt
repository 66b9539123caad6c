/*
 * Connects a notification-permission view model to the Android UI. Once the view exists, it
 * subscribes to the view model's navigator streams and answers each request with an in-app dialog,
 * the runtime permission prompt or the system app settings screen. It then reports the outcome
 * back through view model calls, which may emit the next request, so control moves back and forth
 * until the view model signals completion. Dialog subscriptions are added to the inherited
 * disposables.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.utils.hasNotificationPermission
import com.solretia.weenergies.utils.startAndroidAppSettingsForResult
import com.solretia.weenergies.view.AndroidAppSettingsDialogFragment
import com.solretia.weenergies.view.EnablePushNotificationDialogFragment
import io.reactivex.rxkotlin.plusAssign

abstract class BaseNotificationPermissionFragment<V : BaseNotificationPermissionViewModel<V>> : BaseMvvmFragment() {

    abstract override val viewModel: BaseNotificationPermissionViewModel<V>

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; the granted flag goes straight to onPermissionCallBack.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onPermissionCallBack(isGranted)
        }

    override fun shouldRegisterForActivityResult(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.permissionNavigator.run {
            // Shows the in-app opt-in dialog; the user's choice is passed to
            // onPushNotificationRequestComplete, which either ends the flow or moves on to the
            // system check.
            live { requestPushNotifications }.subscribe {
                disposables += EnablePushNotificationDialogFragment.showForSubscription(requireContext(), childFragmentManager)
                    .subscribe { status -> viewModel.onPushNotificationRequestComplete(status) }
            }
            live { requestNotificationPermission }.subscribe {
                // If the system already allows notifications, the flow completes with true;
                // otherwise the SDK level and the current grant are handed to the view model to
                // pick a prompt or settings.
                if (requireContext().hasNotificationPermission()) {
                    viewModel.notificationPermissionRequestComplete(true)
                } else {
                    hasGrantedPermissions()
                }
            }
            live { requestPushNotificationsDialog }.subscribe {
                // Below API 33 there is no runtime notification permission, so the event is
                // ignored; hasPushPermission sends those devices to settings instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(POST_NOTIFICATIONS)
                }
            }
            live { requestPushNotificationSettings }.subscribe {
                // Accepting opens system settings, with the result handled in onActivityResult;
                // declining ends the flow with false.
                disposables += AndroidAppSettingsDialogFragment.showForSubscription(requireContext(), childFragmentManager)
                    .subscribe { result ->
                        if (result) {
                            (this@BaseNotificationPermissionFragment).startAndroidAppSettingsForResult(REQUEST_CODE_ANDROID_SETTINGS)
                        } else {
                            viewModel.notificationPermissionRequestComplete(result)
                        }
                    }
            }
        }
    }

    /**
     * The settings screen returns no usable result, so resultCode is ignored and the permission is
     * read again after returning.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(data, requestCode, resultCode)
        when (requestCode) {
            REQUEST_CODE_ANDROID_SETTINGS ->
                viewModel.notificationPermissionRequestComplete(requireContext().hasNotificationPermission())
        }
    }

    private fun hasGrantedPermissions() {
        // The rationale flag is true exactly on API 33 and above; it is not taken from
        // shouldShowRequestPermissionRationale.
        val shouldProvideRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        viewModel.hasPushPermission(shouldProvideRationale, getPermissionStatus())
    }

    private fun getPermissionStatus(): Boolean {
        // Below API 33 this reports false, which matches the only caller path, reached after
        // hasNotificationPermission already returned false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireContext(), POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }

    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(POST_NOTIFICATIONS), PUSH_NOTIFICATIONS_CODE
            )
        }
    }

    private fun showAppSettingDialog() {
        disposables += AndroidAppSettingsDialogFragment.showForSubscription(requireContext(), childFragmentManager)
            .subscribe { result ->
                if (result) {
                    startAndroidAppSettingsForResult(REQUEST_CODE_ANDROID_SETTINGS)
                } else {
                    viewModel.notificationPermissionRequestComplete(result)
                }
            }
    }
}

/**
 * Request code for the settings round trip, matched in onActivityResult.
 */
private const val REQUEST_CODE_ANDROID_SETTINGS = 1

private const val PUSH_NOTIFICATIONS_CODE = 2
