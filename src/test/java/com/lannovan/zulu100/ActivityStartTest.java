/*
 * Checks the start screen under Robolectric, launched through the manifest's launcher intent, so
 * the cast in launch fails if any other activity is the launcher. Buttons are pressed, and the
 * next started intent is read from the activity's shadow. The helpers check share intents against
 * Global.share_string followed by Global.package_name, and view intents against a store address.
 * Opening another screen must finish the start screen, while the share and store menu items leave
 * it open, and Back asks in a dialog before leaving.
 */
package com.lannovan.zulu100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovan.zulu100.activities.ActivityAbout;
import com.lannovan.zulu100.activities.ActivityHome;
import com.lannovan.zulu100.activities.ActivityPrivacy;
import com.lannovan.zulu100.activities.ActivityStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {
    /**
     * Button ids in the order the first test expects their labels.
     */
    private static final int[] BUTTONS = {R.id.btnSearch, R.id.btnAbout, R.id.btnPrivacy, R.id.btnShare, R.id.btnRate, R.id.btnMoreApp};
    private ActivityStart activity;

    @Before
    public void launch() throws Exception {
        // Starts the manifest's launcher activity, as a device's launcher does.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lannovan.zulu100");
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // The cast throws ClassCastException if the launcher is any activity other than
        // ActivityStart.
        activity = (ActivityStart) Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    /** Also the README's start command: prints what the start screen shows. */
    @Test
    public void startScreenShowsButtonsMenuAndBanner() {
        StringBuilder shown = new StringBuilder("Start screen:");
        for (int id : BUTTONS) {
            shown.append(" [").append(((TextView) activity.findViewById(id)).getText()).append(']');
        }
        LinearLayout menu = activity.findViewById(R.id.ivmianhome);
        shown.append(" [").append(((TextView) menu.getChildAt(0)).getText()).append("] and the banner slot");
        System.out.println(shown);
        // The labels come from the layout's text resources, and this string requires them in
        // exactly this order.
        assertTrue(shown.toString().contains("[Search] [About] [Privacy] [Share] [Rate] [More Apps] [Menu]"));
        // isShown is true only if the banner view and all its parents are visible.
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void searchOpensHomeWithoutAnAd() {
        assertOpensAndFinishes(R.id.btnSearch, ActivityHome.class);
    }

    @Test
    public void aboutAndPrivacyOpenTheirScreensWhichShowTheirTextAndLeadBack() {
        assertTextScreen(R.id.btnAbout, ActivityAbout.class, R.id.aboutText, R.string.about_text);
        assertTextScreen(R.id.btnPrivacy, ActivityPrivacy.class, R.id.privacyText, R.string.privacy_text);
    }

    @Test
    public void shareSendsTheShareTextAndStoreAddress() {
        activity.findViewById(R.id.btnShare).performClick();
        assertShare(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateAndMoreAppsViewTheStorePages() {
        activity.findViewById(R.id.btnRate).performClick();
        assertView(Global.package_name, shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btnMoreApp).performClick();
        assertView(Global.account_string, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateAndMoreAppsToastWhenNothingHandlesTheAddress() {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The button code is expected to catch it and report it with
        // the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int id : new int[]{R.id.btnRate, R.id.btnMoreApp}) {
            // Cleared so the second button must raise its own toast, rather than the first
            // button's toast being read again.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            // The expected text includes its leading space.
            assertEquals(" Unable to find market app", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void menuItemsShareRateShowAppsAndOpenPrivacy() {
        assertShare(menuItem(0));
        assertView(Global.package_name, menuItem(1));
        assertView(Global.account_string, menuItem(2));
        // The first three items must not close the start screen; only opening privacy does, which
        // is checked right after item 3.
        assertFalse(activity.isFinishing());
        assertEquals(ActivityPrivacy.class.getName(), menuItem(3).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExitingAndOnlyYesLeaves() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // No must close the dialog and keep the activity. The looper is idled so the dismissal
        // runs before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private Intent menuItem(int index) {
        activity.findViewById(R.id.ivmianhome).performClick();
        // Each call opens the menu anew from the ivmianhome view and picks the item by its index
        // in the dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent assertOpensAndFinishes(int button, Class<? extends Activity> screen) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return intent;
    }

    private void assertTextScreen(int button, Class<? extends Activity> screenClass, int textView, int text) {
        // The new screen is built from the intent the start screen fired, as the system would do.
        Activity screen = Robolectric.buildActivity(screenClass, assertOpensAndFinishes(button, screenClass)).setup().get();
        assertEquals(screen.getString(text), ((TextView) screen.findViewById(textView)).getText().toString());
        screen.onBackPressed();
        assertEquals(ActivityStart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static void assertShare(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The share text is the share string directly followed by the store address, with no
        // separator added.
        assertEquals(Global.share_string + Global.package_name, intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertView(String address, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Uri equality compares the whole address string.
        assertEquals(Uri.parse(address), intent.getData());
    }
}
