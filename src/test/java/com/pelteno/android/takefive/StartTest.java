/*
 * Drives the app in Robolectric through AppTestBase's launch, wait and click helpers: the first
 * test checks that a first launch stops on the tutorial and a second launch goes straight to
 * Landing with a featured event's dates and slots, and the second test pages through the tutorial
 * and leaves it by the back image.
 */
package com.pelteno.android.takefive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

/** Jobs 1 and 2: the start (Splash, then How To Book once, then Landing) and the tutorial's pages. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTutorialThenLaunchesReachLandingWithFeaturedEvents() {
        launch();
        waitForDestination(R.id.howToBookFragment);

        // The first activity is fully torn down before relaunching, so the second launch is a
        // fresh start and is expected to skip the tutorial.
        controller.pause().stop().destroy();
        launch();
        waitForDestination(R.id.landingFragment);
        waitForText("Feb 13, 2027 - Feb 15, 2027");
        assertTrue(texts().contains("12 slots left"));
    }

    @Test
    public void tutorialTurnsPagesAndLeadsOnToLanding() {
        launch();
        waitForDestination(R.id.howToBookFragment);
        ViewPager pager = view(R.id.viewPager);
        TextView title = view(R.id.text_title);
        assertEquals("Select Event", title.getText().toString());

        // Previous on the first page is a no-op, and the pager stays at page 0.
        click(R.id.image_button_previous);
        assertEquals(0, pager.getCurrentItem());
        // Seven clicks from page 0 go past the last page, so page 5 being current shows that next
        // stops at the end.
        for (int i = 0; i < 7; i++) click(R.id.image_button_next);
        assertEquals(5, pager.getCurrentItem());
        assertEquals("FAQs", title.getText().toString());
        click(R.id.image_button_previous);
        assertEquals(4, pager.getCurrentItem());
        // Pages 4 and 5 share the FAQs title, so the title only changes after one more step back.
        assertEquals("FAQs", title.getText().toString());
        click(R.id.image_button_previous);
        assertEquals("See you Takers!", title.getText().toString());

        click(R.id.image_back);
        waitForDestination(R.id.landingFragment);
    }
}
