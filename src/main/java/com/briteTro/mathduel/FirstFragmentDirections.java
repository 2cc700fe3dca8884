/*
 * Provides the four navigation actions that leave the first screen. Each is an argument-less
 * action wrapping a fixed action id from R, ready to pass to a NavController.
 */
package com.briteTro.mathduel;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class FirstFragmentDirections {
  private FirstFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFirstFragmentToSecondFragment() {
    return new ActionOnlyNavDirections(R.id.action_FirstFragment_to_SecondFragment);
  }

  @NonNull
  public static NavDirections actionFirstFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_FirstFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionFirstFragmentToLegalDisclosureFragment() {
    return new ActionOnlyNavDirections(R.id.action_FirstFragment_to_legalDisclosureFragment);
  }

  @NonNull
  public static NavDirections actionFirstFragmentToFeedBackFragment() {
    return new ActionOnlyNavDirections(R.id.action_FirstFragment_to_feedBackFragment);
  }
}
