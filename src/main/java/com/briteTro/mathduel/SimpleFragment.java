/*
 * Runs one two-player math duel screen. onViewCreated builds a Game from the saved settings, shows
 * each player a task with eight answer buttons, and wires each player's buttons to that player's
 * validation method. A correct press plays a success sound, adds a point, animates both task
 * panels and deals new tasks to both players. A wrong press plays a failure sound, takes away a
 * point if any remain and shakes that player's views. After every press the score text is
 * refreshed, and checkIfGameIsOver moves to the winner screen once a score reaches ten, guarded by
 * the isNavigating flag.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SimpleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SimpleFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds both players with their current tasks and scores; loadGame replaces it each time the
     * view is created, so a new view starts from zero points.
     */
    private Game game = null;
    /**
     * Created once in onCreate and reused for every answer by rewinding rather than recreating;
     * released in onDestroy.
     */
    private MediaPlayer mpSuccessSound1, mpSuccessSound2, mpFailureSound;

    /**
     * Copied from the arguments bundle in onCreate; they stay null when the fragment was built
     * without arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set when a win starts navigation so that further presses during the transition don't
     * navigate again; the destination listener in checkIfGameIsOver clears it once the winner
     * screen is left.
     */
    private boolean isNavigating = false;

    public SimpleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SimpleFragment.
     */
    public static SimpleFragment newInstance(String param1, String param2) {
        // The strings travel in the arguments bundle rather than in fields, so the fragment
        // framework keeps them when it recreates the fragment through the empty constructor.
        SimpleFragment fragment = new SimpleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made through the empty constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The clips are prepared before any view exists, so a press can start playback at once.
        // Each clip has its own player, so one clip can't overlap itself.
        mpSuccessSound1 = MediaPlayer.create(this.getContext(), R.raw.success1);
        mpSuccessSound2 = MediaPlayer.create(this.getContext(), R.raw.success2);
        mpFailureSound = MediaPlayer.create(this.getContext(), R.raw.failure_drum_sound_effect_2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees what the three create calls in onCreate claimed; the players must not be used
        // after this.
        mpSuccessSound1.release();
        mpSuccessSound2.release();
        mpFailureSound.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        InterstitialAdSingelton.getInstance().loadInterstitialAd(getActivity());
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_simple, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The game must exist before showNewTasks reads its players, so loadGame runs first, and
        // the buttons get their labels before any listener is attached.
        game = loadGame();
        showNewTasks(view);

        // One listener serves all eight player-one buttons. It reads the pressed button's label
        // and passes it on as text, so only what a button shows matters, not which button it is.
        // The captured view is the fragment's root, used later to find the task and score views.
        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                String buttonValue = ((Button) clickedView).getText().toString();
                validateAnswerOfPlayer1(view, buttonValue);
            }
        };
        view.findViewById(R.id.button_player1_1).setOnClickListener(onClickListener1);
        view.findViewById(R.id.button_player1_2).setOnClickListener(onClickListener1);
        view.findViewById(R.id.button_player1_3).setOnClickListener(onClickListener1);
        view.findViewById(R.id.button_player1_4).setOnClickListener(onClickListener1);
        view.findViewById(R.id.button_player1_5).setOnClickListener(onClickListener1);
        view.findViewById(R.id.button_player1_6).setOnClickListener(onClickListener1);
        view.findViewById(R.id.button_player1_7).setOnClickListener(onClickListener1);
        view.findViewById(R.id.button_player1_8).setOnClickListener(onClickListener1);

        // Same pattern for player two, routed to validateAnswerOfPlayer2.
        View.OnClickListener onClickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                String buttonValue = ((Button) clickedView).getText().toString();
                validateAnswerOfPlayer2(view, buttonValue);
            }
        };
        view.findViewById(R.id.button_player2_1).setOnClickListener(onClickListener2);
        view.findViewById(R.id.button_player2_2).setOnClickListener(onClickListener2);
        view.findViewById(R.id.button_player2_3).setOnClickListener(onClickListener2);
        view.findViewById(R.id.button_player2_4).setOnClickListener(onClickListener2);
        view.findViewById(R.id.button_player2_5).setOnClickListener(onClickListener2);
        view.findViewById(R.id.button_player2_6).setOnClickListener(onClickListener2);
        view.findViewById(R.id.button_player2_7).setOnClickListener(onClickListener2);
        view.findViewById(R.id.button_player2_8).setOnClickListener(onClickListener2);
    }

    /**
     * Deals a fresh task to both players at once and relabels all sixteen buttons. It runs when
     * the view is created and after every correct answer from either player, so one player's
     * correct answer also replaces the other player's unanswered task. Each button first gets one
     * of the task's eight options, then one randomly picked button per player is overwritten with
     * the solution.
     */
    public void showNewTasks(View view) {
        game.createNewMathTaskForPlayers();
        MathTask mathTask = game.getPlayer1().getMathTask();
        TextView textView = view.findViewById(R.id.player1_task_text_view);
        textView.setText(mathTask.getTask());

        MathTask mathTaskPlayer2 = game.getPlayer2().getMathTask();
        textView = view.findViewById(R.id.player2_task_text_view);
        textView.setText(mathTaskPlayer2.getTask());

        ((Button) view.findViewById(R.id.button_player1_1)).setText(mathTask.getSolutionOption1());
        ((Button) view.findViewById(R.id.button_player1_2)).setText(mathTask.getSolutionOption2());
        ((Button) view.findViewById(R.id.button_player1_3)).setText(mathTask.getSolutionOption3());
        ((Button) view.findViewById(R.id.button_player1_4)).setText(mathTask.getSolutionOption4());
        ((Button) view.findViewById(R.id.button_player1_5)).setText(mathTask.getSolutionOption5());
        ((Button) view.findViewById(R.id.button_player1_6)).setText(mathTask.getSolutionOption6());
        ((Button) view.findViewById(R.id.button_player1_7)).setText(mathTask.getSolutionOption7());
        ((Button) view.findViewById(R.id.button_player1_8)).setText(mathTask.getSolutionOption8());

        ((Button) view.findViewById(R.id.button_player2_1)).setText(mathTaskPlayer2.getSolutionOption1());
        ((Button) view.findViewById(R.id.button_player2_2)).setText(mathTaskPlayer2.getSolutionOption2());
        ((Button) view.findViewById(R.id.button_player2_3)).setText(mathTaskPlayer2.getSolutionOption3());
        ((Button) view.findViewById(R.id.button_player2_4)).setText(mathTaskPlayer2.getSolutionOption4());
        ((Button) view.findViewById(R.id.button_player2_5)).setText(mathTaskPlayer2.getSolutionOption5());
        ((Button) view.findViewById(R.id.button_player2_6)).setText(mathTaskPlayer2.getSolutionOption6());
        ((Button) view.findViewById(R.id.button_player2_7)).setText(mathTaskPlayer2.getSolutionOption7());
        ((Button) view.findViewById(R.id.button_player2_8)).setText(mathTaskPlayer2.getSolutionOption8());

        // put the correct solution on one randomly chosen button per player
        Random random = new Random();
        // nextInt(8) gives 0..7, shifted to 1..8 to match the button suffixes; a draw of 0 selects
        // button_player1_1 and a draw of 7 selects button_player1_8. Every value in that range
        // hits one branch, so one button always shows the solution, replacing the option set
        // above.
        int randomValue = random.nextInt(8) + 1;
        if (randomValue == 1) {
            ((Button) view.findViewById(R.id.button_player1_1)).setText(mathTask.getSolution());
        }else if (randomValue == 2) {
            ((Button) view.findViewById(R.id.button_player1_2)).setText(mathTask.getSolution());
        }else if (randomValue == 3) {
            ((Button) view.findViewById(R.id.button_player1_3)).setText(mathTask.getSolution());
        }else if (randomValue == 4) {
            ((Button) view.findViewById(R.id.button_player1_4)).setText(mathTask.getSolution());
        }else if (randomValue == 5) {
            ((Button) view.findViewById(R.id.button_player1_5)).setText(mathTask.getSolution());
        }else if (randomValue == 6) {
            ((Button) view.findViewById(R.id.button_player1_6)).setText(mathTask.getSolution());
        }else if (randomValue == 7) {
            ((Button) view.findViewById(R.id.button_player1_7)).setText(mathTask.getSolution());
        }else if (randomValue == 8) {
            ((Button) view.findViewById(R.id.button_player1_8)).setText(mathTask.getSolution());
        }

        // Drawn independently of player one, so the two solutions usually sit on different
        // buttons; draws of 3 and 3 would put both on the third button.
        randomValue = random.nextInt(8) + 1;
        if (randomValue == 1) {
            ((Button) view.findViewById(R.id.button_player2_1)).setText(mathTaskPlayer2.getSolution());
        }else if (randomValue == 2) {
            ((Button) view.findViewById(R.id.button_player2_2)).setText(mathTaskPlayer2.getSolution());
        }else if (randomValue == 3) {
            ((Button) view.findViewById(R.id.button_player2_3)).setText(mathTaskPlayer2.getSolution());
        }else if (randomValue == 4) {
            ((Button) view.findViewById(R.id.button_player2_4)).setText(mathTaskPlayer2.getSolution());
        }else if (randomValue == 5) {
            ((Button) view.findViewById(R.id.button_player2_5)).setText(mathTaskPlayer2.getSolution());
        }else if (randomValue == 6) {
            ((Button) view.findViewById(R.id.button_player2_6)).setText(mathTaskPlayer2.getSolution());
        }else if (randomValue == 7) {
            ((Button) view.findViewById(R.id.button_player2_7)).setText(mathTaskPlayer2.getSolution());
        }else if (randomValue == 8) {
            ((Button) view.findViewById(R.id.button_player2_8)).setText(mathTaskPlayer2.getSolution());
        }
    }

    /**
     * Compares the pressed label with the solution string through equals, so the label must match
     * the solution text exactly. The score view is rewritten after either branch, and only then
     * does the win check read the updated points.
     */
    private void validateAnswerOfPlayer1(View view, String buttonValue) {
        if (game.getPlayer1().getMathTask().getSolution().equals(buttonValue)) {
            playSuccessSound();
            addPointToPlayer(game.getPlayer1());
            // Both task panels roll in because showNewTasks below replaces both players' tasks,
            // not only the scorer's.
            LinearLayout linearLayout = view.findViewById(R.id.player1_task_container);
            CustomAnimation.rollingInAnimation(linearLayout, false);
            linearLayout = view.findViewById(R.id.player2_task_container);
            CustomAnimation.rollingInAnimation(linearLayout, false);

            TextView textView = view.findViewById(R.id.player1_points_textView);
            CustomAnimation.letItBlink(textView, false);
            textView = view.findViewById(R.id.player1_points_label);
            CustomAnimation.letItBlink(textView, false);

            // New tasks are dealt only on a correct answer; after a wrong one the same task and
            // buttons stay, so the player can try again.
            showNewTasks(view);
        }else {
            playFailureSound();
            // A wrong answer never takes the score below zero, because subtractPointForPlayer
            // leaves zero unchanged.
            subtractPointForPlayer(game.getPlayer1());
            // The animation is loaded once per wrong answer and shared by the three views, so they
            // shake together.
            Animation shake = AnimationUtils.loadAnimation(this.getContext(), R.anim.shake);
            TextView textView= view.findViewById(R.id.player1_task_text_view);
            textView.startAnimation(shake);
            textView = view.findViewById(R.id.player1_points_textView);
            textView.startAnimation(shake);
            textView = view.findViewById(R.id.player1_points_label);
            textView.startAnimation(shake);
        }

        ((TextView) view.findViewById(R.id.player1_points_textView)).setText(Integer.toString(game.getPlayer1().getPoints()));
        // Runs after every press, including wrong ones, which can only lower the score or keep it
        // the same.
        checkIfGameIsOver();
    }

    /**
     * Mirror of validateAnswerOfPlayer1 for player two's task, sounds and score views; the success
     * branch still rolls in both panels because both tasks are replaced.
     */
    private void validateAnswerOfPlayer2(View view, String buttonValue) {
        if (game.getPlayer2().getMathTask().getSolution().equals(buttonValue)) {
            playSuccessSound();
            addPointToPlayer(game.getPlayer2());
            LinearLayout linearLayout = view.findViewById(R.id.player1_task_container);
            CustomAnimation.rollingInAnimation(linearLayout, false);
            linearLayout = view.findViewById(R.id.player2_task_container);
            CustomAnimation.rollingInAnimation(linearLayout, false);

            TextView textView = view.findViewById(R.id.player2_points_textView);
            CustomAnimation.letItBlink(textView, false);
            textView = view.findViewById(R.id.player2_points_label);
            CustomAnimation.letItBlink(textView, false);

            showNewTasks(view);
        }else {
            playFailureSound();
            subtractPointForPlayer(game.getPlayer2());
            Animation shake = AnimationUtils.loadAnimation(this.getContext(), R.anim.shake);
            TextView textView= view.findViewById(R.id.player2_task_text_view);
            textView.startAnimation(shake);
            textView = view.findViewById(R.id.player2_points_textView);
            textView.startAnimation(shake);
            textView = view.findViewById(R.id.player2_points_label);
            textView.startAnimation(shake);
        }

        ((TextView) view.findViewById(R.id.player2_points_textView)).setText(Integer.toString(game.getPlayer2().getPoints()));
        checkIfGameIsOver();
    }

    /**
     * Moves to the winner screen when either score reaches ten and passes the winner number, both
     * scores and the threshold in the action's arguments. Each press adds a point to only one
     * player and this check runs after every press, so the first player to reach ten triggers it.
     */
    private void checkIfGameIsOver() {
        try {
            // Returns early while navigation to the winner screen is under way, so quick extra
            // presses can't push that screen a second time.
            if (isNavigating) return;
            int currentPlayerOnePoints = game.getPlayer1().getPoints();
            int currentPlayerTwoPoints = game.getPlayer2().getPoints();
            // Winning threshold, which is also sent to the winner screen; scores of 10 and 7 make
            // player 1 the winner.
            int pointsNeededToWin = 10;
            SimpleFragmentDirections.ActionSimpleFragmentToWinnerFragment action = SimpleFragmentDirections.actionSimpleFragmentToWinnerFragment();
            if (currentPlayerOnePoints >= pointsNeededToWin || currentPlayerTwoPoints >= pointsNeededToWin) {
                isNavigating = true;
                // If both scores were at ten or more, the player-two line runs last and the winner
                // becomes 2.
                if (currentPlayerOnePoints >= pointsNeededToWin) action.setTheWinnerIs(1);
                if (currentPlayerTwoPoints >= pointsNeededToWin) action.setTheWinnerIs(2);
                action.setPointsOfPlayer1(currentPlayerOnePoints);
                action.setPointsOfPlayer2(currentPlayerTwoPoints);
                action.setPointsNeededToWin(pointsNeededToWin);
                // navigate throws IllegalArgumentException when the action can't be reached from
                // the current destination; the catch at the end of this method ignores that
                // exception.
                NavController navController = NavHostFragment.findNavController(SimpleFragment.this);
                navController.navigate(action);
                // The controller calls the listener at once with the winner screen, which it skips;
                // on leaving that screen it clears the flag once and removes itself.
                navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                    @Override
                    public void onDestinationChanged(@NonNull NavController controller,
                                                     @NonNull NavDestination destination,
                                                     @Nullable Bundle arguments) {
                        if (destination.getId() == R.id.winnerFragment) return;
                        isNavigating = false;
                        controller.removeOnDestinationChangedListener(this);
                    }
                });
            }
        }catch (IllegalArgumentException e) {
        }
    }

    /**
     * Adds one with no upper limit; checkIfGameIsOver ends play at ten.
     */
    private void addPointToPlayer (Player player) {
        player.setPoints(player.getPoints() + 1);
    }

    /**
     * Zero is the floor: 3 becomes 2, while 0 stays 0.
     */
    private void subtractPointForPlayer (Player player) {
        if (player.getPoints() > 0) player.setPoints(player.getPoints() - 1);
    }

    /**
     * Reads the MathDuelGameSetting preferences and builds a Game from them. When a key is
     * missing, each player gets addition only at EASY difficulty. The method also stores the new
     * game in the field before returning it.
     */
    private Game loadGame() {
        SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("MathDuelGameSetting", Context.MODE_PRIVATE);
        // Defaults to false and is handed to the Game constructor as its last argument.
        boolean checkboxSwitchPlayer2 = sharedPreferences.getBoolean("advancedSettingForPlayer2Switch", false);
        boolean player1AdditionSettings = sharedPreferences.getBoolean("player1Addition", true);
        boolean player1SubtractionSettings = sharedPreferences.getBoolean("player1Subtraction", false);
        boolean player1MultiplicationSettings = sharedPreferences.getBoolean("player1Multiplication", false);
        boolean player1DivisionSettings = sharedPreferences.getBoolean("player1Division", false);
        int player1DifficultySettings = sharedPreferences.getInt("player1Difficulty", 0);
        boolean player2AdditionSettings = sharedPreferences.getBoolean("player2Addition", true);
        boolean player2SubtractionSettings = sharedPreferences.getBoolean("player2Subtraction", false);
        boolean player2MultiplicationSettings = sharedPreferences.getBoolean("player2Multiplication", false);
        boolean player2DivisionSettings = sharedPreferences.getBoolean("player2Division", false);
        int player2DifficultySettings = sharedPreferences.getInt("player2Difficulty", 0);

        GameOptions gameOptionsPlayer1 = new GameOptions();
        gameOptionsPlayer1.addition = player1AdditionSettings;
        gameOptionsPlayer1.subtraction = player1SubtractionSettings;
        gameOptionsPlayer1.multiplication = player1MultiplicationSettings;
        gameOptionsPlayer1.division = player1DivisionSettings;
        // The stored difficulty is an index from 0 to 3, mapped to EASY, MEDIUM, DIFFICULT and
        // EXPERT. Any other number matches no case and keeps EASY, so 5 gives EASY.
        GameDifficulty gameDifficulty = GameDifficulty.EASY;
        switch (player1DifficultySettings) {
            case 0: gameDifficulty = GameDifficulty.EASY; break;
            case 1: gameDifficulty = GameDifficulty.MEDIUM; break;
            case 2: gameDifficulty = GameDifficulty.DIFFICULT; break;
            case 3: gameDifficulty = GameDifficulty.EXPERT; break;
        }

        GameOptions gameOptionsPlayer2 = new GameOptions();
        gameOptionsPlayer2.addition = player2AdditionSettings;
        gameOptionsPlayer2.subtraction = player2SubtractionSettings;
        gameOptionsPlayer2.multiplication = player2MultiplicationSettings;
        gameOptionsPlayer2.division = player2DivisionSettings;
        // Same index mapping and EASY fallback for player two's stored difficulty.
        GameDifficulty gameDifficultyPlayer2 = GameDifficulty.EASY;
        switch (player2DifficultySettings) {
            case 0: gameDifficultyPlayer2 = GameDifficulty.EASY; break;
            case 1: gameDifficultyPlayer2 = GameDifficulty.MEDIUM; break;
            case 2: gameDifficultyPlayer2 = GameDifficulty.DIFFICULT; break;
            case 3: gameDifficultyPlayer2 = GameDifficulty.EXPERT; break;
        }

        game = new Game(gameOptionsPlayer1, gameDifficulty, gameOptionsPlayer2, gameDifficultyPlayer2, checkboxSwitchPlayer2);

        return game;
    }

    /**
     * Picks one of two success clips with equal chance: nextInt(max - min + 1) is nextInt(2),
     * which gives 0 or 1, and 0 selects the first clip.
     */
    private void playSuccessSound() {
        int min = 0;
        int max = 1;
        Random random = new Random();
        if (min + random.nextInt(max - min + 1) == 0) {
            // A clip still sounding from an earlier answer is paused and rewound, because start on
            // a playing MediaPlayer just keeps playing; this way a quick second correct answer
            // restarts the clip from the beginning.
            if (mpSuccessSound1.isPlaying()) {
                mpSuccessSound1.pause();
                mpSuccessSound1.seekTo(0);
            }
            mpSuccessSound1.start();
        }else {
            if (mpSuccessSound2.isPlaying()) {
                mpSuccessSound2.pause();
                mpSuccessSound2.seekTo(0);
            }
            mpSuccessSound2.start();
        }
    }

    private void playFailureSound() {

        // Same rewind as for the success clips, so rapid wrong answers each restart the drum
        // sound.
        if (mpFailureSound.isPlaying()) {
            mpFailureSound.pause();
            mpFailureSound.seekTo(0);
        }
        mpFailureSound.start();
    }



}
