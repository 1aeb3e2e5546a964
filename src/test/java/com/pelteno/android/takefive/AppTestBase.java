package com.pelteno.android.takefive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.pelteno.android.takefive.data.local.TakeFivePreferences;
import com.pelteno.android.takefive.data.models.User;
import com.pelteno.android.takefive.data.remote.request.LoginRequest;
import com.pelteno.android.takefive.data.remote.request.RegisterRequest;
import com.pelteno.android.takefive.data.repositories.UserRepository;
import com.pelteno.android.takefive.presentation.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.jvm.JvmClassMappingKt;
import standin.server.StandInServer;

/**
 * Runs the app as a user would: App and MainActivity in Robolectric, against the stand-in server on this machine.
 * Network answers arrive on other threads, so each check waits for the main looper to show its result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void stopApp() {
        if (controller != null) controller.pause().stop().destroy();
        GlobalContextKt.stopKoin();
    }

    /** Launches past the tutorial (as on a later start) onto Landing, or on to Dashboard when a token is stored. */
    protected void launchPastTutorial() {
        koin(TakeFivePreferences.class).shouldShowTutorial().set(false);
        launch();
        waitFor("Splash left", () -> destination() != R.id.splashFragment);
    }

    protected void selectDrawerItem(int id) {
        NavigationView nav = view(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Signs in through the app's own repository, as the login screen does: the token and the user are stored. */
    protected static User signIn(String email, String password) {
        UserRepository users = koin(UserRepository.class);
        User user = users.login(new LoginRequest(email, password)).blockingFirst();
        users.setUser(user);
        return user;
    }

    /** Registers a new member (a fresh email each time, so tests don't share state on the server) and signs in. */
    protected static User signInNewMember() {
        String email = "member-" + UUID.randomUUID() + "@example.com";
        UserRepository users = koin(UserRepository.class);
        User user = users.register(new RegisterRequest("Ana", "Cruz", email, "09171234567", "secret123")).blockingFirst();
        users.setUser(user);
        return user;
    }

    protected static <T> T koin(Class<T> type) {
        return GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception notYet) {
                // the screen is not there yet
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Idles the main looper for that many milliseconds, long enough for the app bus's 250 ms debounce to pass. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    protected NavController nav() {
        return Navigation.findNavController(controller.get(), R.id.navFragment);
    }

    protected int destination() {
        NavDestination d = nav().getCurrentDestination();
        return d == null ? 0 : d.getId();
    }

    protected void waitForDestination(int id) {
        waitFor("destination " + controller.get().getResources().getResourceEntryName(id), () -> destination() == id);
    }

    /** Opens an event's details from the dashboard the way its event cards do. */
    protected void openEventDetails(int eventId) {
        Bundle args = new Bundle();
        args.putString("eventId", String.valueOf(eventId));
        nav().navigate(R.id.action_dashboardFragment_to_eventDetailsFragment, args);
        waitForDestination(R.id.eventDetailsFragment);
    }

    /** The shown alert dialogs other than the "Please wait" ones, newest first. */
    private static AlertDialog dialogWith(String titleOrMessage) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!(d instanceof AlertDialog) || d instanceof ProgressDialog || !d.isShowing()) continue;
            AlertDialog a = (AlertDialog) d;
            View custom = shadowOf(a).getCustomTitleView();
            String title = custom != null ? ((TextView) custom.findViewById(R.id.tvEventStatusTitle)).getText().toString()
                    : String.valueOf(shadowOf(a).getTitle());
            if (titleOrMessage.equals(title) || titleOrMessage.equals(String.valueOf(shadowOf(a).getMessage()))) return a;
        }
        return null;
    }

    /** Waits for a shown alert dialog with that title or message. */
    protected static AlertDialog waitForDialog(String titleOrMessage) {
        waitFor("dialog '" + titleOrMessage + "'", () -> dialogWith(titleOrMessage) != null);
        return dialogWith(titleOrMessage);
    }

    /** The texts of every shown TextView (buttons and edit fields too) under the activity's window. */
    protected List<String> texts() {
        return texts(controller.get().getWindow().getDecorView());
    }

    /** The texts of every shown TextView under root. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    protected void waitForText(String text) {
        waitFor("text '" + text + "' on screen", () -> texts().contains(text));
    }

    protected <V extends View> V view(int id) {
        return controller.get().findViewById(id);
    }

    protected String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** The view with the given id in the same list item as the shown text (the nearest group holding both). */
    protected View viewNear(String text, int id) {
        return viewNear(controller.get().getWindow().getDecorView(), text, id);
    }

    /** The same, for a text shown under root. */
    protected static View viewNear(View root, String text, int id) {
        View v = findText(root, text);
        if (v == null) fail("no text '" + text + "' on screen");
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null) return found;
        }
        fail("no " + root.getResources().getResourceEntryName(id) + " near '" + text + "'");
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Recreates the activity as the system does on rotation; one that crashes doing so is not torn down again. */
    protected void recreate() {
        ActivityController<MainActivity> recreated = controller;
        controller = null;
        controller = recreated.recreate();
        ShadowLooper.idleMainLooper();
    }

    /** Grants every permission of the app's last runtime request, as a user does in the system prompt. */
    protected void grantRequestedPermissions() {
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertNotNull("no runtime permission request", asked);
        shadow.getNextStartedActivityForResult(); // the system prompt, answered here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // PERMISSION_GRANTED is 0
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
    }

    protected void click(int id) {
        View v = view(id);
        if (v == null) fail("no view " + controller.get().getResources().getResourceEntryName(id));
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
