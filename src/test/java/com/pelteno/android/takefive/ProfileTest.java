/*
 * Covers the member's own profile: the details screen with rank and event counts, the update form
 * with its field checks, the profile photo upload and the My Events tabs. Most tests sign in a
 * fresh member and may book events through the repository before opening a screen from the drawer
 * with openFromDrawer. A booking of event 1 ends up reserved and one of event 4 waitlisted, and
 * the count and tab tests rely on this. png writes a small picture file, which PaymentsTest also
 * uses as a picked image.
 */
package com.pelteno.android.takefive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.material.textfield.TextInputLayout;
import com.pelteno.android.takefive.data.local.TakeFivePreferences;
import com.pelteno.android.takefive.data.models.Pax;
import com.pelteno.android.takefive.data.models.User;
import com.pelteno.android.takefive.data.remote.request.ReservationRequest;
import com.pelteno.android.takefive.data.repositories.EventsRepository;
import com.pelteno.android.takefive.data.repositories.UserRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import standin.server.StandInServer;

/** Jobs 17–20: profile details, update profile, the profile photo, my events by status. */
public class ProfileTest extends AppTestBase {

    /**
     * Books the event for the signed-in member alone, with no joiners and no voucher, and blocks
     * until the server answers.
     */
    private static void reserve(int eventId) {
        koin(EventsRepository.class).reserveEvent(eventId, new ReservationRequest(Collections.<Pax>emptyList(), null)).blockingFirst();
    }

    /**
     * Waits for the dashboard so the drawer is in place, then picks the drawer item and waits for
     * its screen.
     */
    private void openFromDrawer(int item, int destination) {
        launchPastTutorial();
        waitForDestination(R.id.dashboardFragment);
        selectDrawerItem(item);
        waitForDestination(destination);
    }

    @Test
    public void profileShowsTheUserRankAndCountsOfMyEvents() {
        User me = signInNewMember();
        reserve(1);
        reserve(4); // no slots left: waitlisted
        openFromDrawer(R.id.profile, R.id.profileFragment);

        // Waiting on the reserved count first makes sure the counts have loaded before the other
        // fields are read.
        waitForText("reserved (1)");
        // tvPending carries the approved count and tvUpcoming the waitlisted count, so the two
        // bookings give approved 0 and waitlisted 1.
        assertEquals("approved (0)", text(R.id.tvPending));
        assertEquals("waitlisted (1)", text(R.id.tvUpcoming));
        assertEquals("Ana Cruz", text(R.id.tvName));
        assertEquals(me.getEmail(), text(R.id.tvEmail));
        assertEquals("09171234567", text(R.id.tvContactNo));
        // A new member's rank details: Rookie, with 100 EXP still needed for the next rank.
        assertEquals("Rookie", text(R.id.tvRankNo));
        assertEquals("Just starting out.", text(R.id.tvDescription));
        assertEquals("100 EXP to next rank", text(R.id.tvRequiredExp));
    }

    @Test
    public void updatedFieldsShowOnProfileAfter() {
        signInNewMember();
        openFromDrawer(R.id.profile, R.id.profileFragment);
        waitForText("Ana Cruz");
        click(R.id.tvUpdateProfile);
        waitForDestination(R.id.updateProfileFragment);
        // The form is filled from the profile after the screen opens, so the test waits until the
        // last name is in before editing.
        waitFor("the form filled", () -> "Cruz".equals(text(R.id.text_last_name)));

        this.<TextView>view(R.id.text_last_name).setText("Reyes");
        this.<TextView>view(R.id.text_city).setText("Baguio");
        // Both new values pass the field checks, so the button stays enabled.
        assertTrue(view(R.id.btnUpdateProfile).isEnabled());
        click(R.id.btnUpdateProfile);
        // Closing the success dialog with its positive button leads back to the profile screen,
        // which the next wait checks.
        waitForDialog("Success").getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitForDestination(R.id.profileFragment);
        waitForText("Ana Reyes");
        // Reads the profile back from the server to check that the change was saved there and not
        // only shown.
        User onServer = koin(UserRepository.class).getProfile().blockingFirst();
        assertEquals("Reyes", onServer.getLastName());
        assertEquals("Baguio", onServer.getCity());
    }

