package com.pelteno.android.takefive;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.pelteno.android.takefive.presentation.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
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

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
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

    protected int destination() {
        NavDestination d = Navigation.findNavController(controller.get(), R.id.navFragment).getCurrentDestination();
        return d == null ? 0 : d.getId();
    }

    protected void waitForDestination(int id) {
        waitFor("destination " + controller.get().getResources().getResourceEntryName(id), () -> destination() == id);
    }

    /** The texts of every shown TextView (buttons and edit fields too) under the activity's window. */
    protected List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), out);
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

    protected void click(int id) {
        View v = view(id);
        if (v == null) fail("no view " + controller.get().getResources().getResourceEntryName(id));
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
