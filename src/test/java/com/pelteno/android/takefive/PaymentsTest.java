/*
 * Drives the app through the three payment screens for one reserved event and checks each screen
 * against the same sums: event 5 at PHP 800 for the member plus one joiner is 1600, and less the
 * 100 voucher that leaves 1500 due. Each test starts with openPaymentOption, which books the event
 * through the repository and then navigates as a member would. The online and pay-later tests end
 * by reading the URL handed to the web view. The bank-deposit tests go through the picture picker
 * and then check the proof stored on the server.
 */
package com.pelteno.android.takefive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.android.takefive.data.models.Pax;
import com.pelteno.android.takefive.data.models.User;
import com.pelteno.android.takefive.data.remote.request.ReservationRequest;
import com.pelteno.android.takefive.data.repositories.EventsRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import standin.server.StandInServer;

/**
 * Jobs 21–23: the three ways to pay for a reserved event (price 800, the member and one joiner, voucher CASH100:
 * PHP 1600 less 100 = PHP 1500 due), reached from the event's details as a member does.
 */
public class PaymentsTest extends AppTestBase {
    /**
     * Event id used for the booking, for opening its details and for looking up the stored proof
     * on the server.
     */
    private static final int EVENT = 5;

    /** Reserves the event with a joiner and a voucher, then opens its details and taps the payment option. */
    private User openPaymentOption(String option, int destination) {
        User me = signInNewMember();
        // The booking is made through the repository before the app is launched, so the details
        // screen already shows this event as reserved with its payment options; blockingFirst
        // waits for the server's answer.
        koin(EventsRepository.class).reserveEvent(EVENT, new ReservationRequest(
                Arrays.asList(new Pax("Ben Cruz", "09170000001")), "CASH100")).blockingFirst();
        launchPastTutorial();
        waitForDestination(R.id.dashboardFragment);
        openEventDetails(EVENT);
        waitForText(option);
        // Picks the card_payment_option view next to the given label, so one lookup serves every
        // option.
        viewNear(option, R.id.card_payment_option).performClick();
        // Runs the click's posted work so the navigation happens before the wait for the
        // destination starts.
        ShadowLooper.idleMainLooper();
        waitForDestination(destination);
        return me;
    }

    private String webViewUrl() {
        waitForDestination(R.id.webViewFragment);
        waitForText("Xendit");
        // The URL is read from the web view screen's navigation arguments, not from the page;
        // waiting for the page text first makes sure that screen has loaded.
        return nav().getCurrentBackStackEntry().getArguments().getString("url");
    }

    private boolean shows(String part) {
        // Matches substrings, because amounts appear inside longer labels such as the amount-due
        // line.
        return texts().stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void payOnlineOpensTheInvoicePageForTheAmountDue() {
        openPaymentOption("Online Payment", R.id.onlinePaymentFragment);
        // 1600 less the 100 voucher gives 1500.
        waitFor("the invoice summary", () -> shows("Amount due: PHP 1500"));
        assertTrue(shows("Voucher CASH100: - PHP 100"));
        assertTrue(texts().contains("Ben Cruz"));

        click(R.id.button_confirm);
        String url = webViewUrl();
        // Passing the URL as the message prints it whenever the prefix doesn't match.
        assertTrue(url, url.startsWith(StandInServer.start().baseUrl() + "pay/invoice/"));
    }

    @Test
    public void payLaterListsOptionsAndOpensThePayLaterPage() {
        openPaymentOption("Pay Later", R.id.payLaterFragment);
        waitForText("Pay in 3 months");
        // 1500 split over 3 months gives 500 a month.
        assertTrue(texts().containsAll(Arrays.asList("3 monthly payments of PHP 500", "Ben Cruz")));
        assertTrue(shows("Amount due: PHP 1500"));
        RecyclerView list = view(R.id.recyclerView);
        // The six-month option sits further down the list, so it is scrolled into view before its
        // text is looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText("Pay in 6 months");
        // 1500 over 6 months gives 250 a month.
        assertTrue(texts().contains("6 monthly payments of PHP 250"));

        viewNear("Pay in 6 months", R.id.button_confirm).performClick();
        String url = webViewUrl();
        assertTrue(url, url.startsWith(StandInServer.start().baseUrl() + "pay/later/"));
    }

    @Test
    public void firstProofTapAsksForPermissionsAndGrantingThemOpensThePicker() {
        openPaymentOption("Bank Deposit & Cash", R.id.bankAndCashPaymentFragment);
        click(R.id.ivProofOfPayment);
        // No permissions were granted beforehand, so the tap asks for them; once they are granted,
        // the app goes on to start the content picker.
        grantRequestedPermissions();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void bankOrCashNeedsAPictureThenSendsItAndTheEventTurnsPending() throws Exception {
        User me = openPaymentOption("Bank Deposit & Cash", R.id.bankAndCashPaymentFragment);
        assertEquals("PHP 800", text(R.id.tvEventFee));
        assertEquals("PHP 1600.0", text(R.id.tvTotalEventFee)); // Total.price is a Double
        assertEquals("PHP 100", text(R.id.tvVoucher));
        assertEquals("2", text(R.id.tvPax));
        assertEquals("PHP 1500.0", text(R.id.tvTotal));
        assertTrue(text(R.id.tvBankDetails).contains("Sample Bank\nAccount Name: Stand-in Trips Inc.\nAccount #: 0000-1111-2222"));

        click(R.id.button_confirm);
        // Confirming with no picture only shows a warning, and the server must still hold no proof
        // for this member and event.
        assertEquals("Add proof of payment first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(StandInServer.start().proofOfPayment(me.getEmail(), EVENT));

        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the tap goes straight to the picker without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ivProofOfPayment);
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.IntentForResult r = shadow.getNextStartedActivityForResult();
        // Hands back the PNG written by ProfileTest.png as the picked file's URI.
        shadow.receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ProfileTest.png(app))));
        waitFor("the picture shown", () -> this.<ImageView>view(R.id.ivProofOfPayment).getDrawable() != null);
        // Once a picture is shown, the hint text under it is hidden.
        assertEquals(View.GONE, view(R.id.tvProofOfPayment).getVisibility());

        click(R.id.button_confirm);
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog is a list, and its fourth entry is Confirm; clicking that entry sends
        // the proof.
        assertEquals("Confirm", options.getListView().getAdapter().getItem(3).toString());
        shadowOf(options).clickOnItem(3);

        waitForDestination(R.id.eventDetailsFragment);
        assertNotNull(StandInServer.start().proofOfPayment(me.getEmail(), EVENT));
        // Sending the proof changes the event's status in the toolbar to PENDING.
        waitFor("the event shown as PENDING", () -> "PENDING".equals(text(R.id.text_toolbar_event_slots)));
    }
}
