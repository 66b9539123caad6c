/*
 * Builds the dialog that asks the user to turn on push notifications, with the short company name
 * filled into its title. invoke only creates the dialog. showForSubscription creates it, shows it
 * on the given FragmentManager without a tag, and returns its answer Observable<Boolean> for the
 * caller to subscribe to.
 */
package com.solretia.weenergies.view

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

import io.reactivex.Observable

object EnablePushNotificationDialogFragment {
    operator fun invoke(context: Context) = ConfirmationDialogFragment.newInstance(
        context,
        titleResId = StringResource(
            R.string.enable_push_notifications_dialog_title,
            StringResource(R.string.company_name_short)
        ),
        messageResId = StringResource(R.string.enable_push_notifications_dialog_message),
        positiveResId = StringResource(R.string.enable_push_notifications_dialog_positive),
        negativeResId = StringResource(R.string.enable_push_notifications_dialog_negative)
    )

    fun showForSubscription(context: Context, fragmentManager: FragmentManager): Observable<Boolean> {
        return invoke(context).apply {
            show(fragmentManager, null)
        }.answer
    }
}
