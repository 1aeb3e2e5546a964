/*
 * Checks the push message service and the camera screen without a device. A push message is handed
 * straight to MyFirebaseService's callbacks, and the camera screen is built with Robolectric and
 * its capture button is clicked. The push tests look at what the service leaves behind: a shown
 * notification, a local broadcast and the stored token. The camera test listens on the app bus for
 * the event that the capture publishes.
 */
package com.pelteno.android.takefive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.pelteno.android.takefive.data.local.TakeFivePreferences;
import com.pelteno.android.takefive.presentation.dashboard.event.CameraEvent;
import com.pelteno.android.takefive.presentation.main.MainActivity;
import com.pelteno.android.takefive.util.helper.AppBusHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** Jobs 30 and 31: push messages (as the host delivers them) and the camera view. */
public class PushAndCameraTest extends AppTestBase {

    @Test
    public void notificationMessageShowsNotificationAndSendsBroadcast() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        // Registered before the message arrives so that the broadcast sent with the action
        // notification is caught in received.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("notification"));

        Bundle data = new Bundle();
        // gcm.n.title and gcm.n.body carry the notification's title and body, as checked below.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Event tonight");
        data.putString("gcm.n.body", "Your booking was approved.");
        MyFirebaseService service = Robolectric.buildService(MyFirebaseService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        // Waits for exactly one broadcast before reading the notification manager.
        waitFor("the local broadcast", () -> received.size() == 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        // Notifications go to the take_five channel.
        assertEquals("take_five", n.getChannelId());
        assertEquals("Event tonight", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your booking was approved.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The broadcast carries update set to 1; 0 is the default read back when the extra is
        // missing.
        assertEquals(1, received.get(0).getIntExtra("update", 0));

        // The notification opens MainActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void newTokenIsStored() {
        MyFirebaseService service = Robolectric.buildService(MyFirebaseService.class).create().get();
        service.onNewToken("push-token-1");
        // The token passed to onNewToken is kept in preferences.
        assertEquals("push-token-1", koin(TakeFivePreferences.class).firebaseToken().get());
    }

    @Test
    public void captureInCameraViewPublishesCameraEventWithBitmap() {
        List<CameraEvent> events = new ArrayList<>();
        // Subscribed before the activity is built so the capture's event is not missed.
        Disposable sub = koin(AppBusHelper.class).subscribe(CameraEvent.class).subscribe(events::add);
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<CameraViewActivity> camera =
                Robolectric.buildActivity(CameraViewActivity.class, CameraViewActivity.Companion.newIntent(app)).setup();

        camera.get().findViewById(R.id.btnCapturePhoto).performClick();
        waitFor("a CameraEvent", () -> events.size() == 1);
        assertNotNull(events.get(0).getBitmap());
        // The captured bitmap is 300 wide and 500 high.
        assertEquals(300, events.get(0).getBitmap().getWidth());
        assertEquals(500, events.get(0).getBitmap().getHeight());
        // After the capture, the camera screen closes itself.
        assertTrue(camera.get().isFinishing());
        // Disposing the bus subscription and destroying the activity keeps neither one alive past
        // this test.
        sub.dispose();
        camera.pause().stop().destroy();
    }
}
