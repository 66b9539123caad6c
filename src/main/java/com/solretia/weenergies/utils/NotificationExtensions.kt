/*
 * Android helpers for the app details settings screen and for notification state.
 */
package com.solretia.weenergies.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

/**
 * Targets this app through a package: URI built from its own name; requireContext throws when the
 * fragment is detached.
 */
fun Fragment.startAndroidAppSettingsForResult(requestCode: Int) =
    startActivityForResult(
        Intent()
            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", requireContext().packageName, null)),
        requestCode
    )
fun Context.hasNotificationPermission() = NotificationManagerCompat.from(this).areNotificationsEnabled()
