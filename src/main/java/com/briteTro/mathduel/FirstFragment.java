/*
 * Wires each menu button to a generated navigation action. A tap asks this fragment's
 * NavController to go to that action's destination.
 */
package com.briteTro.mathduel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Main menu: one button for each action of FirstFragmentDirections.
 */
public class FirstFragment extends Fragment {

    public FirstFragment() {
        super(R.layout.fragment_first);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupButton(view, R.id.button_game_settings, FirstFragmentDirections.actionFirstFragmentToSecondFragment());
        setupButton(view, R.id.button_about, FirstFragmentDirections.actionFirstFragmentToAboutFragment());
        setupButton(view, R.id.button_legal_disclosure, FirstFragmentDirections.actionFirstFragmentToLegalDisclosureFragment());
        setupButton(view, R.id.button_feedback, FirstFragmentDirections.actionFirstFragmentToFeedBackFragment());
    }

    /**
     * The lambda captures the directions. The NavController is looked up at tap time, not when the
     * listener is set.
     */
    private void setupButton(View view, int id, NavDirections directions) {
        view.findViewById(id).setOnClickListener(view1 ->
                NavHostFragment.findNavController(FirstFragment.this).navigate(directions));
    }
}
