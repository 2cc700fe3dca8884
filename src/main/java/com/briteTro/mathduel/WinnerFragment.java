/*
 * Shows the end-of-match screen for a two-player game: the navigation arguments give the winner
 * and both scores, which fill mirrored text areas for player one and player two. The loser's prize
 * is hidden, and the winner's prize shows a random spinning picture. A victory sound starts when
 * the view is built, is stopped before any navigation and is released with the view. Every exit,
 * whether the back key or one of four buttons, goes through the interstitial ad singleton, which
 * is handed the navigation step to run.
 */
package com.briteTro.mathduel;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.briteTro.util.CustomAnimation;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Random;

public class WinnerFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Blocks repeated taps once a button has started the ad-and-navigate flow; the destination
     * listener added in setupButton resets it.
     */
    private boolean isNavigating = false;
    private RewardedAd mRewardedAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Created anew in each onViewCreated and released in onDestroyView, so it holds a usable
     * player only while the view exists.
     */
    private MediaPlayer mpVictory;

    public WinnerFragment() {
        // Required empty public constructor
    }


    public static WinnerFragment newInstance(String param1, String param2) {
        WinnerFragment fragment = new WinnerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Enabled from the start and registered with this fragment as lifecycle owner, so the
        // dispatcher drops it when the fragment is destroyed. Back stops the sound and passes
        // popping the back stack to showInterstitialAd instead of letting the default back
        // handling run.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mpVictory.stop();
                InterstitialAdSingelton.getInstance()
                        .showInterstitialAd(
                                getActivity(),
                                () -> NavHostFragment.findNavController(WinnerFragment.this)
                                                    .popBackStack()
                        );
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_winner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mpVictory = MediaPlayer.create(getContext(),R.raw.victory_fanfare);
        mpVictory.start();

        // Each call rebuilds the arguments from the bundle; any key that was not passed reads as
        // 0.
        int theWinnerIs = WinnerFragmentArgs.fromBundle(getArguments()).getTheWinnerIs();
        int pointsOfPlayer1 = WinnerFragmentArgs.fromBundle(getArguments()).getPointsOfPlayer1();
        int pointsOfPlayer2 = WinnerFragmentArgs.fromBundle(getArguments()).getPointsOfPlayer2();
        int pointsNeededToWin = WinnerFragmentArgs.fromBundle(getArguments()).getPointsNeededToWin();
        TextView player1WinnerText = getView().findViewById(R.id.player1_winner_text);
        TextView player2WinnerText = getView().findViewById(R.id.player2_winner_text);
        TextView player1PointsReachedText = getView().findViewById(R.id.player1_points_reached_text);
        TextView player2PointsReachedText = getView().findViewById(R.id.player2_points_reached_text);

        Resources resources = getResources();
        // The format string gets the player's points and the target, e.g. 7 and 10 for a player
        // who reached 7 of 10 points.
        player1PointsReachedText.setText(resources.getString(R.string.points_scored,pointsOfPlayer1,pointsNeededToWin));
        player2PointsReachedText.setText(resources.getString(R.string.points_scored,pointsOfPlayer2,pointsNeededToWin));



        // Only the value 1 picks player one; 0 (the default when the argument is missing), 2 or
        // any other value takes the else branch and shows player two as winner. Both text views
        // get the same winner string, so each side of the screen reads the same result.
        if( theWinnerIs == 1 ){
            player1WinnerText.setText(R.string.player1_won);
            player2WinnerText.setText(R.string.player1_won);
            ImageView player2PrizeImageView=view.findViewById(R.id.player2_prize_ImageView);
            if(player2PrizeImageView != null) player2PrizeImageView.setVisibility(View.GONE);
            TextView player2PrizeTextView = view.findViewById(R.id.player2_prize_text);
            if(player2PrizeTextView != null) player2PrizeTextView.setVisibility(View.GONE);
            ImageView player1PrizeImageView = view.findViewById(R.id.player1_prize_ImageView);
            if(player1PrizeImageView != null){
                setRandomImageTo(player1PrizeImageView);
                // The winner's prize gets a random picture and then the Y-axis rotation, while the
                // loser's prize views were hidden above; null checks let a layout without prize
                // views still load.
                CustomAnimation.rotateYAxis(player1PrizeImageView, 3600);
            }
        } else {
            player1WinnerText.setText(R.string.player2_won);
            player2WinnerText.setText(R.string.player2_won);
            ImageView player1PrizeImageView=view.findViewById(R.id.player1_prize_ImageView);
            if(player1PrizeImageView != null) player1PrizeImageView.setVisibility(View.GONE);
            TextView player1PrizeTextView = view.findViewById(R.id.player1_prize_text);
            if(player1PrizeTextView != null) player1PrizeTextView.setVisibility(View.GONE);
            ImageView player2PrizeImageView = view.findViewById(R.id.player2_prize_ImageView);
            if(player2PrizeImageView != null){
                setRandomImageTo(player2PrizeImageView);
                CustomAnimation.rotateYAxis(player2PrizeImageView, 3500);
            }

        }

        // Each player has their own pair of buttons: new game pops back to the previous
        // destination, and main menu follows the action to the first fragment.
        NavController controller = NavHostFragment.findNavController(WinnerFragment.this);
        setupButton(view,R.id.player1_start_new_game_button, controller::popBackStack);
        setupButton(view,R.id.player1_main_manu_button, () ->
                controller.navigate(R.id.action_winnerFragment_to_FirstFragment));
        setupButton(view,R.id.player2_start_new_game_button, controller::popBackStack);
        setupButton(view,R.id.player2_main_manu_button, () ->
                controller.navigate(R.id.action_winnerFragment_to_FirstFragment));

    }


    /**
     * Wires one button so that a tap stops the sound and adds a one-shot listener that clears
     * isNavigating and removes itself on the next destination change. It then passes the
     * navigation action to the ad singleton. An IllegalArgumentException while wiring is
     * swallowed, so the other buttons still get wired.
     */
    private void setupButton(View view,int id, NavigateTo action){
        try{
            view.findViewById(id).setOnClickListener(view1 ->{
                // A tap while a flow is already in progress is dropped.
                if (isNavigating) return;
                mpVictory.stop();
                NavController navController = NavHostFragment.findNavController(WinnerFragment.this);
                navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                    @Override
                    public void onDestinationChanged(@NonNull NavController navController, @NonNull NavDestination navDestination, @Nullable Bundle bundle) {
                        isNavigating = false;
                        navController.removeOnDestinationChangedListener(this);
                    }
                });
                InterstitialAdSingelton.getInstance()
                        .showInterstitialAd(getActivity(), action);
                // Set after the ad flow: with an ad the listener clears it once the ad hands back;
                // without one the navigation has already run, so it stays set for taps still
                // queued on the screen being left.
                isNavigating = true;

            });
        }catch ( java.lang.IllegalArgumentException ignored){}
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here rather than on back or a button tap, which only stop it; the next
        // onViewCreated creates a fresh player.
        mpVictory.release();
    }

    private void setRandomImageTo(ImageView imageView) {
        Random random = new Random();
        // nextInt(16) gives 0 to 15, so number runs from 1 to 16; a draw of 4 gives "prize_5".
        int number = random.nextInt(16) + 1;  // 16 prize images
        String imageName = "prize_" + number;

        // Looks the drawable up by name in the app's package at run time, so the prize pictures
        // must be named prize_1 through prize_16.
        imageView.setImageResource(getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName()));
    }
}
