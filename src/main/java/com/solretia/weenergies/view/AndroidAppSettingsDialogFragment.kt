/*
 * Builds a confirmation dialog that asks the user to enable notifications in the Android settings,
 * and offers a helper that shows it and returns the user's answer as an Observable.
 */
package com.solretia.weenergies.view

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

import io.reactivex.Observable

object AndroidAppSettingsDialogFragment {
    operator fun invoke(context: Context) =
        ConfirmationDialogFragment.newInstance(context,
            titleResId = StringResource(
                R.string.enable_push_notifications_dialog_title,
                StringResource(R.string.company_name_short)),
            messageResId = StringResource(R.string.android_notification_settings_dialog_message),
            positiveResId = StringResource(R.string.android_notification_settings_dialog_positive),
            negativeResId = StringResource(R.string.android_notification_settings_dialog_negative))

    /**
     * The dialog is shown with no tag, and the answer stream is read from the same instance after
     * show, so subscribers observe that dialog.
     */
    fun showForSubscription(context: Context, fragmentManager: FragmentManager): Observable<Boolean> =
        invoke(context).run {
            show(fragmentManager, null)
            answer
        }
}
