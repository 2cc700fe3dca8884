/*
 * Walks the main menu with one activity: each listed button must move navigation to its own
 * destination, and a back press must return to FirstFragment before the next button is tried.
 */
package com.briteTro.mathduel;

import static com.briteTro.mathduel.Screens.back;
import static com.briteTro.mathduel.Screens.nav;
import static com.briteTro.mathduel.Screens.screen;
import static com.briteTro.mathduel.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachMenuButtonOpensItsScreenAndBackReturns() {
        MainActivity activity = Screens.startMain();
        assertEquals(R.id.FirstFragment, nav(activity).getCurrentDestination().getId());
        int[][] buttonsAndScreens = {
                {R.id.button_game_settings, R.id.SecondFragment},
                {R.id.button_about, R.id.aboutFragment},
                {R.id.button_legal_disclosure, R.id.legalDisclosureFragment},
                {R.id.button_feedback, R.id.feedBackFragment}};
        for (int[] buttonAndScreen : buttonsAndScreens) {
            tap(activity, buttonAndScreen[0]);
            assertEquals(buttonAndScreen[1], nav(activity).getCurrentDestination().getId());
            // Only the about screen is checked for content: its version line must read "Version "
            // followed by the build's version name.
            if (buttonAndScreen[1] == R.id.aboutFragment) {
                assertEquals("Version " + BuildConfig.VERSION_NAME,
                        ((TextView) screen(activity).findViewById(R.id.textView_version)).getText().toString());
            }
            // Every pair starts from the menu, so back must restore FirstFragment before the next
            // tap.
            back(activity);
            assertEquals(R.id.FirstFragment, nav(activity).getCurrentDestination().getId());
        }
    }
}
