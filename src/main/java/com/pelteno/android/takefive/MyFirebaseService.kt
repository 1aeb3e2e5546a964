/*
 * Handles Firebase Cloud Messaging for the app: each incoming message is shown as a system
 * notification that opens the navigation graph at the splash screen, and a local broadcast tells
 * in-process listeners that something arrived. New registration tokens are handed to
 * FirebaseDataRepository. onCreate must run before onMessageReceived so that the broadcaster is
 * set.
 */
package com.pelteno.android.takefive

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkBuilder
import com.pelteno.android.takefive.data.repositories.FirebaseDataRepository
import com.pelteno.android.takefive.presentation.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

class MyFirebaseService : FirebaseMessagingService() {
    val firebaseRepository by inject<FirebaseDataRepository>()

    private lateinit var broadcaster: LocalBroadcastManager

    override fun onCreate() {
        // Sets the broadcaster used at the end of onMessageReceived; being lateinit, it would
        // throw if a message were handled before this runs.
        broadcaster = LocalBroadcastManager.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelId = CHANNEL_ID

        // Support Version >= Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // From Android O on, notifications need a channel; creating one with an id that
            // already exists does not add a second channel, so repeating this on every message
            // keeps a single one.
            val notificationChannel =
                NotificationChannel(notificationChannelId, CHANNEL_NAME, importance)
            notificationChannel.description = CHANNEL_DESCRIPTION
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            // Vibration patterns alternate off and on durations in milliseconds, starting with a
            // wait before the first buzz.
            notificationChannel.vibrationPattern = longArrayOf(
                100,
                200,
                300,
                400,
                500,
                400,
                300,
                200,
                400
            )
            notificationChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(applicationContext, notificationChannelId )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(remoteMessage.notification!!.title)
            .setContentText(remoteMessage.notification!!.body)

        // Tapping the notification opens MainActivity with the nav graph positioned at
        // splashFragment.
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
            .setGraph(R.xml.nav_graph)
            .setDestination(R.id.splashFragment)
            .setComponentName(MainActivity::class.java)
            .createPendingIntent()

        notificationBuilder.setContentIntent(pendingIntent)
        // The fixed id means each new notification replaces the previous one instead of stacking.
        notificationManager.notify(ID_NOTIFICATION, notificationBuilder.build())

        // Receivers registered with LocalBroadcastManager for the "notification" action get an
        // "update" extra of 1.
        val intent = Intent("notification")
        // add data to Intent
        intent.putExtra("update", 1)
        // use the local broadcaster to send the Intent
        broadcaster.sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        // Each refreshed token is stored through the repository.
        firebaseRepository.setFirebaseToken(token)
    }

    companion object {
        private const val ID_NOTIFICATION = 111
        private const val CHANNEL_ID = "take_five"
        private const val CHANNEL_NAME = "take_five"
        private const val CHANNEL_DESCRIPTION = "TakeFive channel 02"
    }
}
