/*
 * Receives Firebase Cloud Messaging pushes, reads title and body from the data payload and hands
 * them to the notification controller. Both the Kodein graph and the controller are resolved
 * lazily, on first use rather than at service creation.
 */
package com.solretia.weenergies.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solretia.weenergies.appKodein
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import timber.log.Timber

class WecFirebaseMessagingService : FirebaseMessagingService(), KodeinAware {

    override val kodein = Kodein.lazy { extend(appKodein) }

    private val notificationUiController: NotificationUiController by instance()

    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.data[KEY_TWILIO_TITLE]
        val body = message.data[KEY_TWILIO_BODY]
        // The log falls back to the notification body, then to the message id, when the data body
        // is absent.
        Timber.i("Received message: ${body ?: message.notification?.body ?: message.messageId}")
        // Missing fields become empty strings, so a blank notification may still be shown.
        notificationUiController.showDefaultNotification(title ?: "", body ?: "")
    }

    override fun onNewToken(token: String) {
        Timber.i("New FCM token: $token")
    }

}
