/*
 * Plays the simple duel through its buttons. answer reads a player's task, works it out with
 * Screens.solve and taps either the single button showing the solution or another one; win repeats
 * right answers until the winner screen is current. The tests cover scoring, the floor at zero
 * points, the winner screen's texts and prize images, and its three ways out. BUTTONS, TASKS and
 * POINTS are indexed by player minus one, so player 1 uses index 0.
 */
package com.briteTro.mathduel;

import static com.briteTro.mathduel.Screens.back;
import static com.briteTro.mathduel.Screens.idle;
import static com.briteTro.mathduel.Screens.nav;
import static com.briteTro.mathduel.Screens.screen;
import static com.briteTro.mathduel.Screens.solve;
import static com.briteTro.mathduel.Screens.tap;
import static com.briteTro.mathduel.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleDuelTest {

    /**
     * Eight answer buttons per player, row 0 for player 1 and row 1 for player 2.
     */
    private static final int[][] BUTTONS = {
            {R.id.button_player1_1, R.id.button_player1_2, R.id.button_player1_3, R.id.button_player1_4,
                    R.id.button_player1_5, R.id.button_player1_6, R.id.button_player1_7, R.id.button_player1_8},
            {R.id.button_player2_1, R.id.button_player2_2, R.id.button_player2_3, R.id.button_player2_4,
                    R.id.button_player2_5, R.id.button_player2_6, R.id.button_player2_7, R.id.button_player2_8}};
    private static final int[] TASKS = {R.id.player1_task_text_view, R.id.player2_task_text_view};
    private static final int[] POINTS = {R.id.player1_points_textView, R.id.player2_points_textView};

    /** Taps a right or a wrong answer button of the player; exactly one holds the solution. */
    private static void answer(MainActivity activity, int player, boolean right) {
        String solution = Integer.toString(solve(text(activity, TASKS[player - 1])));
        // For a wrong answer the loop keeps overwriting tapped, so the last button not showing the
        // solution is pressed; for a right answer it is the only match.
        int tapped = 0;
        int holdingSolution = 0;
        for (int id : BUTTONS[player - 1]) {
            boolean isSolution = text(activity, id).equals(solution);
            holdingSolution += isSolution ? 1 : 0;
            if (isSolution == right) {
                tapped = id;
            }
        }
        // The assertion requires exactly one button to show the solution, so the right answer is
        // never ambiguous and tapped always names a real button.
        assertEquals(1, holdingSolution);
        screen(activity).findViewById(tapped).performClick();
    }

    private static void win(MainActivity activity, int player) {
        // Each pass gives one right answer and idles so any navigation completes; with 10 points
        // needed, a player starting from 0 reaches the winner screen after ten passes.
        while (nav(activity).getCurrentDestination().getId() != R.id.winnerFragment) {
            answer(activity, player, true);
            idle();
        }
    }

    @Test
    public void player1WinsByTapsAndTheWinnerScreenShowsIt() {
        MainActivity activity = Screens.startDuel(false);
        assertEquals(R.id.simpleFragment, nav(activity).getCurrentDestination().getId());
        answer(activity, 1, true);
        assertEquals("1", text(activity, POINTS[0]));
        win(activity, 1);
        // The winner destination received 10 as pointsNeededToWin, the target player 1 reached.
        assertEquals(10, nav(activity).getBackStackEntry(R.id.winnerFragment).getArguments().getInt("pointsNeededToWin"));

        assertEquals(R.id.winnerFragment, nav(activity).getCurrentDestination().getId());
        String won = activity.getString(R.string.player1_won);
        assertEquals(won, text(activity, R.id.player1_winner_text));
        assertEquals(won, text(activity, R.id.player2_winner_text));
        // points_scored takes the points scored and the points needed: the winner shows 10 of 10,
        // the loser 0 of 10.
        assertEquals(activity.getString(R.string.points_scored, 10, 10), text(activity, R.id.player1_points_reached_text));
        assertEquals(activity.getString(R.string.points_scored, 0, 10), text(activity, R.id.player2_points_reached_text));
        assertNotNull(((ImageView) screen(activity).findViewById(R.id.player1_prize_ImageView)).getDrawable());
        // Only the winner's prize image is shown; the loser's is GONE.
        assertEquals(View.GONE, screen(activity).findViewById(R.id.player2_prize_ImageView).getVisibility());
    }

    @Test
    public void wrongAnswersCostAPointButNeverBelowZeroAndPlayer2CanWin() {
        MainActivity activity = Screens.startDuel(false);
        String task = text(activity, TASKS[0]);
        // A wrong answer at 0 points leaves the score at 0, keeps the same task and sets an
        // animation on the task text.
        answer(activity, 1, false);
        assertEquals("0", text(activity, POINTS[0]));
        assertEquals(task, text(activity, TASKS[0]));
        assertNotNull(screen(activity).findViewById(TASKS[0]).getAnimation());
        answer(activity, 1, true);
        assertEquals("1", text(activity, POINTS[0]));
        // From 1 point a wrong answer drops back to 0, so a mistake costs exactly one point.
        answer(activity, 1, false);
        assertEquals("0", text(activity, POINTS[0]));

        win(activity, 2);
        // Both players' winner texts show the same message, here player 2's win read from player
        // 1's side.
        assertEquals(activity.getString(R.string.player2_won), text(activity, R.id.player1_winner_text));
        assertEquals(activity.getString(R.string.points_scored, 10, 10), text(activity, R.id.player2_points_reached_text));
        assertNotNull(((ImageView) screen(activity).findViewById(R.id.player2_prize_ImageView)).getDrawable());
        assertEquals(View.GONE, screen(activity).findViewById(R.id.player1_prize_ImageView).getVisibility());
    }

    @Test
    public void newGameBackAndMainMenuLeaveTheWinnerScreen() {
        MainActivity activity = Screens.startDuel(false);
        win(activity, 1);
        // A quick double tap: the second tap arrives before the first one's screen change is done.
        screen(activity).findViewById(R.id.player2_start_new_game_button).performClick();
        // tap idles afterwards, so both clicks are handled before the check; the double tap must
        // still end on a single fresh duel screen.
        tap(activity, R.id.player2_start_new_game_button);
        assertEquals(R.id.simpleFragment, nav(activity).getCurrentDestination().getId());
        // The new game starts again at 0 points.
        assertEquals("0", text(activity, POINTS[0]));

        win(activity, 2);
        // Back from the winner screen also returns to a new duel, with player 2's 10 points reset
        // to 0.
        back(activity);
        assertEquals(R.id.simpleFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("0", text(activity, POINTS[1]));

        win(activity, 1);
        tap(activity, R.id.player1_main_manu_button);
        assertEquals(R.id.FirstFragment, nav(activity).getCurrentDestination().getId());
        // After the menu is reached, every sound player created since startMain must be in the END
        // state, that is, released.
        Screens.assertSoundsReleased();
    }
}
