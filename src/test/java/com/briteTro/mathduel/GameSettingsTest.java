/*
 * Drives the settings screen inside a running MainActivity through the Screens helpers, reading
 * widgets from the screen currently shown and checking the navigation destination. It checks the
 * default choices, and that choices are written to the MathDuelGameSetting preferences and
 * restored after going back. It also checks the rule that a player keeps at least one operation,
 * the Player 2 switch with its header text, and the count of openings that leads to review
 * requests. Robolectric gives each test a new application, so counts and preferences start empty.
 */
package com.briteTro.mathduel;

import static com.briteTro.mathduel.Screens.back;
import static com.briteTro.mathduel.Screens.nav;
import static com.briteTro.mathduel.Screens.screen;
import static com.briteTro.mathduel.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

    private MainActivity openSettings() {
        MainActivity activity = Screens.startMain();
        tap(activity, R.id.button_game_settings);
        return activity;
    }

    private <T extends View> T find(MainActivity activity, int id) {
        // Looks ids up only in the screen shown now, so after going back the rebuilt settings view
        // is the one read.
        return screen(activity).findViewById(id);
    }

    @Test
    public void choicesAreSavedStartTheChosenDuelAndComeBack() {
        MainActivity activity = openSettings();
        assertTrue(this.<CheckBox>find(activity, R.id.checkBox_Player1_addition).isChecked());
        assertFalse(this.<CheckBox>find(activity, R.id.checkBox_Player1_division).isChecked());
        assertTrue(this.<CheckBox>find(activity, R.id.checkBox_Player2_addition).isChecked());
        // Defaults: addition is on for both players, division is off, the first difficulty is
        // selected, the keyboard is off and the Player 2 panel is hidden.
        assertEquals(0, this.<Spinner>find(activity, R.id.spinner_Player1_difficulty).getSelectedItemPosition());
        assertFalse(this.<Switch>find(activity, R.id.switch_on_keyboard).isChecked());
        assertEquals(View.GONE, find(activity, R.id.Player2_container_liniear_layout).getVisibility());

        tap(activity, R.id.checkBox_Player1_division);
        this.<Spinner>find(activity, R.id.spinner_Player1_difficulty).setSelection(3);
        tap(activity, R.id.switch_on_keyboard);
        // With the keyboard switch on, starting the game leads to the advanced duel screen.
        tap(activity, R.id.button_start_game);
        assertEquals(R.id.advancedGame, nav(activity).getCurrentDestination().getId());

        // Going back rebuilds the settings view, and it must show the choices just made.
        back(activity);
        assertTrue(this.<CheckBox>find(activity, R.id.checkBox_Player1_addition).isChecked());
        assertTrue(this.<CheckBox>find(activity, R.id.checkBox_Player1_division).isChecked());
        assertEquals(3, this.<Spinner>find(activity, R.id.spinner_Player1_difficulty).getSelectedItemPosition());
        assertTrue(this.<Switch>find(activity, R.id.switch_on_keyboard).isChecked());

        tap(activity, R.id.switch_on_keyboard);
        tap(activity, R.id.button_start_game);
        // With the keyboard switch off again, starting leads to the simple duel instead.
        assertEquals(R.id.simpleFragment, nav(activity).getCurrentDestination().getId());
        // Each saved value is read with a default opposite to the expected one, so a key that was
        // never written fails the check.
        SharedPreferences saved = activity.getSharedPreferences("MathDuelGameSetting", Context.MODE_PRIVATE);
        assertFalse(saved.getBoolean("isKeyboardOptionOn", true));
        assertTrue(saved.getBoolean("player1Division", false));
        assertEquals(3, saved.getInt("player1Difficulty", 0));
    }

    @Test
    public void theLastCheckedOperationOfAPlayerStaysChecked() {
        MainActivity activity = openSettings();
        for (int[] boxes : new int[][]{
                {R.id.checkBox_Player1_addition, R.id.checkBox_Player1_subtraction},
                {R.id.checkBox_Player2_addition, R.id.checkBox_Player2_subtraction}}) {
            CheckBox addition = find(activity, boxes[0]);
            // Addition is on by default and is the only operation on, so the tap to uncheck it is
            // refused.
            tap(activity, boxes[0]);
            assertTrue(addition.isChecked());
            tap(activity, boxes[1]);
            // Subtraction is on now, so addition may be unchecked.
            tap(activity, boxes[0]);
            assertFalse(addition.isChecked());
            assertTrue(this.<CheckBox>find(activity, boxes[1]).isChecked());
        }
    }

    @Test
    public void thePlayer2SwitchShowsThePanelAndSwapsTheHeader() {
        MainActivity activity = openSettings();
        TextView header = find(activity, R.id.textView_Player1_header);
        // While Player 2 has no own settings, the header says the settings apply to both players.
        assertEquals(activity.getString(R.string.setting_for_both_players), header.getText().toString());

        tap(activity, R.id.switch_on_player2_settings);
        assertEquals(View.VISIBLE, find(activity, R.id.Player2_container_liniear_layout).getVisibility());
        assertEquals(activity.getString(R.string.player_1_setting), header.getText().toString());

        tap(activity, R.id.switch_on_player2_settings);
        assertEquals(View.GONE, find(activity, R.id.Player2_container_liniear_layout).getVisibility());
        assertEquals(activity.getString(R.string.setting_for_both_players), header.getText().toString());
    }

    /** How often the Play review library was asked for a review flow, as its log tells. */
    private static long reviewRequests() {
        // ShadowLog collects the android.util.Log output of the test, and any line containing
        // requestInAppReview counts as one request.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void everyOpeningCountsAndFromTheSixthOnAFailedReviewRequestIsRepeated() {
        MainActivity activity = openSettings();
        // openSettings was opening one; this loop brings the total to five, and none of them may
        // request a review.
        for (int opening = 2; opening <= 5; opening++) {
            back(activity);
            tap(activity, R.id.button_game_settings);
        }
        assertEquals(0, reviewRequests());
        back(activity);
        tap(activity, R.id.button_game_settings);
        // The sixth opening requests a review once.
        assertEquals(1, reviewRequests());
        back(activity);
        tap(activity, R.id.button_game_settings);
        // The request fails under test, so the asked flag stays unset and the seventh opening
        // requests again.
        assertEquals(2, reviewRequests());

        SharedPreferences rating = activity.getSharedPreferences("MathDuelGame", Context.MODE_PRIVATE);
        // Seven openings in all: one at start, four in the loop and two after it.
        assertEquals(7, rating.getInt("countHowManyTimesTheAppWasOpened", 0));
        assertFalse(rating.getBoolean("userWasAlreadyAskedToRateTheApp", false));
    }
}
