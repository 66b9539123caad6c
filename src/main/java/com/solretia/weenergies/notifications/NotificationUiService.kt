/*
 * Builds and posts system notifications that open the landing screen, and registers notification
 * channels on Android O and later. displayNotification first posts a group summary under a fixed
 * id on Android N and later, then posts the message itself under an id made from the current date
 * and time. Notifications with different ids stack under the one summary instead of replacing each
 * other. prepareChannel does nothing on versions before O, where channels do not exist.
 */
package com.solretia.weenergies.notifications

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.numericFormatNotificationId

class NotificationUiService(context: Context, private val dateProvider: DateProvider) {

    /**
     * Keeps only the application context, so an activity passed in is not held by this object.
     */
    private val applicationContext = context.applicationContext

    @Suppress("DEPRECATION")
    fun displayNotification(
        title: String,
        body: String,
        @DrawableRes icon: Int,
        channel: String,
        group: String,
    ) {
        // From Android S on, every PendingIntent must state its mutability. Earlier versions use an
        // intent that stays valid after it is sent.
        val threadPendingFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 is used on every call, so repeated calls match the same PendingIntent
        // whenever the intent from getClearTaskIntent compares equal.
        val intent = PendingIntent.getActivity(
            applicationContext,
            0,
            LandingActivity.getClearTaskIntent(applicationContext),
            threadPendingFlag
        )

        val mBuilder = NotificationCompat.Builder(applicationContext, channel)

        // BigTextStyle repeats the body so long text can be expanded rather than cut to one line.
        // Auto-cancel removes the notification once it is tapped.
        mBuilder
            .setContentIntent(intent)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(icon)
            .setColor(ContextCompat.getColor(applicationContext, R.color.brand_notification))
            .setGroup(group)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)

        val nm = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Group summary notifications are only supported from Nougat on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val groupBuilder = NotificationCompat.Builder(applicationContext, channel)

            // The summary has no title or text of its own; it only gathers the group's
            // notifications under one entry.
            groupBuilder
                .setSmallIcon(icon)
                .setColor(ContextCompat.getColor(applicationContext, R.color.brand_notification))
                .setGroup(group)
                .setGroupSummary(true)

            // Reposting under the fixed GROUP_SUMMARY_ID updates the existing summary instead of
            // adding a second one.
            nm.notify(
                GROUP_SUMMARY_ID,
                groupBuilder.build()
            )
        }

        // Posted after the summary. A later post that produces the same id replaces this
        // notification rather than adding another.
        nm.notify(
            dateProvider.currentDateTime().numericFormatNotificationId(),
            mBuilder.build()
        )
    }

    fun prepareChannel(
        id: String,
        name: StringResource,
        importance: Int
    ) {
        // Below O the name and importance are ignored, and the notification's look comes from the
        // builder alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prepareChannelOreo(id, name, importance)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("WrongConstant", "NewApi")
    private fun prepareChannelOreo(id: String, name: StringResource, importance: Int) {
        // Create the notification channel
        val nm: NotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android keeps one channel per id, so calling this again with the same id creates no
        // duplicate.
        nm.createNotificationChannel(NotificationChannel(id, applicationContext.getString(name), importance))
    }
}
