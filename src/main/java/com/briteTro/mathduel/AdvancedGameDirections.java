/*
 * Builds the navigation action from the advanced game screen to the winner screen, carrying four
 * integer arguments. A caller gets an action from the static factory and chains the setters, which
 * store values in a private map. The navigation library then reads them through getArguments,
 * which fills a Bundle and writes 0 for any key never set. Equality, hashing and the text form all
 * read that same map plus the fixed action id.
 */
package com.briteTro.mathduel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AdvancedGameDirections {
  private AdvancedGameDirections() {
  }

  @NonNull
  public static ActionAdvancedGameToWinnerFragment actionAdvancedGameToWinnerFragment() {
    return new ActionAdvancedGameToWinnerFragment();
  }

  public static class ActionAdvancedGameToWinnerFragment implements NavDirections {
    /**
     * Raw map holding boxed Integer values; a key is present only after its setter has been
     * called, and calling a setter again overwrites the earlier value.
     */
    private final HashMap arguments = new HashMap();

    private ActionAdvancedGameToWinnerFragment() {
    }

    @NonNull
    public ActionAdvancedGameToWinnerFragment setTheWinnerIs(int theWinnerIs) {
      this.arguments.put("theWinnerIs", theWinnerIs);
      return this;
    }

    @NonNull
    public ActionAdvancedGameToWinnerFragment setPointsOfPlayer1(int pointsOfPlayer1) {
      this.arguments.put("pointsOfPlayer1", pointsOfPlayer1);
      return this;
    }

    @NonNull
    public ActionAdvancedGameToWinnerFragment setPointsOfPlayer2(int pointsOfPlayer2) {
      this.arguments.put("pointsOfPlayer2", pointsOfPlayer2);
      return this;
    }

    @NonNull
    public ActionAdvancedGameToWinnerFragment setPointsNeededToWin(int pointsNeededToWin) {
      this.arguments.put("pointsNeededToWin", pointsNeededToWin);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All four keys are written on every call, so the receiving screen always finds them; a key
      // that was never set becomes 0. For example, calling only setTheWinnerIs(2) yields
      // theWinnerIs=2 and 0 for pointsOfPlayer1, pointsOfPlayer2 and pointsNeededToWin.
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

    @SuppressWarnings("unchecked")
    public int getTheWinnerIs() {
      // Requires setTheWinnerIs to have been called: an absent key returns null and the int cast
      // then throws NullPointerException, rather than defaulting to 0 as getArguments does.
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
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Each argument is compared first by whether it was set and then by its value, and the
      // action id is compared last; the first difference returns false.
      ActionAdvancedGameToWinnerFragment that = (ActionAdvancedGameToWinnerFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier combination, so field order matters; after this step result is 31 +
      // theWinnerIs, and each later field multiplies the running value by 31 before adding.
      result = 31 * result + getTheWinnerIs();
      result = 31 * result + getPointsOfPlayer1();
      result = 31 * result + getPointsOfPlayer2();
      result = 31 * result + getPointsNeededToWin();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvancedGameToWinnerFragment(actionId=" + getActionId() + "){"
          + "theWinnerIs=" + getTheWinnerIs()
          + ", pointsOfPlayer1=" + getPointsOfPlayer1()
          + ", pointsOfPlayer2=" + getPointsOfPlayer2()
          + ", pointsNeededToWin=" + getPointsNeededToWin()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id is constant, so two instances of this class can differ only by their arguments.
      return R.id.action_advancedGame_to_winnerFragment;
    }
  }
}
