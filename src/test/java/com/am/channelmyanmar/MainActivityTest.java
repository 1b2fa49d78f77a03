/*
 * Robolectric tests of MainActivity's startup, its section buttons and its update prompt. Buttons
 * are found by their visible label. Each button must start its screen whether or not that
 * section's interstitial ad is ready, and the ad must be ready again afterwards. Ad loads finish
 * in messages posted to the main looper, and Play Core results and broadcasts arrive the same way,
 * so the tests idle the looper before checking anything those messages change.
 */
package com.am.channelmyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each section: its name on the button and in the title bar, its interstitial and its screen. */
    private static final Object[][] SECTIONS = {
            {"Home", "HomeInterstitialAd", Home.class},
            {"Action", "ActionInterstitialAd", Action.class},
            {"Adventure", "AdvenInterstitialAd", Adventure.class},
            {"Adult", "AdultInterstitialAd", Adult.class},
            {"Animation", "AnimationInterstitialAd", Animation.class},
            {"Asian", "AsianInterstitialAd", Asian.class},
            {"Horror", "HorrorInterstitialAd", Horror.class},
            {"War", "WarInterstitialAd", War.class},
            {"Sci-Fi", "sciInterstitialAd", SciFi.class},
            {"History", "hisInterstitialAd", History.class},
            {"Comedy", "comInterstitialAd", Comedy.class},
            {"About Us", "AboutInterstitialAd", AboutUs.class},
    };

    /**
     * findViewsWithText matches any view whose text contains the name, ignoring case, so the
     * exact, case-sensitive check keeps "Home" from picking some longer label. A missing button
     * fails the test here rather than returning null.
     */
    private static Button button(Activity activity, String name) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && name.contentEquals(((Button) view).getText())) return (Button) view;
        }
        throw new AssertionError("no button " + name);
    }

    @Test
    public void launches() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (Object[] section : SECTIONS) {
            assertTrue(button(activity, (String) section[0]).isShown());
        }
        // isShown checks only visibility flags up the tree, while getGlobalVisibleRect also needs
        // a non-empty area on screen, so it catches a button of zero size or laid out off-screen.
        assertTrue(button(activity, "Home").getGlobalVisibleRect(new Rect()));
        assertTrue(activity.findViewById(R.id.adView).getGlobalVisibleRect(new Rect()));

        // Play Core answers the update check with "no Play Store" here: no flow, no snackbar.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachButtonOpensItsSectionWithAndWithoutAnAd() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idle once so every interstitial's first load has completed before the loop checks
        // isLoaded.
        shadowOf(Looper.getMainLooper()).idle();
        for (Object[] section : SECTIONS) {
            String name = (String) section[0];
            // The field is read by its name in SECTIONS, so renaming an ad field in MainActivity
            // breaks this test.
            InterstitialAd ad = ReflectionHelpers.getField(activity, (String) section[1]);
            Class<? extends AppCompatActivity> screen = (Class<? extends AppCompatActivity>) section[2];

            assertTrue(name, ad.isLoaded());
            button(activity, name).performClick();
            // getNextStartedActivity removes what it returns, so each click's start is checked
            // exactly once, and a click that started nothing fails.
            assertEquals(name, screen.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Still false because a reload only completes in a posted message, and the looper has
            // not been idled since the click.
            assertFalse(name, ad.isLoaded());

            // With the ad now unloaded, the click must still open the screen straight away.
            button(activity, name).performClick();
            assertEquals(name, screen.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(name, ad.isLoaded());

            // Each screen is also launched alone, to check that its title bar reads the section
            // name, such as "Sci-Fi" for SciFi.
            AppCompatActivity opened = Robolectric.setupActivity(screen);
            assertEquals(name, opened.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void updateDownloadedWhileInASectionShowsTheInstallPromptOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping puts the activity in the background, where it stays while the user
        // is inside a section.
        controller.pause().stop();

        // Play sends the install state as a broadcast while the user is in a section.
        Intent state = new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("install.status", InstallStatus.DOWNLOADED);
        RuntimeEnvironment.getApplication().sendBroadcast(state);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // This is the Material Snackbar's message view; if no snackbar is showing it is null, and
        // the test fails on getText.
        TextView text = controller.get().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New App is Ready!", text.getText().toString());
    }
}
