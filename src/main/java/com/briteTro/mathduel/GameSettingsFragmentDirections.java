/*
 * Provides the two argument-less actions from the settings screen: to the advanced game and to the
 * simple game. Their ids match those GameSettingsFragment passes directly to navigate.
 */
package com.briteTro.mathduel;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class GameSettingsFragmentDirections {
  private GameSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSecondFragmentToAdvancedGame() {
    return new ActionOnlyNavDirections(R.id.action_SecondFragment_to_advancedGame);
  }

  @NonNull
  public static NavDirections actionSecondFragmentToSimpleFragment() {
    return new ActionOnlyNavDirections(R.id.action_SecondFragment_to_simpleFragment);
  }
}
