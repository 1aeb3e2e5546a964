/*
 * Robolectric tests that drive the account screens through the app's own UI and then check what
 * ended up in TakeFivePreferences and UserRepository. Each test starts the app past its tutorial,
 * sets field text by view id, clicks, and waits for a navigation destination or a dialog before
 * asserting, because the flows finish asynchronously against the test server. AppTestBase supplies
 * the Koin lookups, the activity controller and the waits; the private helpers here only chain
 * those steps for the login screen.
 */
package com.pelteno.android.takefive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.pelteno.android.takefive.data.local.TakeFivePreferences;
import com.pelteno.android.takefive.data.models.User;
import com.pelteno.android.takefive.data.repositories.UserRepository;
import com.pelteno.android.takefive.extensions.event.TokenTimeOutEvent;
import com.pelteno.android.takefive.util.helper.AppBusHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.NoSuchElementException;
import java.util.UUID;

import standin.server.StandInServer;

/** Jobs 3, 4, 6–9: log in, register, Facebook, logout on an invalid token, the drawer and the pages it opens. */
public class AccountTest extends AppTestBase {

    /**
     * Looked up through Koin on every call instead of being kept in a field.
     */
    private static TakeFivePreferences prefs() {
        return koin(TakeFivePreferences.class);
    }

    private void openLogin() {
        // Landing must be shown before its login button can be clicked, and waiting for the login
        // destination ensures the fields used next exist.
        launchPastTutorial();
        waitForDestination(R.id.landingFragment);
        click(R.id.button_login);
        waitForDestination(R.id.loginFragment);
    }

    private void openLoginAndType(String email, String password) {
        openLogin();
        // Text is set on each field directly rather than typed key by key.
        this.<TextView>view(R.id.text_email).setText(email);
        this.<TextView>view(R.id.text_password).setText(password);
    }

    @Test
    public void emailLoginReachesDashboardAndStoresToken() {
        openLoginAndType("demo@example.com", "secret123");
        // With both fields filled the button must be enabled, so the test fails early if the
        // form's checks disagree.
        assertTrue(view(R.id.button_login).isEnabled());
        click(R.id.button_login);
        waitForDestination(R.id.dashboardFragment);
        // A successful login stores a non-empty token and the user whose email was typed.
        assertFalse(prefs().userToken().get().isEmpty());
        assertEquals("demo@example.com", prefs().user().get().getEmail());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        openLoginAndType("demo@example.com", "wrong-password");
        click(R.id.button_login);
        // The server's bad-login message must appear as a dialog; the app must then still be on
        // login with the stored token empty.
        waitForDialog(StandInServer.BAD_LOGIN);
        assertEquals(R.id.loginFragment, destination());
        assertEquals("", prefs().userToken().get());
    }

    @Test
    public void emptyFieldShowsItsCheckAndKeepsLoginDisabled() {
        openLoginAndType("demo@example.com", "secret123");
        // One field is cleared at a time while the other stays valid, so each required-field error
        // and the disabled button are checked on their own.
        this.<TextView>view(R.id.text_email).setText("");
        TextInputLayout email = view(R.id.layout_email);
        assertEquals("Email Address is required", String.valueOf(email.getError()));
        assertFalse(view(R.id.button_login).isEnabled());
        this.<TextView>view(R.id.text_email).setText("demo@example.com");
        this.<TextView>view(R.id.text_password).setText("");
        TextInputLayout password = view(R.id.layout_password);
        assertEquals("Password is required", String.valueOf(password.getError()));
        assertFalse(view(R.id.button_login).isEnabled());
    }

    @Test
    public void registerReachesDashboard() {
        launchPastTutorial();
        waitForDestination(R.id.landingFragment);
        click(R.id.button_register);
        waitForDestination(R.id.registerFragment);
        // A random address keeps this registration from clashing with a user created earlier.
        String email = "new-" + UUID.randomUUID() + "@example.com";
        this.<TextView>view(R.id.text_first_name).setText("Lia");
        this.<TextView>view(R.id.text_last_name).setText("Reyes");
        this.<TextView>view(R.id.text_email).setText(email);
        this.<TextView>view(R.id.text_mobile_number).setText("0917123456");
        assertFalse(view(R.id.button_register).isEnabled()); // ten digits are too few
        this.<TextView>view(R.id.text_mobile_number).setText("09171234567");
        // "secret1" has 7 characters, one short of the required 8, so the error shows and the
        // button stays disabled; "secret123" has 9 and passes.
        this.<TextView>view(R.id.text_password).setText("secret1");
        assertEquals("Password must have at least 8 characters",
                String.valueOf(this.<TextInputLayout>view(R.id.layout_password).getError()));
        assertFalse(view(R.id.button_register).isEnabled());
        this.<TextView>view(R.id.text_password).setText("secret123");
        assertTrue(view(R.id.button_register).isEnabled());
        click(R.id.button_register);
        waitForDestination(R.id.dashboardFragment);
        // The stored user must carry what was typed, including the 11-digit number accepted above.
        User user = prefs().user().get();
        assertEquals(email, user.getEmail());
        assertEquals("09171234567", user.getMobileNo());
        assertFalse(prefs().userToken().get().isEmpty());
    }

    @Test
    public void facebookLoginReachesDashboard() {
        openLogin();
        // No fields are filled for this login; success is judged by the stored token and the first
        // name the server returns.
        click(R.id.button_facebook_login);
        waitForDestination(R.id.dashboardFragment);
        assertFalse(prefs().userToken().get().isEmpty());
        assertEquals("Facebook", prefs().user().get().getFirstName());
    }

