/*
 * Builds the navigation action from the game screen to the winner screen and carries its four
 * integer arguments: theWinnerIs, pointsOfPlayer1, pointsOfPlayer2 and pointsNeededToWin. The
 * chainable setters store boxed values in a map. getArguments copies them into a Bundle under the
 * same keys and puts 0 for any key that was never set. getActionId ties the object to the
 * navigation graph's action, and equals, hashCode and toString work on the stored values together
 * with that id.
 */
package com.briteTro.mathduel;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class SimpleFragmentDirections {
  /**
   * The constructor is private, so instances come only from the static factory below.
   */
  private SimpleFragmentDirections() {
  }

  @NonNull
  public static ActionSimpleFragmentToWinnerFragment actionSimpleFragmentToWinnerFragment() {
    return new ActionSimpleFragmentToWinnerFragment();
  }

  public static class ActionSimpleFragmentToWinnerFragment implements NavDirections {
    /**
     * A key that was never set is absent from the map, and getArguments and equals tell set from
     * unset through containsKey.
     */
    private final HashMap arguments = new HashMap();

    private ActionSimpleFragmentToWinnerFragment() {
    }

    @NonNull
    public ActionSimpleFragmentToWinnerFragment setTheWinnerIs(int theWinnerIs) {
      this.arguments.put("theWinnerIs", theWinnerIs);
      return this;
    }

    @NonNull
    public ActionSimpleFragmentToWinnerFragment setPointsOfPlayer1(int pointsOfPlayer1) {
      this.arguments.put("pointsOfPlayer1", pointsOfPlayer1);
      return this;
    }

    @NonNull
    public ActionSimpleFragmentToWinnerFragment setPointsOfPlayer2(int pointsOfPlayer2) {
      this.arguments.put("pointsOfPlayer2", pointsOfPlayer2);
      return this;
    }

    @NonNull
    public ActionSimpleFragmentToWinnerFragment setPointsNeededToWin(int pointsNeededToWin) {
      this.arguments.put("pointsNeededToWin", pointsNeededToWin);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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

    @Override
    @IdRes
    public int getActionId() {
      // Must match the action's id in the navigation graph, because navigate looks the action up
      // from the current destination by this id.
      return R.id.action_simpleFragment_to_winnerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTheWinnerIs() {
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

    @Override
    public boolean equals(Object object) {
      // Two actions are equal when each key is set in both or in neither, the stored values match
      // and the action ids match.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSimpleFragmentToWinnerFragment that = (ActionSimpleFragmentToWinnerFragment) object;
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Folds the four argument values and the action id into one int by multiplying the running
      // result by 31 before each addition; on overflow the int simply wraps.
      int result = 1;
      result = 31 * result + getTheWinnerIs();
      result = 31 * result + getPointsOfPlayer1();
      result = 31 * result + getPointsOfPlayer2();
      result = 31 * result + getPointsNeededToWin();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and all four values, reading each through its getter.
      return "ActionSimpleFragmentToWinnerFragment(actionId=" + getActionId() + "){"
          + "theWinnerIs=" + getTheWinnerIs()
          + ", pointsOfPlayer1=" + getPointsOfPlayer1()
          + ", pointsOfPlayer2=" + getPointsOfPlayer2()
          + ", pointsNeededToWin=" + getPointsNeededToWin()
          + "}";
    }
  }
}
