/*
 * Carries the four integer navigation arguments of the winner screen: the winner, each player's
 * points and the target score. Values live as boxed Integers in a string-keyed map. fromBundle and
 * fromSavedStateHandle fill that map, writing 0 for any key not supplied. toBundle and
 * toSavedStateHandle write it back out under the same keys, also with 0 for any absent entry. The
 * Builder keeps its own map and copies it into a new instance on build, so later setter calls
 * don't change instances already built.
 */
package com.briteTro.mathduel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WinnerFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private WinnerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WinnerFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so the new instance does not share the builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WinnerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WinnerFragmentArgs __result = new WinnerFragmentArgs();
    // Set before reading so the bundle resolves its contents with this app's class loader.
    bundle.setClassLoader(WinnerFragmentArgs.class.getClassLoader());
    // An absent key stores 0, so a winner screen opened without arguments reports winner 0 and
    // zero scores.
    if (bundle.containsKey("theWinnerIs")) {
      int theWinnerIs;
      theWinnerIs = bundle.getInt("theWinnerIs");
      __result.arguments.put("theWinnerIs", theWinnerIs);
    } else {
      __result.arguments.put("theWinnerIs", 0);
    }
    if (bundle.containsKey("pointsOfPlayer1")) {
      int pointsOfPlayer1;
      pointsOfPlayer1 = bundle.getInt("pointsOfPlayer1");
      __result.arguments.put("pointsOfPlayer1", pointsOfPlayer1);
    } else {
      __result.arguments.put("pointsOfPlayer1", 0);
    }
    if (bundle.containsKey("pointsOfPlayer2")) {
      int pointsOfPlayer2;
      pointsOfPlayer2 = bundle.getInt("pointsOfPlayer2");
      __result.arguments.put("pointsOfPlayer2", pointsOfPlayer2);
    } else {
      __result.arguments.put("pointsOfPlayer2", 0);
    }
    if (bundle.containsKey("pointsNeededToWin")) {
      int pointsNeededToWin;
      pointsNeededToWin = bundle.getInt("pointsNeededToWin");
      __result.arguments.put("pointsNeededToWin", pointsNeededToWin);
    } else {
      __result.arguments.put("pointsNeededToWin", 0);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WinnerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WinnerFragmentArgs __result = new WinnerFragmentArgs();
    if (savedStateHandle.contains("theWinnerIs")) {
      int theWinnerIs;
      // get returns the stored object, which is unboxed to int here.
      theWinnerIs = savedStateHandle.get("theWinnerIs");
      __result.arguments.put("theWinnerIs", theWinnerIs);
    } else {
      __result.arguments.put("theWinnerIs", 0);
    }
    if (savedStateHandle.contains("pointsOfPlayer1")) {
      int pointsOfPlayer1;
      pointsOfPlayer1 = savedStateHandle.get("pointsOfPlayer1");
      __result.arguments.put("pointsOfPlayer1", pointsOfPlayer1);
    } else {
      __result.arguments.put("pointsOfPlayer1", 0);
    }
    if (savedStateHandle.contains("pointsOfPlayer2")) {
      int pointsOfPlayer2;
      pointsOfPlayer2 = savedStateHandle.get("pointsOfPlayer2");
      __result.arguments.put("pointsOfPlayer2", pointsOfPlayer2);
    } else {
      __result.arguments.put("pointsOfPlayer2", 0);
    }
    if (savedStateHandle.contains("pointsNeededToWin")) {
      int pointsNeededToWin;
      pointsNeededToWin = savedStateHandle.get("pointsNeededToWin");
      __result.arguments.put("pointsNeededToWin", pointsNeededToWin);
    } else {
      __result.arguments.put("pointsNeededToWin", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTheWinnerIs() {
    // Unboxes the stored value; instances built by fromBundle or fromSavedStateHandle always hold
    // all four keys.
    return (int) arguments.get("theWinnerIs");
  }

  @SuppressWarnings("unchecked")
  public int getPointsOfPlayer1() {
    return (int) arguments.get("pointsOfPlayer1");
  }

  @SuppressWarnings("unchecked")
  public int getPointsOfPlayer2() {
    return (int) arguments.get("pointsOfPlayer2");
  }

  @SuppressWarnings("unchecked")
  public int getPointsNeededToWin() {
    return (int) arguments.get("pointsNeededToWin");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every key is written to the bundle, so a round trip through fromBundle gives back equal
    // values.
    if (arguments.containsKey("theWinnerIs")) {
      int theWinnerIs = (int) arguments.get("theWinnerIs");
      __result.putInt("theWinnerIs", theWinnerIs);
    } else {
      __result.putInt("theWinnerIs", 0);
    }
    if (arguments.containsKey("pointsOfPlayer1")) {
      int pointsOfPlayer1 = (int) arguments.get("pointsOfPlayer1");
      __result.putInt("pointsOfPlayer1", pointsOfPlayer1);
    } else {
      __result.putInt("pointsOfPlayer1", 0);
    }
    if (arguments.containsKey("pointsOfPlayer2")) {
      int pointsOfPlayer2 = (int) arguments.get("pointsOfPlayer2");
      __result.putInt("pointsOfPlayer2", pointsOfPlayer2);
    } else {
      __result.putInt("pointsOfPlayer2", 0);
    }
    if (arguments.containsKey("pointsNeededToWin")) {
      int pointsNeededToWin = (int) arguments.get("pointsNeededToWin");
      __result.putInt("pointsNeededToWin", pointsNeededToWin);
    } else {
      __result.putInt("pointsNeededToWin", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("theWinnerIs")) {
      int theWinnerIs = (int) arguments.get("theWinnerIs");
      __result.set("theWinnerIs", theWinnerIs);
    } else {
      __result.set("theWinnerIs", 0);
    }
    if (arguments.containsKey("pointsOfPlayer1")) {
      int pointsOfPlayer1 = (int) arguments.get("pointsOfPlayer1");
      __result.set("pointsOfPlayer1", pointsOfPlayer1);
    } else {
      __result.set("pointsOfPlayer1", 0);
    }
    if (arguments.containsKey("pointsOfPlayer2")) {
      int pointsOfPlayer2 = (int) arguments.get("pointsOfPlayer2");
      __result.set("pointsOfPlayer2", pointsOfPlayer2);
    } else {
      __result.set("pointsOfPlayer2", 0);
    }
    if (arguments.containsKey("pointsNeededToWin")) {
      int pointsNeededToWin = (int) arguments.get("pointsNeededToWin");
      __result.set("pointsNeededToWin", pointsNeededToWin);
    } else {
      __result.set("pointsNeededToWin", 0);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact same class, not a subclass.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WinnerFragmentArgs that = (WinnerFragmentArgs) object;
    // For each argument in declaration order, compares whether the key is present and then
    // compares the value.
    if (arguments.containsKey("theWinnerIs") != that.arguments.containsKey("theWinnerIs")) {
      return false;
    }
    if (getTheWinnerIs() != that.getTheWinnerIs()) {
      return false;
    }
    if (arguments.containsKey("pointsOfPlayer1") != that.arguments.containsKey("pointsOfPlayer1")) {
      return false;
    }
    if (getPointsOfPlayer1() != that.getPointsOfPlayer1()) {
      return false;
    }
    if (arguments.containsKey("pointsOfPlayer2") != that.arguments.containsKey("pointsOfPlayer2")) {
      return false;
    }
    if (getPointsOfPlayer2() != that.getPointsOfPlayer2()) {
      return false;
    }
    if (arguments.containsKey("pointsNeededToWin") != that.arguments.containsKey("pointsNeededToWin")) {
      return false;
    }
    if (getPointsNeededToWin() != that.getPointsNeededToWin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values in order with a multiplier of 31: all zeros give 923521, and winner 1,
    // points 10 and 7 with target 10 give 963149.
    int result = 1;
    result = 31 * result + getTheWinnerIs();
    result = 31 * result + getPointsOfPlayer1();
    result = 31 * result + getPointsOfPlayer2();
    result = 31 * result + getPointsNeededToWin();
    return result;
  }

  @Override
  public String toString() {
    // Example output: WinnerFragmentArgs{theWinnerIs=1, pointsOfPlayer1=10, pointsOfPlayer2=7,
    // pointsNeededToWin=10}.
    return "WinnerFragmentArgs{"
        + "theWinnerIs=" + getTheWinnerIs()
        + ", pointsOfPlayer1=" + getPointsOfPlayer1()
        + ", pointsOfPlayer2=" + getPointsOfPlayer2()
        + ", pointsNeededToWin=" + getPointsNeededToWin()
        + "}";
  }

  /**
   * Holds a mutable map of argument values; the setters chain by returning this.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(WinnerFragmentArgs original) {
      // Starts from a copy of an existing instance's values so single fields can be changed.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public WinnerFragmentArgs build() {
      // The constructor copies this map, so the builder can be reused after build.
      WinnerFragmentArgs result = new WinnerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTheWinnerIs(int theWinnerIs) {
      this.arguments.put("theWinnerIs", theWinnerIs);
      return this;
    }

    @NonNull
    public Builder setPointsOfPlayer1(int pointsOfPlayer1) {
      this.arguments.put("pointsOfPlayer1", pointsOfPlayer1);
      return this;
    }

    @NonNull
    public Builder setPointsOfPlayer2(int pointsOfPlayer2) {
      this.arguments.put("pointsOfPlayer2", pointsOfPlayer2);
      return this;
    }

    @NonNull
    public Builder setPointsNeededToWin(int pointsNeededToWin) {
      this.arguments.put("pointsNeededToWin", pointsNeededToWin);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getTheWinnerIs() {
      // Reads back what the setters or the copied instance put into the map.
      return (int) arguments.get("theWinnerIs");
    }

    @SuppressWarnings("unchecked")
    public int getPointsOfPlayer1() {
      return (int) arguments.get("pointsOfPlayer1");
    }

    @SuppressWarnings("unchecked")
    public int getPointsOfPlayer2() {
      return (int) arguments.get("pointsOfPlayer2");
    }

    @SuppressWarnings("unchecked")
    public int getPointsNeededToWin() {
      return (int) arguments.get("pointsNeededToWin");
    }
  }
}