    @Test
    public void unknownTokenOnMemberCallLogsOutAndClosesMain() {
        // Set before launch so the app starts as if a member were signed in; the random suffix
        // keeps the token unknown to the server.
        prefs().userToken().set("expired-" + UUID.randomUUID());
        launchPastTutorial();
        // Landing sees a token and opens the member Dashboard, whose call the server answers with 401.
        waitFor("MainActivity closing", () -> controller.get().isFinishing());
        // Logging out must clear both the token and the stored user.
        assertEquals("", prefs().userToken().get());
        assertFalse(prefs().user().isSet());
    }

    @Test
    public void aClosedMainActivityNoLongerLogsOutOnTokenTimeOut() {
        // Signing in first makes the activity open on Dashboard with a valid token.
        signInNewMember();
        launchPastTutorial();
        waitForDestination(R.id.dashboardFragment);
        // The activity is fully destroyed before the event is published, so no live MainActivity
        // can react to it.
        controller.pause().stop().destroy();
        controller = null;
        koin(AppBusHelper.class).publish(new TokenTimeOutEvent());
        // The wait gives the bus time to deliver; the token still being non-empty shows no logout
        // ran.
        idleFor(500);
        assertFalse(prefs().userToken().get().isEmpty());
    }

    @Test
    public void storedUserIsTheLastOneSetAndMissingOneIsAnError() {
        UserRepository users = koin(UserRepository.class);
        // Before any sign-in, reading the user fails with NoSuchElementException rather than
        // returning null.
        users.getUser().test().assertError(NoSuchElementException.class);
        signIn("demo@example.com", "secret123");
        assertEquals("demo@example.com", users.getUser().blockingGet().getEmail());
        // A second sign-in replaces the first, so the repository then returns the newer member's
        // email.
        User member = signInNewMember();
        assertEquals(member.getEmail(), users.getUser().blockingGet().getEmail());
    }

    @Test
    public void drawerShowsGuestItemsThenMemberItemsAfterLogin() {
        launchPastTutorial();
        waitForDestination(R.id.landingFragment);
        click(R.id.text_login_guest);
        waitForDestination(R.id.dashboardFragment);
        // The same Menu object is read again after login, so its items' visibility can be checked
        // as it changes.
        Menu menu = this.<NavigationView>view(R.id.nav_view).getMenu();
        assertTrue(menu.findItem(R.id.login).isVisible());
        for (int id : new int[]{R.id.profile, R.id.myEvents, R.id.rewards}) assertFalse(menu.findItem(id).isVisible());

        selectDrawerItem(R.id.login);
        waitForDestination(R.id.loginFragment);
        this.<TextView>view(R.id.text_email).setText("demo@example.com");
        this.<TextView>view(R.id.text_password).setText("secret123");
        click(R.id.button_login);
        waitForDestination(R.id.dashboardFragment);
        // Polled instead of asserted once, because the drawer switches to member items some time
        // after Dashboard appears.
        waitFor("member items", () -> menu.findItem(R.id.profile).isVisible() && !menu.findItem(R.id.login).isVisible());
        for (int id : new int[]{R.id.myEvents, R.id.rewards, R.id.privateBookings, R.id.chatWithUs}) {
            assertTrue(menu.findItem(id).isVisible());
        }
    }

    @Test
    public void drawerItemsOpenWhatTheCodeSays() {
        signInNewMember();
        launchPastTutorial();
        waitForDestination(R.id.dashboardFragment);

        // Each pair is a drawer item and the fragment destination it must open.
        int[][] screens = {
                {R.id.profile, R.id.profileFragment}, {R.id.myEvents, R.id.myEventsFragment},
                {R.id.rewards, R.id.rewardsFragment}, {R.id.howToBook, R.id.howToBookFragment},
                {R.id.dashboard, R.id.dashboardFragment}};
        for (int[] s : screens) {
            selectDrawerItem(s[0]);
            waitForDestination(s[1]);
        }

        Object[][] links = {
                {R.id.privateBookings, "https://m.me/examplepage"}, {R.id.chatWithUs, "https://m.me/examplepage"},
                {R.id.takeFiveLokals, "https://partner-site.example/"},
                {R.id.appSupport, "https://sites.google.com/view/example-support"}};
        for (Object[] l : links) {
            selectDrawerItem((Integer) l[0]);
            // getNextStartedActivity returns and removes the oldest recorded intent, so each pass
            // sees the intent its own click started.
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(l[1], started.getDataString());
        }

        Object[][] pages = {
                {R.id.termsAndCondition, TermsAndConditionsActivity.class, "Terms And Conditions"},
                {R.id.privacyPolicy, PrivacyPolicyActivity.class, "Privacy Policy"}};
        for (Object[] p : pages) {
            selectDrawerItem((Integer) p[0]);
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            // The target class is checked by name, then that activity is built from the same
            // intent to confirm its toolbar title.
            assertEquals(((Class<?>) p[1]).getName(), started.getComponent().getClassName());
            assertPageTitle(Robolectric.buildActivity(((Class<? extends Activity>) p[1]), started), (String) p[2]);
        }
        // Waiver is opened through its own newIntent factory rather than from the drawer.
        assertPageTitle(Robolectric.buildActivity(WaiverActivity.class,
                WaiverActivity.Companion.newIntent(controller.get())), "Waiver");

        // Back on Dashboard closes the app instead of going back through the screens above.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    private static void assertPageTitle(ActivityController<? extends Activity> page, String title) {
        // setup takes the page through create, start and resume so its toolbar exists; the page is
        // torn down once its title is checked.
        Activity a = page.setup().get();
        assertEquals(title, ((TextView) a.findViewById(R.id.tvToolbarTitle)).getText().toString());
        page.pause().stop().destroy();
    }
}
