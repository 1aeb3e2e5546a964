/*
 * Walks through the rewards feature as a member: the hub with the points balance, the points
 * history, merchants by category tab, one merchant's rewards, redeeming, and the member's own
 * rewards. A new member starts with 500 points, and redeeming Corner Cafe P100 costs 100, leaving
 * 400; several tests rely on these sums. The helpers under steps navigate from the drawer to each
 * screen. The helpers under views find the current screen's fragment and its ViewPager2 pages, so
 * the tests can read the texts of one page at a time.
 */
package com.pelteno.android.takefive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse;
import com.pelteno.android.takefive.data.remote.response.RewardTransactionResponse;
import com.pelteno.android.takefive.data.repositories.RewardsRepository;
import com.pelteno.android.takefive.presentation.rewards.RewardsFragment;
import com.pelteno.android.takefive.presentation.rewards.controller.RewardsController;
import com.pelteno.android.takefive.presentation.rewards.itemmodel.MyPointsItem_;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** Jobs 24–29: the rewards hub, points history, merchants by category, a merchant's rewards, redeeming, my rewards. */
public class RewardsTest extends AppTestBase {

    @Test
    public void hubShowsTheMembersPoints() {
        signInNewMember();
        openRewardsHub();
        // 500 is a new member's starting balance.
        waitForText("500");
        // The balance is shown with an as of date.
        assertTrue(texts().stream().anyMatch(t -> t.startsWith("as of ")));
    }

    @Test
    public void refreshingLoadedPointsShowsOnePointsRow() {
        // Built directly, with no screen, to check the controller's row models on their own.
        RewardsController rows = new RewardsController(new RewardsFragment());
        rows.setRewardPoints(new RewardPointsResponse(500, "2024-01-01 10:00:00"));
        // Turning loading on after the points are set must not add a second points row.
        rows.setRewardPointsLoading(true);
        ShadowLooper.idleMainLooper();
        // Counts the generated MyPointsItem_ models among the adapter's current rows.
        assertEquals(1, rows.getAdapter().getCopyOfModels().stream().filter(m -> m instanceof MyPointsItem_).count());
    }

