/*
 * Plays keyboard duels by tapping each player's keypad, computing the right answers with
 * Screens.solve from the task shown. One test lets player 2 score ten points and checks the winner
 * screen and the release of sounds. Another checks the keypad's input rules and the lost point for
 * a wrong or empty answer. A third checks that the players get separate tasks only when the Player
 * 2 settings switch is on.
 */
package com.briteTro.mathduel;

import static com.briteTro.mathduel.Screens.nav;
import static com.briteTro.mathduel.Screens.solve;
import static com.briteTro.mathduel.Screens.tap;
import static com.briteTro.mathduel.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardDuelTest {

    /**
     * One row per player and one column per digit, so DIGITS[player - 1][key - '0'] maps a digit
     * character to its button.
     */
    private static final int[][] DIGITS = {
            {R.id.button_player1_0, R.id.button_player1_1, R.id.button_player1_2, R.id.button_player1_3, R.id.button_player1_4,
                    R.id.button_player1_5, R.id.button_player1_6, R.id.button_player1_7, R.id.button_player1_8, R.id.button_player1_9},
            {R.id.button_player2_0, R.id.button_player2_1, R.id.button_player2_2, R.id.button_player2_3, R.id.button_player2_4,
                    R.id.button_player2_5, R.id.button_player2_6, R.id.button_player2_7, R.id.button_player2_8, R.id.button_player2_9}};

    /** Types the text on the player's keypad, a leading minus included. */
    private static void type(MainActivity activity, int player, String entry) {
        for (char key : entry.toCharArray()) {
            tap(activity, key == '-' ? (player == 1 ? R.id.button_player1_minus : R.id.button_player2_minus)
                    : DIGITS[player - 1][key - '0']);
        }
    }

    private static String task(MainActivity activity, int player) {
        return text(activity, player == 1 ? R.id.player1_task_text_view : R.id.player2_task_text_view);
    }

    private static void answerRight(MainActivity activity, int player) {
        // Types the decimal text of the solution, including a leading minus for a negative result.
        type(activity, player, Integer.toString(solve(task(activity, player))));
        tap(activity, player == 1 ? R.id.button_player1_enter : R.id.button_player2_enter);
    }

    @Test
    public void player2TypesTheAnswersToAWin() {
        MainActivity activity = Screens.startDuel(true);
        assertEquals(R.id.advancedGame, nav(activity).getCurrentDestination().getId());
        // Each of the first nine right answers must show the new score; the tenth ends the duel.
        for (int point = 1; point < 10; point++) {
            answerRight(activity, 2);
            assertEquals(Integer.toString(point), text(activity, R.id.player2_points_textView));
        }
        answerRight(activity, 2);
        assertEquals(R.id.winnerFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.player2_won), text(activity, R.id.player2_winner_text));
        assertEquals(activity.getString(R.string.points_scored, 0, 10), text(activity, R.id.player1_points_reached_text));
        tap(activity, R.id.player2_main_manu_button);
        // Leaving through the main menu button must release the game's sounds.
        Screens.assertSoundsReleased();
    }

    @Test
    public void minusOnlyFirstDeleteClearsAndWrongOrEmptyAnswersCostAPoint() {
        MainActivity activity = Screens.startDuel(true);
        // A minus is accepted only as the first key, so "-5-" shows "-5".
        type(activity, 1, "-5-");
        assertEquals("-5", text(activity, R.id.player1_result_text_view));
        tap(activity, R.id.button_player1_delete);
        assertEquals("", text(activity, R.id.player1_result_text_view));
        // An empty answer costs a point, yet a score of 0 stays 0 rather than going negative.
        tap(activity, R.id.button_player1_enter);
        assertEquals("0", text(activity, R.id.player1_points_textView));

        answerRight(activity, 1);
        // After player 1 scores one point, player 2 has a pending 7 while player 1 answers one too
        // high. The score falls back to 0 and the task stays the same.
        type(activity, 2, "7");
        String task = task(activity, 1);
        type(activity, 1, Integer.toString(solve(task) + 1));
        tap(activity, R.id.button_player1_enter);
        assertEquals("0", text(activity, R.id.player1_points_textView));
        assertEquals(task, task(activity, 1));

        // Delete clears the wrong entry before the right answer is typed.
        tap(activity, R.id.button_player1_delete);
        answerRight(activity, 1);
        assertEquals("1", text(activity, R.id.player1_points_textView));
        // A point clears both players' entries, so player 2's pending 7 is gone as well.
        assertEquals("", text(activity, R.id.player2_result_text_view));
        assertEquals("", text(activity, R.id.player1_result_text_view));
    }

    @Test
    public void eachPlayerGetsOwnTasksOnlyWithThePlayer2Switch() {
        MainActivity activity = Screens.startMain();
        tap(activity, R.id.button_game_settings);
        tap(activity, R.id.switch_on_keyboard);
        tap(activity, R.id.switch_on_player2_settings);
        // Turning division on first means player 2 keeps at least one operation when addition is
        // then turned off.
        tap(activity, R.id.checkBox_Player2_division);
        tap(activity, R.id.checkBox_Player2_addition);
        tap(activity, R.id.button_start_game);
        for (int round = 0; round < 5; round++) {
            assertTrue(task(activity, 1).contains(" + "));
            assertTrue(task(activity, 2).contains(" / "));
            // Players take turns answering, so both kinds of task get replaced in turn.
            answerRight(activity, round % 2 + 1);
        }

        Screens.back(activity);
        // With the Player 2 switch off again, both players see the same task every round.
        tap(activity, R.id.switch_on_player2_settings);
        tap(activity, R.id.button_start_game);
        for (int round = 0; round < 5; round++) {
            assertEquals(task(activity, 1), task(activity, 2));
            answerRight(activity, 1);
        }
    }
}