    @Test
    public void fieldChecksShowTheirMessagesAndGateTheButton() {
        signInNewMember();
        openFromDrawer(R.id.profile, R.id.profileFragment);
        click(R.id.tvUpdateProfile);
        waitForDestination(R.id.updateProfileFragment);
        waitFor("the form filled", () -> "Cruz".equals(text(R.id.text_last_name)));

        this.<TextView>view(R.id.text_email).setText("not-an-email");
        // Ten characters is too short; the valid number used below has eleven.
        this.<TextView>view(R.id.text_contact_no).setText("0917123456"); // 10 characters
        this.<TextView>view(R.id.text_first_name).setText("");
        // Runs the posted work of the text watchers so the error messages and the button state are
        // updated.
        ShadowLooper.idleMainLooper();
        assertEquals("Valid Email Address is required", error(R.id.layout_email));
        assertEquals("Valid Contact No. is required", error(R.id.layout_contact_no));
        assertEquals("First Name is required", error(R.id.layout_first_name));
        assertFalse(view(R.id.btnUpdateProfile).isEnabled());

        this.<TextView>view(R.id.text_email).setText("ana@example.com");
        this.<TextView>view(R.id.text_contact_no).setText("09171234567");
        this.<TextView>view(R.id.text_first_name).setText("Ana");
        ShadowLooper.idleMainLooper();
        // Valid input removes the error state altogether, not just its text.
        assertFalse(this.<TextInputLayout>view(R.id.layout_email).isErrorEnabled());
        assertTrue(view(R.id.btnUpdateProfile).isEnabled());
    }

    /**
     * Returns the layout's error text, or null when it shows none.
     */
    private String error(int layout) {
        CharSequence e = this.<TextInputLayout>view(layout).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void pickedPictureIsUploadedAndItsUrlStoredAndShown() throws Exception {
        User me = signInNewMember();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the tap so the photo tap opens the picker at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openFromDrawer(R.id.profile, R.id.profileFragment);
        ImageView photo = view(R.id.ivProfileImage);
        // The profile already shows a first photo, and its drawable is kept so the test can tell
        // when a new one replaces it.
        waitFor("the first photo", () -> photo.getDrawable() != null);
        Drawable before = photo.getDrawable();

        click(R.id.tvUpdatePhoto);
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.IntentForResult r = shadow.getNextStartedActivityForResult();
        // Returns the picture written by png as the picked file.
        shadow.receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(app))));

        TakeFivePreferences prefs = koin(TakeFivePreferences.class);
        // The stored user's picture URL changes once the upload finishes, and its path then holds
        // /uploads/.
        waitFor("the uploaded picture's URL stored", () -> prefs.user().get().getProfilePicture().contains("/uploads/"));
        String url = prefs.user().get().getProfilePicture();
        // The uploaded file's name starts with profile-, then the member's id and a dash, under
        // the server's uploads path.
        assertTrue(url, url.startsWith(StandInServer.start().baseUrl() + "uploads/profile-" + me.getId() + "-"));
        // The server's profile holds the same URL as the one stored on the device.
        assertEquals(url, koin(UserRepository.class).getProfile().blockingFirst().getProfilePicture());
        // Compared by identity: a new drawable object means the picture was reloaded.
        waitFor("the new photo shown", () -> photo.getDrawable() != null && photo.getDrawable() != before);
    }

    @Test
    public void firstPhotoTapAsksForPermissionsAndGrantingThemOpensThePicker() {
        signInNewMember();
        openFromDrawer(R.id.profile, R.id.profileFragment);
        waitForText("Ana Cruz");
        click(R.id.tvUpdatePhoto);
        // No permissions were granted, so the tap asks for them first and then starts the content
        // picker.
        grantRequestedPermissions();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
    }

    /** A small PNG made here, as a picked picture. */
    static File png(Application app) throws Exception {
        // A 64 by 48 bitmap filled with one colour is enough to act as a picked picture.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(30, 120, 200));
        // Uses a fixed name in the cache dir, so each call writes over the same file.
        File f = new File(app.getCacheDir(), "picked-by-test.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void myEventsListsEachEventUnderItsTab() {
        signInNewMember();
        reserve(1);
        reserve(4); // waitlisted
        openFromDrawer(R.id.myEvents, R.id.myEventsFragment);

        waitForText("Mt. Pulag Sea of Clouds");
        // The reserved tab shows only event 1; the waitlisted event 4 appears under its own tab.
        assertFalse(texts().contains("Anilao Snorkeling Day"));
        assertTrue(texts().contains("RESERVED"));

        click(R.id.tvWaitListed);
        waitForText("Anilao Snorkeling Day");
        assertFalse(texts().contains("Mt. Pulag Sea of Clouds"));
        assertTrue(texts().contains("WAITLISTED"));

        click(R.id.tvApproved);
        // No booking is approved, so the approved tab shows its empty-state view.
        waitFor("no events shown", () -> view(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertFalse(texts().contains("Anilao Snorkeling Day"));

        click(R.id.tvReserved);
        waitForText("Mt. Pulag Sea of Clouds");
        viewNear("Mt. Pulag Sea of Clouds", R.id.cardEvent).performClick();
        waitForDestination(R.id.eventDetailsFragment);
        // Tapping a card opens that event's details, with the event id passed as a string
        // argument.
        assertEquals("1", nav()
                .getCurrentBackStackEntry().getArguments().getString("eventId"));
        waitForText("Pulag");
    }
}
