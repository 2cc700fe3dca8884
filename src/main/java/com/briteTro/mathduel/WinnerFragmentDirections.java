/*
 * Builds the navigation directions for the three actions leaving the winner screen; each carries
 * only an action id and no arguments.
 */
package com.briteTro.mathduel;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class WinnerFragmentDirections {
  private WinnerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWinnerFragmentToAdvancedGame() {
    // ActionOnlyNavDirections pairs the action id with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_winnerFragment_to_advancedGame);
  }

  @NonNull
  public static NavDirections actionWinnerFragmentToFirstFragment() {
    return new ActionOnlyNavDirections(R.id.action_winnerFragment_to_FirstFragment);
  }

  @NonNull
  public static NavDirections actionWinnerFragmentToSimpleFragment() {
    return new ActionOnlyNavDirections(R.id.action_winnerFragment_to_simpleFragment);
  }
}