    @Test
    public void pointsHistoryListsARedeemAfterIt() {
        signInNewMember();
        // Redeeming through the repository before opening the hub gives the history a second
        // entry: -100 after the +500 welcome points, ending at 400.
        koin(RewardsRepository.class).redeemReward(1, 101).blockingFirst();
        openRewardsHub();
        // The history card sits near the bottom of the hub, so the list is scrolled before the
        // card is looked for.
        scrollToEnd();
        waitFor("points history card", () -> view(R.id.card_points_history) != null);
        click(R.id.card_points_history);
        waitForDestination(R.id.pointsHistoryFragment);
        waitForText("Corner Cafe P100");
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("-100", "Ending Points: 400", "Welcome points", "+500")));
        // The newer redeem is listed above the welcome points.
        assertTrue(shown.indexOf("Corner Cafe P100") < shown.indexOf("Welcome points"));
    }

    @Test
    public void categoryTabListsOnlyItsMerchants() {
        signInNewMember();
        // The food icon opens the merchant list on tab 1.
        openMerchants(R.id.image_category_food, 1);
        waitFor("food merchants", () -> texts(page(1)).contains("Noodle House"));
        // Only the food merchants, in this order, make up the page's texts.
        assertEquals(Arrays.asList("Corner Cafe", "Noodle House"), texts(page(1)));

        ((TabLayout) view(R.id.layout_tabs)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        // Selecting the tab moves the pager to the same position.
        assertEquals(2, ((ViewPager2) view(R.id.view_pager)).getCurrentItem());
        waitFor("shop merchants", () -> texts(page(2)).contains("Trail Gear Shop"));
        assertEquals(Arrays.asList("Trail Gear Shop"), texts(page(2)));
    }

    @Test
    public void categoryTabKeepsItsMerchantsWhenTheScreenIsRecreated() {
        signInNewMember();
        openMerchants(R.id.image_category_food, 1);
        waitFor("food merchants", () -> texts(page(1)).contains("Noodle House"));
        // Recreating the activity rebuilds the pages, so page 1 must load its food merchants
        // again.
        recreate();
        waitFor("merchants again", () -> texts(page(1)).contains("Corner Cafe"));
        assertEquals(Arrays.asList("Corner Cafe", "Noodle House"), texts(page(1)));
    }

    @Test
    public void merchantsOpenedWithoutACategoryShowAll() {
        signInNewMember();
        openRewardsHub();
        // Navigating straight to the list with no category argument opens it on page 0, with
        // merchants of every category.
        nav().navigate(R.id.merchantListLandingFragment);
        waitFor("all merchants", () -> texts(page(0)).containsAll(Arrays.asList("Corner Cafe", "Trail Gear Shop", "Cinema Hall")));
    }

    @Test
    public void merchantListsItsRewards() {
        signInNewMember();
        openMerchants(R.id.image_category_all, 0);
        waitFor("all merchants", () -> texts(page(0)).containsAll(Arrays.asList("Corner Cafe", "Trail Gear Shop", "Cinema Hall")));
        // The merchant's image next to its name is the tap target.
        clickItem(page(0), "Trail Gear Shop", R.id.image_merchant);
        waitForDestination(R.id.merchantRewardsListFragment);
        waitForText("Trail Gear Shop P250");
        // The available points, 500, are shown on the rewards list too.
        waitForText("500");
        assertTrue(texts().contains("300 POINTS"));
        // The most costly reward is last, so the list is scrolled to bring it into view.
        scrollToEnd();
        waitForText("Trail Gear Shop P5000");
        assertTrue(texts().contains("8000 POINTS"));
    }

    @Test
    public void redeemingSpendsPointsAndShowsTheRewardUnderActive() {
        signInNewMember();
        openReward("Corner Cafe P100");
        AlertDialog confirm = confirmRedeem();
        // The confirm message names the reward and its cost.
        assertEquals("You will redeem Corner Cafe P100 for 100 points.", shadowOf(confirm).getMessage().toString());
        // Confirming spends 100 of the 500 points, leaving 400, and opens My Rewards.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitForDestination(R.id.myRewardsLandingFragment);
        // The new reward shows on the active tab, page 0.
        waitFor("the reward under active", () -> texts(page(0)).contains("Corner Cafe P100"));
        assertEquals(400, koin(RewardsRepository.class).getRewardPoints().blockingFirst().getPoints());

        click(R.id.image_back);
        waitForDestination(R.id.rewardsFragment);
        // Back on the hub, the balance reads 400.
        waitForText("400");
    }

    @Test
    public void tooFewPointsShowsTheServersMessage() {
        signInNewMember();
        // This reward costs more than the 500 points a new member has.
        openReward("Corner Cafe P2000");
        confirmRedeem().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The server's refusal message is shown in a dialog.
        waitForDialog(StandInServer.POINTS_SHORT);
        // After the refusal the app stays on the details screen, the button label is back to
        // Redeem, and no points were spent.
        assertEquals(R.id.merchantRewardDetailsFragment, destination());
        assertEquals("Redeem", ((TextView) view(R.id.button_redeem)).getText().toString());
        assertEquals(500, koin(RewardsRepository.class).getRewardPoints().blockingFirst().getPoints());
    }

    @Test
    public void usedRewardShowsItsDialogAndActiveOneOpensItsPage() {
        // This account is expected to have a used Corner Cafe reward on the server.
        signIn("demo@example.com", "secret123");
        openMyRewards();
        ((TabLayout) view(R.id.layout_tabs)).getTabAt(1).select();
        // Runs the tab change so the pager moves to the used tab, page 1.
        ShadowLooper.idleMainLooper();
        waitFor("the used reward", () -> texts(page(1)).contains("Corner Cafe P100"));
        // Used rewards carry a visible used label.
        assertEquals(View.VISIBLE, viewNear(page(1), "Corner Cafe P100", R.id.text_status_used).getVisibility());
        clickItem(page(1), "Corner Cafe P100", R.id.card_merchant_reward);
        AlertDialog used = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping a used reward only shows a dialog and stays on the list.
        assertEquals("This reward is already used.", shadowOf(used).getMessage().toString());
        assertEquals(R.id.myRewardsLandingFragment, destination());
        used.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // system back when opened from the hub (no arguments passed): back to the hub
        controller.get().onBackPressed();
        waitForDestination(R.id.rewardsFragment);

        // Tears this activity down before signing in as another member, so the next launch starts
        // fresh.
        controller.pause().stop().destroy();
        signInNewMember();
        // Keeps the transaction so its URL can be compared with the one handed to the web view.
        RewardTransactionResponse t = koin(RewardsRepository.class).redeemReward(2, 103).blockingFirst();
        openMyRewards();
        waitFor("the active reward", () -> texts(page(0)).contains("Noodle House P150"));
        clickItem(page(0), "Noodle House P150", R.id.card_merchant_reward);
        waitForDestination(R.id.webViewFragment);
        // An active reward opens a web view at the transaction's URL.
        assertEquals(t.getUrl(), nav()
                .getCurrentBackStackEntry().getArguments().getString("url"));
        waitForText("Noodle House");
    }

    @Test
    public void myRewardsTabsKeepTheirStatusWhenTheScreenIsRecreated() {
        signInNewMember();
        koin(RewardsRepository.class).redeemReward(2, 103).blockingFirst();
        openMyRewards();
        waitFor("the active reward", () -> texts(page(0)).contains("Noodle House P150"));
        // Recreating rebuilds the tabs, and the active reward must show again on page 0.
        recreate();
        waitFor("the active reward again", () -> texts(page(0)).contains("Noodle House P150"));
    }

    // ------------------------------------------------------------------ steps

    /** Opens Rewards from the drawer, as a member does. */
    private void openRewardsHub() {
        launch();
        // Any destination other than none (0) and Splash counts, since the screen that follows
        // Splash is not fixed here.
        waitFor("the screen after Splash", () -> destination() != 0 && destination() != R.id.splashFragment);
        NavigationView drawer = view(R.id.nav_view);
        // The Rewards item must be visible in the drawer before it is picked.
        assertTrue(drawer.getMenu().findItem(R.id.rewards).isVisible());
        selectDrawerItem(R.id.rewards);
        waitForDestination(R.id.rewardsFragment);
    }

    private void openMyRewards() {
        openRewardsHub();
        // The hub's cards load after the screen opens, so the card is awaited before the click.
        waitFor("my rewards card", () -> view(R.id.card_my_rewards) != null);
        click(R.id.card_my_rewards);
        waitForDestination(R.id.myRewardsLandingFragment);
    }

    private void openMerchants(int categoryIcon, int tab) {
        openRewardsHub();
        waitFor("category icons", () -> view(categoryIcon) != null);
        click(categoryIcon);
        waitForDestination(R.id.merchantListLandingFragment);
        // Each category icon opens the list on its own tab, so the pager's current item is
        // checked: tab 1 for food, for example.
        waitFor("tab " + tab, () -> ((ViewPager2) view(R.id.view_pager)).getCurrentItem() == tab);
    }

    /** From the hub's Food icon to Corner Cafe, then to the named reward's details. */
    private void openReward(String reward) {
        openMerchants(R.id.image_category_food, 1);
        waitFor("Corner Cafe", () -> texts(page(1)).contains("Corner Cafe"));
        clickItem(page(1), "Corner Cafe", R.id.image_merchant);
        waitForDestination(R.id.merchantRewardsListFragment);
        waitForText("Corner Cafe P100");
        scrollToEnd();
        // Reads the whole current screen, not a pager page.
        waitFor(reward, () -> texts(screen()).contains(reward));
        clickItem(screen(), reward, R.id.card_merchant_reward);
        waitForDestination(R.id.merchantRewardDetailsFragment);
        // Waits for the balance, 500 for a new member, so the redeem button is used with the
        // points already loaded.
        waitFor("available points", () -> "500".equals(((TextView) view(R.id.text_available_points)).getText().toString()));
    }

    private AlertDialog confirmRedeem() {
        // getLatestAlertDialog returns the last dialog shown, so comparing it with the one from
        // before the tap proves that a new dialog opened.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(R.id.button_redeem);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, confirm);
        assertEquals("Redeem Reward", shadowOf(confirm).getTitle().toString());
        return confirm;
    }

    // ------------------------------------------------------------------ views

    /** Scrolls the screen's list to its last item, as a user would. */
    private void scrollToEnd() {
        RecyclerView list = screen().findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling afterwards lets the list lay out the items it scrolled to.
        ShadowLooper.idleMainLooper();
    }

    private Fragment current() {
        // The nav host's primary navigation fragment is the screen currently shown.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.navFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View screen() {
        // Null until the current screen has created its view.
        return current().getView();
    }

    /** The view of a ViewPager2 page of the current screen (FragmentStateAdapter tags pages "f" + position). */
    private View page(int position) {
        return current().getChildFragmentManager().findFragmentByTag("f" + position).getView();
    }

    private static void clickItem(View root, String text, int id) {
        // Idling after the click runs any navigation or dialog the click posts.
        viewNear(root, text, id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
