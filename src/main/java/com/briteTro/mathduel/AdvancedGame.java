/*
 * A two-player math duel on one screen. When the view is created, the fragment builds a Game from
 * stored settings and shows each player a task. It then wires two keypads that build each player's
 * answer as text. Pressing Enter compares that text with the player's task solution. A match adds
 * a point, plays one of two success sounds and draws new tasks for both players; a miss removes a
 * point (never below zero) and shakes that player's row. After every answer, checkIfGameIsOver
 * sends both scores to the winner screen once either player has 10 points, and the isNavigating
 * flag stops a second navigation while that screen is showing.
 */
package com.briteTro.mathduel;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.briteTro.game.Game;
import com.briteTro.game.GameDifficulty;
import com.briteTro.game.GameOptions;
import com.briteTro.game.MathTask;
import com.briteTro.game.Player;
import com.briteTro.util.CustomAnimation;

import java.util.Random;

public class AdvancedGame extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private MediaPlayer mpSuccessSound1;
    private MediaPlayer mpSuccessSound2;
    private MediaPlayer mpFailureSound;

    public AdvancedGame() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2, and onCreate
     * copies them back into mParam1 and mParam2. The Bundle is used because the framework rebuilds
     * fragments through the empty constructor, which would lose any constructor arguments.
     */
    public static AdvancedGame newInstance(String param1, String param2) {
        AdvancedGame fragment = new AdvancedGame();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor rather
        // than newInstance, and in that case both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The players are created once per fragment instance, reused for every answer and released
        // in onDestroy.
        mpSuccessSound1 = MediaPlayer.create(getContext(), R.raw.success1);
        mpSuccessSound2 = MediaPlayer.create(getContext(), R.raw.success2);
        mpFailureSound = MediaPlayer.create(getContext(), R.raw.failure_drum_sound_effect_2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once released, these players cannot be started again, so no answer may be validated
        // after this point.
        mpSuccessSound1.release();
        mpSuccessSound2.release();
        mpFailureSound.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Asks the shared InterstitialAdSingelton instance to load its ad for the hosting activity
        // each time the view is inflated, before the layout is returned.
        InterstitialAdSingelton.getInstance().loadInterstitialAd(getActivity());
        return inflater.inflate(R.layout.fragment_advanced_game, container, false);
    }

    /**
     * Holds the current duel. It stays null until onViewCreated calls loadGame, so showNewTasks
     * and both validate methods must not run before that.
     */
    private Game game = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The game must exist first, because showNewTasks reads both players' tasks from it.
        game = loadGame();

        // This also empties both answer fields, so each duel starts with blank input.
        showNewTasks(view);

        // Each player 1 digit button appends its digit to the text already in
        // player1_result_text_view, so pressing 1, then 2, shows "12". The length of the answer is
        // not limited.
        view.findViewById(R.id.button_player1_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "1");
            }
        });
        view.findViewById(R.id.button_player1_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "2");
            }
        });
        view.findViewById(R.id.button_player1_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "3");
            }
        });
        view.findViewById(R.id.button_player1_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "4");
            }
        });
        view.findViewById(R.id.button_player1_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "5");

            }
        });
        view.findViewById(R.id.button_player1_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "6");
            }
        });
        view.findViewById(R.id.button_player1_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "7");
            }
        });
        view.findViewById(R.id.button_player1_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "8");
            }
        });
        view.findViewById(R.id.button_player1_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "9");
            }
        });
        view.findViewById(R.id.button_player1_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "0");
            }
        });
        // A minus sign is accepted only as the first character: on an empty field minus gives "-",
        // so "-5" can be typed, but after "5" pressing minus does nothing.
        view.findViewById(R.id.button_player1_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                if (existingString.isEmpty()) {
                    ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText(existingString + "-");
                }
            }
        });
        // Delete clears the whole answer, not just the last character.
        view.findViewById(R.id.button_player1_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) (view.findViewById(R.id.player1_result_text_view))).setText("");
                //shake the delete button
                Animation animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                v.startAnimation(animShake);
            }
        });

        // The raw text goes to validation as it is, even when it is empty or only "-". Any text
        // that does not equal the solution counts as a wrong answer.
        view.findViewById(R.id.button_player1_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String playerEnteredResult = ((TextView) (view.findViewById(R.id.player1_result_text_view))).getText().toString();
                validateAnswerOfPlayer1(view, playerEnteredResult);
            }
        });

        // Player 2's keypad repeats player 1's logic on player2_result_text_view, including the
        // minus-only-first rule and the clear-all delete.
        view.findViewById(R.id.button_player2_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "1");
            }
        });
        view.findViewById(R.id.button_player2_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "2");
            }
        });
        view.findViewById(R.id.button_player2_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "3");
            }
        });
        view.findViewById(R.id.button_player2_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "4");
            }
        });
        view.findViewById(R.id.button_player2_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "5");

            }
        });
        view.findViewById(R.id.button_player2_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "6");
            }
        });
        view.findViewById(R.id.button_player2_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "7");
            }
        });
        view.findViewById(R.id.button_player2_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "8");
            }
        });
        view.findViewById(R.id.button_player2_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "9");
            }
        });
        view.findViewById(R.id.button_player2_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "0");
            }
        });
        // Like player 1, minus is only added when the field is empty.
        view.findViewById(R.id.button_player2_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String existingString = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                if (existingString.isEmpty()) {
                    ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText(existingString + "-");
                }
            }
        });
        view.findViewById(R.id.button_player2_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) (view.findViewById(R.id.player2_result_text_view))).setText("");

                //shake the delete button
                Animation animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                v.startAnimation(animShake);
            }
        });
        // The same validation path as player 1, using player 2's task and views.
        view.findViewById(R.id.button_player2_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String playerEnteredResult = ((TextView) (view.findViewById(R.id.player2_result_text_view))).getText().toString();
                validateAnswerOfPlayer2(view, playerEnteredResult);
            }
        });
    }

    /**
     * Asks the game for fresh tasks for both players, then shows each task and empties both answer
     * fields. As a result, a correct answer from either player also discards whatever the other
     * player had typed.
     */
    public void showNewTasks(View view) {
        // This must run before the getters below, which read the tasks it just created.
        game.createNewMathTaskForPlayers();

        MathTask mathTaskForPlayer = game.getPlayer1().getMathTask();
        TextView task = view.findViewById(R.id.player1_task_text_view);
        task.setText(mathTaskForPlayer.getTask());
        TextView result = view.findViewById(R.id.player1_result_text_view);
        result.setText("");

        MathTask mathTaskForPlayer2 = game.getPlayer2().getMathTask();
        TextView task2 = view.findViewById(R.id.player2_task_text_view);
        task2.setText(mathTaskForPlayer2.getTask());
        TextView result2 = view.findViewById(R.id.player2_result_text_view);
        result2.setText("");
    }

    private void validateAnswerOfPlayer1(View view, String playerAnswer) {
        // The typed text is compared with getSolution() using equals, with no parsing or trimming
        // of the input.
        if (game.getPlayer1().getMathTask().getSolution().equals(playerAnswer)) {
            playSuccessSound();
            addPointToPlayer(game.getPlayer1());
            // Both task containers roll out, because showNewTasks below replaces the tasks of both
            // players, not just the winner's.
            CustomAnimation.rollingOutAnimation(view.findViewById(R.id.player1_task_container), false);
            CustomAnimation.rollingOutAnimation(view.findViewById(R.id.player2_task_container), false);
            CustomAnimation.letItBlink(view.findViewById(R.id.player1_points_textView), false);
            CustomAnimation.letItBlink(view.findViewById(R.id.player1_points_label), false);
            showNewTasks(view);
        } else {
            playFailureSound();
            // subtractPointForPlayer stops at zero, so a player with 0 points loses nothing for a
            // wrong answer.
            subtractPointForPlayer(game.getPlayer1());

            //shake the player's answer row
            Animation animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            view.findViewById(R.id.button_player1_enter).startAnimation(animShake);
            view.findViewById(R.id.player1_task_text_view).startAnimation(animShake);
            view.findViewById(R.id.player1_equal_symbol_text_view).startAnimation(animShake);
            view.findViewById(R.id.player1_result_text_view).startAnimation(animShake);
            view.findViewById(R.id.player1_points_textView).startAnimation(animShake);
            view.findViewById(R.id.player1_points_label).startAnimation(animShake);

        }
        ((TextView) view.findViewById(R.id.player1_points_textView)).setText(Integer.toString(game.getPlayer1().getPoints()));

        checkIfGameIsOver();
    }

    private void validateAnswerOfPlayer2(View view, String playerAnswer) {
        if (game.getPlayer2().getMathTask().getSolution().equals(playerAnswer)) {
            playSuccessSound();
            addPointToPlayer(game.getPlayer2());
            // Both containers roll out here too, because both players get new tasks.
            CustomAnimation.rollingOutAnimation(view.findViewById(R.id.player1_task_container), false);
            CustomAnimation.rollingOutAnimation(view.findViewById(R.id.player2_task_container), false);
            showNewTasks(view);
            CustomAnimation.letItBlink(view.findViewById(R.id.player2_points_textView), false);
            CustomAnimation.letItBlink(view.findViewById(R.id.player2_points_label), false);
        } else {
            playFailureSound();
            subtractPointForPlayer(game.getPlayer2());

            //shake the player's answer row
            Animation animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            view.findViewById(R.id.button_player2_enter).startAnimation(animShake);
            view.findViewById(R.id.player2_task_text_view).startAnimation(animShake);
            view.findViewById(R.id.player2_equal_symbol_text_view).startAnimation(animShake);
            view.findViewById(R.id.player2_result_text_view).startAnimation(animShake);
            view.findViewById(R.id.player2_points_textView).startAnimation(animShake);
            view.findViewById(R.id.player2_points_label).startAnimation(animShake);

        }
        ((TextView) view.findViewById(R.id.player2_points_textView)).setText(Integer.toString(game.getPlayer2().getPoints()));

        // This runs after every answer, right or wrong, so the 10-point threshold is checked at
        // once.
        checkIfGameIsOver();
    }

    /**
     * Set once a win is detected, so that a later answer (for example, a second Enter tap before
     * the winner screen appears) does not navigate again. It is cleared by the destination
     * listener added in checkIfGameIsOver.
     */
    private boolean isNavigating = false;

    /**
     * The winning threshold is 10 points. For example, if player 1 has 9 and answers correctly,
     * they reach 10: the flag is set, winner 1 is chosen, and the scores 10 and player 2's count
     * are passed together with 10 as the points needed.
     */
    private void checkIfGameIsOver() {
        // NavController.navigate throws IllegalArgumentException when the action cannot be reached
        // from the current destination. The catch at the end ignores it, so no winner screen
        // appears in that case.
        try {
            // While a navigation is pending or the winner screen is showing, further answers still
            // change points but do not trigger navigation.
            if (isNavigating) return;

            int pointsOfPlayer1 = game.getPlayer1().getPoints();
            int pointsOfPlayer2 = game.getPlayer2().getPoints();
            AdvancedGameDirections.ActionAdvancedGameToWinnerFragment goToWinnerFragmentAction = AdvancedGameDirections.actionAdvancedGameToWinnerFragment();

            // If both players are below 10, play goes on. Otherwise the flag is raised before any
            // navigation starts.
            if (pointsOfPlayer1 < 10 && pointsOfPlayer2 < 10) {
                return;
            } else {
                isNavigating = true;
            }

            if (pointsOfPlayer1 >= 10)
                goToWinnerFragmentAction.setTheWinnerIs(1);

            // If both counts were 10 or more, this later check overrides the first, and player 2
            // is reported.
            if (pointsOfPlayer2 >= 10)
                goToWinnerFragmentAction.setTheWinnerIs(2);

            goToWinnerFragmentAction.setPointsOfPlayer1(pointsOfPlayer1);
            goToWinnerFragmentAction.setPointsOfPlayer2(pointsOfPlayer2);
            // The winner screen receives 10 as the points needed, the same literal used in the
            // checks above; these must be changed together.
            goToWinnerFragmentAction.setPointsNeededToWin(10);

            NavController navController = NavHostFragment.findNavController(AdvancedGame.this);
            navController.navigate(goToWinnerFragmentAction);
            // unregister finished navigations; the first call, made at once, carries the winner
            // screen and is skipped
            navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                @Override
                public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                    // The listener is called right away for the current destination, so it ignores
                    // the winner screen. On the next change to any other destination, it clears
                    // the flag and removes itself, so listeners do not pile up across games.
                    if (destination.getId() == R.id.winnerFragment) return;
                    isNavigating = false;
                    controller.removeOnDestinationChangedListener(this);
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * There is no upper cap; the win check stops the game at 10.
     */
    private void addPointToPlayer(Player player) {
        player.setPoints(player.getPoints() + 1);
    }

    /**
     * A player at 0 stays at 0, so wrong answers before any point is scored cost nothing.
     */
    private void subtractPointForPlayer(Player player) {
        if (player.getPoints() > 0) {
            player.setPoints(player.getPoints() - 1);
        }
    }

    /**
     * Load the game data from settings
     */
    private Game loadGame() {

        // getActivity() must be attached here, which it is during onViewCreated, where this is
        // called.
        SharedPreferences settings = getActivity().getSharedPreferences("MathDuelGameSetting", Context.MODE_PRIVATE);

        // The defaults give each player addition only, EASY difficulty, and the same tasks for both
        // players.
        boolean differentTasksForBothPlayers = settings.getBoolean("advancedSettingForPlayer2Switch", false);

        boolean isPlayer1AdditionActivated = settings.getBoolean("player1Addition", true);
        boolean isPlayer1SubtractionActivated = settings.getBoolean("player1Subtraction", false);
        boolean isPlayer1MultiplicationActivated = settings.getBoolean("player1Multiplication", false);
        boolean isPlayer1DivisionActivated = settings.getBoolean("player1Division", false);
        // The stored difficulty is an index from 0 to 3, mapped below to EASY, MEDIUM, DIFFICULT
        // and EXPERT.
        int player1Difficulty = settings.getInt("player1Difficulty", 0);

        boolean isPlayer2AdditionActivated = settings.getBoolean("player2Addition", true);
        boolean isPlayer2SubtractionActivated = settings.getBoolean("player2Subtraction", false);
        boolean isPlayer2MultiplicationActivated = settings.getBoolean("player2Multiplication", false);
        boolean isPlayer2DivisionActivated = settings.getBoolean("player2Division", false);
        int player2Difficulty = settings.getInt("player2Difficulty", 0);

        GameOptions player1Options = new GameOptions();
        player1Options.addition = isPlayer1AdditionActivated;
        player1Options.subtraction = isPlayer1SubtractionActivated;
        player1Options.multiplication = isPlayer1MultiplicationActivated;
        player1Options.division = isPlayer1DivisionActivated;

        // EASY is set in advance, so any stored index outside 0 to 3 falls back to it; for
        // example, 7 gives EASY.
        GameDifficulty gameDifficultyForPlayer1 = GameDifficulty.EASY;
        switch (player1Difficulty) {
            case 0:
                gameDifficultyForPlayer1 = GameDifficulty.EASY;
                break;
            case 1:
                gameDifficultyForPlayer1 = GameDifficulty.MEDIUM;
                break;
            case 2:
                gameDifficultyForPlayer1 = GameDifficulty.DIFFICULT;
                break;
            case 3:
                gameDifficultyForPlayer1 = GameDifficulty.EXPERT;
                break;
        }

        // Player 2's options are read from their own keys, so they can differ from player 1's.
        GameOptions player2Options = new GameOptions();
        player2Options.addition = isPlayer2AdditionActivated;
        player2Options.subtraction = isPlayer2SubtractionActivated;
        player2Options.multiplication = isPlayer2MultiplicationActivated;
        player2Options.division = isPlayer2DivisionActivated;

        // The same index mapping and EASY fallback as for player 1.
        GameDifficulty gameDifficultyForPlayer2 = GameDifficulty.EASY;
        switch (player2Difficulty) {
            case 0:
                gameDifficultyForPlayer2 = GameDifficulty.EASY;
                break;
            case 1:
                gameDifficultyForPlayer2 = GameDifficulty.MEDIUM;
                break;
            case 2:
                gameDifficultyForPlayer2 = GameDifficulty.DIFFICULT;
                break;
            case 3:
                gameDifficultyForPlayer2 = GameDifficulty.EXPERT;
                break;
        }

        // The new game is both assigned to the field and returned, so the assignment in
        // onViewCreated stores the same object.
        game = new Game(player1Options, gameDifficultyForPlayer1, player2Options, gameDifficultyForPlayer2, differentTasksForBothPlayers);
        return game;
    }

    private void playSuccessSound() {
        Random rand = new Random();

        // nextInt(2) returns 0 or 1 with equal chance, which picks one of the two success players.
        int i = rand.nextInt(2);

        switch (i) {
            case 0:
                // If this sound is still playing from an earlier answer, it is paused and rewound
                // to 0, so start plays it from the beginning instead of resuming partway through.
                if (mpSuccessSound1.isPlaying()) {
                    mpSuccessSound1.pause();
                    mpSuccessSound1.seekTo(0);
                }
                mpSuccessSound1.start();
                break;
            case 1:
                if (mpSuccessSound2.isPlaying()) {
                    mpSuccessSound2.pause();
                    mpSuccessSound2.seekTo(0);
                }
                mpSuccessSound2.start();
                break;
        }
    }

    /**
     * The same rewind-then-start rule as for the success sounds, so quick wrong answers each
     * restart the failure sound from the beginning.
     */
    private void playFailureSound() {
        if (mpFailureSound.isPlaying()) {
            mpFailureSound.pause();
            mpFailureSound.seekTo(0);
        }
        mpFailureSound.start();
    }
}
