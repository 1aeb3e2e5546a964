/*
 * Drives the app's event screens end to end: each test launches MainActivity through the base
 * class, reaches the dashboard as a guest or as a member signed in beforehand, then navigates,
 * taps views and asserts on shown texts, view visibility and dialogs. Server answers come back on
 * other threads, so every check goes through waitFor, waitForDestination, waitForText or
 * waitForDialog, which idle the main looper until the condition holds. Member tests mostly call
 * signInNewMember first so each has a fresh account, and some set server state through
 * EventsRepository before opening an event. The base class tears down the activity and Koin after
 * each test.
 */
package com.pelteno.android.takefive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelteno.android.takefive.data.models.Pax;
import com.pelteno.android.takefive.data.remote.request.ReservationRequest;
import com.pelteno.android.takefive.data.repositories.EventsRepository;
import com.pelteno.android.takefive.presentation.dashboard.DashboardViewModel;
import com.pelteno.android.takefive.presentation.dashboard.event.PaxListEvent;
import com.pelteno.android.takefive.presentation.dashboard.event.StatusEvent;
import com.pelteno.android.takefive.presentation.dashboard.event.VoucherEvent;
import com.pelteno.android.takefive.util.helper.AppBusHelper;
import com.pelteno.android.takefive.util.helper.RxBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import standin.server.StandInServer;

/** Jobs 10–16: dashboard by category, event details, extra pax, vouchers, reserve, waitlist, cancel, ranks. */
public class EventsTest extends AppTestBase {

    /** Launches past the tutorial to the landing screen, which moves on to the dashboard when signed in. */
    private void toDashboard(boolean guest) {
        launch();
        // The tutorial flag is not cleared here, unlike launchPastTutorial, so the first screen
        // after splash can be How to Book.
        waitFor("start screens passed", () -> destination() != R.id.splashFragment);
        // The back arrow skips How to Book and lets the start flow continue to Landing or
        // Dashboard.
        if (destination() == R.id.howToBookFragment) click(R.id.image_back);
        // A member with a stored token is moved on to the dashboard by Landing itself; only a
        // guest has to tap the guest link.
        if (guest) {
            waitForDestination(R.id.landingFragment);
            click(R.id.text_login_guest);
        }
        waitForDestination(R.id.dashboardFragment);
    }

    /** Opens an event's details the way the dashboard's event cards do. */
    private void openEvent(boolean guest, int eventId) {
        toDashboard(guest);
        openEventDetails(eventId);
        // Reaching the destination is not enough, because details load asynchronously; an empty
        // toolbar name means the event has not arrived yet.
        waitFor("event details loaded", () -> ((TextView) view(R.id.text_toolbar_event_name)).length() > 0);
    }

    private int visibility(int id) {
        return view(id).getVisibility();
    }

    /** Taps Book now and Confirm (index 3 of options_array) in the dialog it opens. */
    private void bookAndConfirm(String dialogTitle) {
        click(R.id.btnBookNow);
        // waitForDialog matches the title or message and skips progress dialogs, so a "Please
        // wait" dialog shown meanwhile is not picked.
        shadowOf(waitForDialog(dialogTitle)).clickOnItem(3);
    }

    @Test
    public void guestDashboardListsCategoriesAndOpensAnEvent() {
        toDashboard(true);
        waitForText("Mountain Hikes");
        assertTrue(texts().contains("Beach Trips"));
        assertEquals(View.GONE, visibility(R.id.tvNoData));
        RecyclerView list = view(R.id.recyclerView);
        // Six rows means three categories, for example Mountain Hikes and Beach Trips plus one
        // more, each giving a title row and a carousel row.
        assertEquals(6, list.getAdapter().getItemCount()); // a title and a carousel per category

        // findViewById returns the first cardEvent in depth-first order, the first card of the
        // first carousel, which is expected to be Pulag.
        click(R.id.cardEvent);
        waitForDestination(R.id.eventDetailsFragment);
        waitFor("first event opened", () -> text(R.id.text_toolbar_event_name).equals("Pulag"));
    }

