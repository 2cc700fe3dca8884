/*
 * Shows the game settings screen, restores the saved choices into its widgets, and saves them back
 * when the start button is pressed. onViewCreated wires every listener first and then calls
 * loadGameSetting, so restored values pass through the live listeners. The start handler calls
 * saveSetting, then runs the interstitial ad step through InterstitialAdSingelton, and navigates
 * to the advanced game or the simple game depending on the keyboard switch. Settings live in the
 * "MathDuelGameSetting" preferences under keys that loadGameSetting and saveSetting must keep
 * identical. Each view setup also counts one launch in AppRating.
 */
package com.briteTro.mathduel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.briteTro.util.CustomAnimation;

public class GameSettingsFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_game_settings, container, false);
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //On-Off Keyboard
        Switch switch_on_keyboard = view.findViewById(R.id.switch_on_keyboard);
        // Intentionally empty; the switch state is read directly when start is pressed.
        switch_on_keyboard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {}
                                                      }
        );

        //Button to start the game
        Button button_start_game = view.findViewById(R.id.button_start_game);
        button_start_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Saving runs on every press, before the destination check, so choices are stored
                // even when navigation is skipped.
                saveSetting(view);
                // Looks the switch up in the fragment's view, not in view1, which is the clicked
                // button.
                if (((Switch) view.findViewById(R.id.switch_on_keyboard)).isChecked()) {
                    NavController currentScreen = NavHostFragment.findNavController(GameSettingsFragment.this);
                    // The action is defined from SecondFragment, and NavController rejects an
                    // action id that is not valid from the current destination. The check
                    // therefore skips navigation once the controller has moved elsewhere.
                    if (currentScreen.getCurrentDestination().getId() == R.id.SecondFragment) {
                        // Navigation is passed as a NavigateTo lambda. It runs at once when no ad
                        // is loaded, otherwise after the ad is dismissed or fails to show.
                        InterstitialAdSingelton.getInstance().showInterstitialAd(getActivity(), () -> NavHostFragment.findNavController(GameSettingsFragment.this).navigate(R.id.action_SecondFragment_to_advancedGame));
                    }
                } else {
                    NavController currentScreen = NavHostFragment.findNavController(GameSettingsFragment.this);
                    if (currentScreen.getCurrentDestination().getId() == R.id.SecondFragment) {
                        InterstitialAdSingelton.getInstance().showInterstitialAd(getActivity(), () -> NavHostFragment.findNavController(GameSettingsFragment.this).navigate(R.id.action_SecondFragment_to_simpleFragment));
                    }
                }
            }
        });
        CustomAnimation.shrinkAndGrow(view.findViewById(R.id.button_start_game), 4000, 0.85F);

        //Player1 Difficulty level
        Spinner spinner_Player1_difficulty = view.findViewById(R.id.spinner_Player1_difficulty);
        // A single adapter built from difficulty_array feeds both spinners, so both offer the same
        // list and the same position means the same level.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.getContext(), R.array.difficulty_array, R.layout.spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner_Player1_difficulty.setAdapter(adapter);
        // No-op listener; the selection is read by position in saveSetting.
        spinner_Player1_difficulty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                 public void onItemSelected(AdapterView<?> parent, View view1, int pos, long id) {}
                                                                 public void onNothingSelected(AdapterView<?> parent) {}
                                                             }
        );

        //Player2 Difficulty level
        Spinner spinner_Player2_difficulty = view.findViewById(R.id.spinner_Player2_difficulty);
        spinner_Player2_difficulty.setAdapter(adapter);
        spinner_Player2_difficulty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                 public void onItemSelected(AdapterView<?> parent, View view1, int pos, long id) {}
                                                                 public void onNothingSelected(AdapterView<?> parent) {}
                                                             }
        );

        //Switch on or off advanced settings for Player 2
        Switch switch_on_player2_settings = view.findViewById(R.id.switch_on_player2_settings);
        // Checking the switch shows Player 2's panel and gives Player 1's header the per-player
        // title; unchecking hides the panel and uses the both-players title. loadGameSetting
        // repeats this logic for the restored value.
        switch_on_player2_settings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LinearLayout Player2_container_liniear_layout = view.findViewById(R.id.Player2_container_liniear_layout);
                if (isChecked) {
                    Player2_container_liniear_layout.setVisibility(View.VISIBLE);
                    TextView textView_Player1_header = view.findViewById(R.id.textView_Player1_header);
                    textView_Player1_header.setText(R.string.player_1_setting);
                } else {
                    Player2_container_liniear_layout.setVisibility(View.GONE);
                    TextView textView_Player1_header = view.findViewById(R.id.textView_Player1_header);
                    textView_Player1_header.setText(R.string.setting_for_both_players);
                }
            }
        });

        //Checkbox for Player 1
        CheckBox checkBox_Player1_addition = view.findViewById(R.id.checkBox_Player1_addition);
        CheckBox checkBox_Player1_subtraction = view.findViewById(R.id.checkBox_Player1_subtraction);
        CheckBox checkBox_Player1_multiplication = view.findViewById(R.id.checkBox_Player1_multiplication);
        CheckBox checkBox_Player1_division = view.findViewById(R.id.checkBox_Player1_division);

        // Guard that keeps at least one operation selected. If a change leaves all four Player 1
        // boxes unchecked, it re-checks the box just changed. Example: with only addition checked,
        // unchecking addition makes all four false, so addition is set back to true. That
        // setChecked re-enters this listener, but with one box checked the condition is false and
        // the recursion stops.
        CompoundButton.OnCheckedChangeListener checkBox_Player1_Listener = new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ((!checkBox_Player1_addition.isChecked()) && (!checkBox_Player1_subtraction.isChecked()) && (!checkBox_Player1_multiplication.isChecked()) && (!checkBox_Player1_division.isChecked())) {
                    buttonView.setChecked(true);
                }
            }
        };
        checkBox_Player1_addition.setOnCheckedChangeListener(checkBox_Player1_Listener);
        checkBox_Player1_subtraction.setOnCheckedChangeListener(checkBox_Player1_Listener);
        checkBox_Player1_multiplication.setOnCheckedChangeListener(checkBox_Player1_Listener);
        checkBox_Player1_division.setOnCheckedChangeListener(checkBox_Player1_Listener);

        //Checkbox for Player 2
        CheckBox checkBox_Player2_addition = view.findViewById(R.id.checkBox_Player2_addition);
        CheckBox checkBox_Player2_subtraction = view.findViewById(R.id.checkBox_Player2_subtraction);
        CheckBox checkBox_Player2_multiplication = view.findViewById(R.id.checkBox_Player2_multiplication);
        CheckBox checkBox_Player2_division = view.findViewById(R.id.checkBox_Player2_division);

        // Same guard for Player 2's four boxes, which are independent of Player 1's.
        CompoundButton.OnCheckedChangeListener checkBox_Player2_Listener = new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ((!checkBox_Player2_addition.isChecked()) && (!checkBox_Player2_subtraction.isChecked()) && (!checkBox_Player2_multiplication.isChecked()) && (!checkBox_Player2_division.isChecked())) {
                    buttonView.setChecked(true);
                }
            }
        };
        checkBox_Player2_addition.setOnCheckedChangeListener(checkBox_Player2_Listener);
        checkBox_Player2_subtraction.setOnCheckedChangeListener(checkBox_Player2_Listener);
        checkBox_Player2_multiplication.setOnCheckedChangeListener(checkBox_Player2_Listener);
        checkBox_Player2_division.setOnCheckedChangeListener(checkBox_Player2_Listener);

        //Load setting
        loadGameSetting(view);

        // Each creation of this view counts as one launch for the review prompt.
        AppRating.checkAndAskForReview(getActivity());

    }

    /**
     * Reads each saved setting, using defaults when a key is absent: keyboard and Player 2
     * switches off, only addition checked for both players, and difficulty position 0.
     */
    private void loadGameSetting(View view) {
        SharedPreferences sharedSetting = getActivity().getSharedPreferences("MathDuelGameSetting", Context.MODE_PRIVATE);

        boolean isKeyboardOptionOn = sharedSetting.getBoolean("isKeyboardOptionOn", false);
        Switch switch_on_keyboard = view.findViewById(R.id.switch_on_keyboard);
        switch_on_keyboard.setChecked(isKeyboardOptionOn);

        boolean advancedSettingForPlayer2Switch = sharedSetting.getBoolean("advancedSettingForPlayer2Switch", false);
        Switch switch_on_player2_settings = view.findViewById(R.id.switch_on_player2_settings);
        switch_on_player2_settings.setChecked(advancedSettingForPlayer2Switch);

        // Visibility and header are set here explicitly because setChecked(false) on an already
        // unchecked switch fires no listener, so the panel would otherwise keep its layout state.
        if (advancedSettingForPlayer2Switch) {
            LinearLayout Player2_container_liniear_layout = view.findViewById(R.id.Player2_container_liniear_layout);
            Player2_container_liniear_layout.setVisibility(View.VISIBLE);
            TextView textView_Player1_header = view.findViewById(R.id.textView_Player1_header);
            textView_Player1_header.setText(R.string.player_1_setting);
        } else {
            LinearLayout Player2_container_liniear_layout = view.findViewById(R.id.Player2_container_liniear_layout);
            Player2_container_liniear_layout.setVisibility(View.GONE);
            TextView textView_Player1_header = view.findViewById(R.id.textView_Player1_header);
            textView_Player1_header.setText(R.string.setting_for_both_players);
        }

        boolean player1Addition = sharedSetting.getBoolean("player1Addition", true);
        boolean player1Subtraction = sharedSetting.getBoolean("player1Subtraction", false);
        boolean player1Multiplication = sharedSetting.getBoolean("player1Multiplication", false);
        boolean player1Division = sharedSetting.getBoolean("player1Division", false);
        // Boxes are applied in order from addition to division while the listeners are live. They
        // start unchecked, so a false value changes nothing and only true values fire the guard.
        CheckBox checkBox_Player1_addition = view.findViewById(R.id.checkBox_Player1_addition);
        checkBox_Player1_addition.setChecked(player1Addition);
        CheckBox checkBox_Player1_subtraction = view.findViewById(R.id.checkBox_Player1_subtraction);
        checkBox_Player1_subtraction.setChecked(player1Subtraction);
        CheckBox checkBox_Player1_multiplication = view.findViewById(R.id.checkBox_Player1_multiplication);
        checkBox_Player1_multiplication.setChecked(player1Multiplication);
        CheckBox checkBox_Player1_division = view.findViewById(R.id.checkBox_Player1_division);
        checkBox_Player1_division.setChecked(player1Division);

        // Player 2 uses the same defaults as Player 1: only addition checked.
        boolean player2Addition = sharedSetting.getBoolean("player2Addition", true);
        boolean player2Subtraction = sharedSetting.getBoolean("player2Subtraction", false);
        boolean player2Multiplication = sharedSetting.getBoolean("player2Multiplication", false);
        boolean player2Division = sharedSetting.getBoolean("player2Division", false);
        CheckBox checkBox_Player2_addition = view.findViewById(R.id.checkBox_Player2_addition);
        checkBox_Player2_addition.setChecked(player2Addition);
        CheckBox checkBox_Player2_subtraction = view.findViewById(R.id.checkBox_Player2_subtraction);
        checkBox_Player2_subtraction.setChecked(player2Subtraction);
        CheckBox checkBox_Player2_multiplication = view.findViewById(R.id.checkBox_Player2_multiplication);
        checkBox_Player2_multiplication.setChecked(player2Multiplication);
        CheckBox checkBox_Player2_division = view.findViewById(R.id.checkBox_Player2_division);
        checkBox_Player2_division.setChecked(player2Division);

        int player1Difficulty = sharedSetting.getInt("player1Difficulty", 0);
        Spinner spinner_Player1_difficulty = view.findViewById(R.id.spinner_Player1_difficulty);
        // The stored position is applied as is, so it must still be a valid index into
        // difficulty_array.
        spinner_Player1_difficulty.setSelection(player1Difficulty);

        int player2Difficulty = sharedSetting.getInt("player2Difficulty", 0);
        Spinner spinner_Player2_difficulty = view.findViewById(R.id.spinner_Player2_difficulty);
        spinner_Player2_difficulty.setSelection(player2Difficulty);
    }

    /**
     * Writes the state of every widget to the same keys loadGameSetting reads, all through one
     * editor, so they are committed together.
     */
    public void saveSetting(View view) {
        SharedPreferences sharedSetting = getActivity().getSharedPreferences("MathDuelGameSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPlayersSharedSetting = sharedSetting.edit();

        Switch switch_on_keyboard = view.findViewById(R.id.switch_on_keyboard);
        editorPlayersSharedSetting.putBoolean("isKeyboardOptionOn", switch_on_keyboard.isChecked());

        Switch switch_on_player2_settings = view.findViewById(R.id.switch_on_player2_settings);
        editorPlayersSharedSetting.putBoolean("advancedSettingForPlayer2Switch", switch_on_player2_settings.isChecked());

        CheckBox checkBox_Player1_addition = view.findViewById(R.id.checkBox_Player1_addition);
        editorPlayersSharedSetting.putBoolean("player1Addition", checkBox_Player1_addition.isChecked());
        CheckBox checkBox_Player1_subtraction = view.findViewById(R.id.checkBox_Player1_subtraction);
        editorPlayersSharedSetting.putBoolean("player1Subtraction", checkBox_Player1_subtraction.isChecked());
        CheckBox checkBox_Player1_multiplication = view.findViewById(R.id.checkBox_Player1_multiplication);
        editorPlayersSharedSetting.putBoolean("player1Multiplication", checkBox_Player1_multiplication.isChecked());
        CheckBox checkBox_Player1_division = view.findViewById(R.id.checkBox_Player1_division);
        editorPlayersSharedSetting.putBoolean("player1Division", checkBox_Player1_division.isChecked());

        CheckBox checkBox_Player2_addition = view.findViewById(R.id.checkBox_Player2_addition);
        editorPlayersSharedSetting.putBoolean("player2Addition", checkBox_Player2_addition.isChecked());
        CheckBox checkBox_Player2_subtraction = view.findViewById(R.id.checkBox_Player2_subtraction);
        editorPlayersSharedSetting.putBoolean("player2Subtraction", checkBox_Player2_subtraction.isChecked());
        CheckBox checkBox_Player2_multiplication = view.findViewById(R.id.checkBox_Player2_multiplication);
        editorPlayersSharedSetting.putBoolean("player2Multiplication", checkBox_Player2_multiplication.isChecked());
        CheckBox checkBox_Player2_division = view.findViewById(R.id.checkBox_Player2_division);
        editorPlayersSharedSetting.putBoolean("player2Division", checkBox_Player2_division.isChecked());

        Spinner spinner_Player1_difficulty = view.findViewById(R.id.spinner_Player1_difficulty);
        // Stores the position rather than the item text, so reordering difficulty_array changes
        // what existing saved values mean.
        editorPlayersSharedSetting.putInt("player1Difficulty", spinner_Player1_difficulty.getSelectedItemPosition());
        Spinner spinner_Player2_difficulty = view.findViewById(R.id.spinner_Player2_difficulty);
        editorPlayersSharedSetting.putInt("player2Difficulty", spinner_Player2_difficulty.getSelectedItemPosition());

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so later reads in the same process see the new values.
        editorPlayersSharedSetting.apply();
    }
}