    @Test
    public void aStatusEventReloadsTheDashboardOnceAfterTripsToDetails() {
        toDashboard(true);
        waitForText("Mountain Hikes");
        // The dashboard is the nav host's primary child fragment; a ViewModelProvider on it
        // returns the same ViewModel the fragment uses, so the observer sees the fragment's own
        // loads.
        Fragment dashboard = controller.get().getSupportFragmentManager().findFragmentById(R.id.navFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        List<Object> loads = new ArrayList<>();
        new ViewModelProvider(dashboard).get(DashboardViewModel.class).getCategorizedEvents().observeForever(loads::add);
        // Two round trips to details and back give the dashboard two chances to add extra bus
        // subscriptions, which the single-reload check below would expose.
        for (int i = 0; i < 2; i++) {
            int before = loads.size();
            openEventDetails(1);
            nav().navigateUp();
            waitForDestination(R.id.dashboardFragment);
            waitFor("dashboard fetched again", () -> loads.size() > before);
        }
        loads.clear();
        koin(AppBusHelper.class).publish(new StatusEvent());
        waitFor("dashboard reloaded", () -> !loads.isEmpty());
        // 500 ms is twice the bus's 250 ms debounce, so any duplicate reload would land before the
        // count is checked.
        idleFor(500);
        assertEquals(1, loads.size());
    }

    @Test
    public void guestSeesEventDetailsReadyToBook() {
        openEvent(true, 1);
        waitForText("Mt. Pulag Sea of Clouds");
        assertTrue(texts().contains("Event Description"));
        // Only the suffix is checked because the slot count depends on server state.
        assertTrue(text(R.id.text_toolbar_event_slots).endsWith(" slots left"));
        assertEquals("Book now", text(R.id.btnBookNow));
        assertEquals(View.VISIBLE, visibility(R.id.btnBookNow));
        assertEquals(View.VISIBLE, visibility(R.id.tvEditAdditional));
        assertEquals(View.VISIBLE, visibility(R.id.tvNoAddtional));
        assertEquals(View.VISIBLE, visibility(R.id.cvVoucher));
        assertEquals(View.GONE, visibility(R.id.tvCancelReservation));

        click(R.id.button_open_gallery);
        // getLatestDialog can be null or not yet the gallery; the resulting exception counts as
        // not yet inside waitFor.
        waitFor("gallery shown", () -> ShadowDialog.getLatestDialog().findViewById(R.id.text_close) != null);
        Dialog gallery = ShadowDialog.getLatestDialog();
        ViewPager photos = gallery.findViewById(R.id.viewPager);
        assertEquals(3, photos.getAdapter().getCount());
        gallery.findViewById(R.id.image_button_next).performClick();
        // The next button moves the pager from photo 0 to photo 1.
        assertEquals(1, photos.getCurrentItem());

        // the system recreates the screen (as on rotation) with the gallery open
        recreate();
        List<ViewPager> restored = new ArrayList<>();
        waitFor("gallery shown again", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The old gallery instance is excluded, so only a dialog rebuilt by the recreated
                // activity counts.
                if (d != gallery && d.isShowing() && d.findViewById(R.id.viewPager) != null) restored.add(d.findViewById(R.id.viewPager));
            }
            return !restored.isEmpty();
        });
        assertEquals(3, restored.get(0).getAdapter().getCount());
    }

    @Test
    public void memberWithReservationSeesReservedStateAndJoiners() {
        signInNewMember();
        // The reservation with one joiner is made before the screen opens, so details must show it
        // from its first load.
        koin(EventsRepository.class).reserveEvent(3, new ReservationRequest(
                Collections.singletonList(new Pax("Ben Reyes", "09170000002")), null)).blockingFirst();
        openEvent(false, 3);
        assertEquals("RESERVED", text(R.id.text_toolbar_event_slots));
        assertEquals(View.GONE, visibility(R.id.btnBookNow));
        assertEquals(View.VISIBLE, visibility(R.id.tvCancelReservation));
        assertEquals(View.GONE, visibility(R.id.cvVoucher));
        assertEquals(View.GONE, visibility(R.id.tvEditAdditional));
        assertEquals(View.GONE, visibility(R.id.tvNoAddtional));
        waitForText("Ben Reyes");
        // This text only appears when details render the RESERVED state.
        waitForText("Online Payment"); // payment options only for a RESERVED event
    }

    @Test
    public void addingAJoinerShowsItOnEventDetails() {
        signInNewMember();
        openEvent(false, 6);
        click(R.id.tvEditAdditional);
        waitForDestination(R.id.additionalPaxFragment);
        click(R.id.image_add);
        waitForDestination(R.id.addPaxFragment);
        ((TextView) view(R.id.etName)).setText("Lea Santos");
        ((TextView) view(R.id.etPhone)).setText("09181112222");
        // Subscribing before the tap records every PaxListEvent published from now on, including
        // any republished later by event details.
        TestObserver<PaxListEvent> sent = koin(RxBus.class).subscribe(PaxListEvent.class).test();
        click(R.id.btnAdd);
        waitForDestination(R.id.additionalPaxFragment);
        waitForText("Lea Santos");

        click(R.id.image_back);
        waitForDestination(R.id.eventDetailsFragment);
        waitForText("Lea Santos");
        assertTrue(texts().contains("09181112222"));
        assertEquals(View.GONE, visibility(R.id.tvNoAddtional));
        // 700 ms covers the 250 ms debounce more than twice, so a second send would already be
        // recorded.
        idleFor(700);
        assertEquals(1, sent.values().size()); // sent once by the add screen, and not sent round again

        // the joiner list opens with the joiners handed to it
        click(R.id.tvEditAdditional);
        waitForDestination(R.id.additionalPaxFragment);
        // Searching only under the joiner list ensures the name comes from its rows, not from
        // event details still attached.
        waitFor("joiner listed", () -> texts(view(R.id.recyclerViewAdditionalPax)).contains("Lea Santos"));
    }

    @Test
    public void pickingAVoucherFillsTheVoucherField() {
        signInNewMember();
        openEvent(false, 6);
        click(R.id.tvSelectVoucher);
        waitForDestination(R.id.vouchersFragment);
        waitForText("CASH100");
        assertTrue(texts().contains("100PHP off"));
        assertTrue(texts().contains("10% off"));

        // a voucher that reaches event details while it has no view is no crash
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this handler instead of the thread's default
        // handler; reset in finally restores the default for later tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Event details is in the back stack without a view while the vouchers screen shows,
            // so this publish exercises that case; index 1 is simply a second voucher from the
            // list.
            koin(AppBusHelper.class).publish(new VoucherEvent(koin(EventsRepository.class).getVouchers().blockingFirst().get(1)));
            idleFor(500);
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), errors);

        // The first item container is the CASH100 row, hence the expected code below.
        click(R.id.llItemContainer);
        waitForDestination(R.id.eventDetailsFragment);
        waitFor("voucher code filled", () -> text(R.id.etVoucherCode).equals("CASH100"));
    }

    @Test
    public void reservingTurnsTheEventReservedWithTheServersMessage() {
        signInNewMember();
        openEvent(false, 5);
        assertEquals("Book now", text(R.id.btnBookNow));
        bookAndConfirm("Reserve Event");
        // The dialog is matched by its message, the server's reserve text, so the test follows
        // whatever the server sends.
        waitForDialog(StandInServer.RESERVED_MSG);
        waitFor("status RESERVED", () -> text(R.id.text_toolbar_event_slots).equals("RESERVED"));
        assertEquals(View.GONE, visibility(R.id.btnBookNow));
        assertEquals(View.VISIBLE, visibility(R.id.tvCancelReservation));
    }

    @Test
    public void aFullEventPutsTheMemberOnTheWaitlist() {
        signInNewMember();
        openEvent(false, 4);
        // Event 4 is full on the server, so details offer the waitlist instead of booking.
        assertEquals("Be on waitlist", text(R.id.btnBookNow));
        bookAndConfirm("Be on Waitlist");
        waitForDialog(StandInServer.WAITLIST_MSG);
        waitFor("status WAITING", () -> text(R.id.text_toolbar_event_slots).equals("WAITING"));
        assertEquals(View.GONE, visibility(R.id.clNotBooked));
        assertEquals(View.VISIBLE, visibility(R.id.tvCancelWaitlist));
    }

    @Test
    public void cancellingAReservationClearsTheStatus() {
        signInNewMember();
        // A reservation with no joiners and a null voucher is enough to put event 6 in RESERVED
        // before the screen opens.
        koin(EventsRepository.class).reserveEvent(6, new ReservationRequest(Collections.emptyList(), null)).blockingFirst();
        openEvent(false, 6);
        assertEquals("RESERVED", text(R.id.text_toolbar_event_slots));
        click(R.id.tvCancelReservation);
        // Index 3 of the cancel dialog's items is tapped here as on booking.
        shadowOf(waitForDialog("Cancel Reservation")).clickOnItem(3);
        waitForDialog(StandInServer.CANCELLED_MSG);
        waitFor("status cleared", () -> text(R.id.text_toolbar_event_slots).endsWith(" slots left"));
        assertEquals(View.VISIBLE, visibility(R.id.btnBookNow));
        assertEquals("Book now", text(R.id.btnBookNow));
        assertEquals(View.GONE, visibility(R.id.tvCancelReservation));
    }

    @Test
    public void ranksAreListed() {
        signInNewMember();
        toDashboard(false);
        // Profile is reached by its destination id directly rather than through the drawer.
        nav().navigate(R.id.profileFragment);
        waitForDestination(R.id.profileFragment);
        click(R.id.incRank);
        waitForDestination(R.id.ranksFragment);
        waitForText("Rookie");
        assertTrue(texts().contains("Explorer"));
        assertTrue(texts().contains("100 EXP required"));
    }

    @Test
    public void bookingErrorsLeadToUpdateProfileOrLogin() {
        // a guest is asked to log in before any booking dialog (so the server's login texts are not reached)
        openEvent(true, 5);
        click(R.id.btnBookNow);
        AlertDialog login = waitForDialog("Please Login to book an Event.");
        assertEquals("Login", login.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDestination(R.id.loginFragment);
        // Later steps launch a new activity and overwrite controller, so this one is torn down
        // here; the teardown after the test only reaches the last one.
        controller.pause().stop().destroy();

        // no mobile number: the server's profile message, then Update Profile opens the profile
        signIn("nomobile@example.com", "secret123");
        openEvent(false, 5);
        bookAndConfirm("Reserve Event");
        AlertDialog profile = waitForDialog(StandInServer.PROFILE_RESERVE);
        assertEquals("Update Profile", profile.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        profile.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDestination(R.id.profileFragment);
    }
}
