package com.briteTro.mathduel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives MainActivity and its navigation graph as a player does, by taps and back presses.
 */
final class Screens {

    /** Every sound player made since the last startMain. */
    private static final List<ShadowMediaPlayer> SOUNDS = new ArrayList<>();

    private Screens() {
    }

    /** Starts MainActivity; the host gives the sounds their media info, as a device would. */
    static MainActivity startMain() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        SOUNDS.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> SOUNDS.add(shadow));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static NavController nav(MainActivity activity) {
        return NavHostFragment.findNavController(currentFragment(activity));
    }

    static Fragment currentFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static View screen(MainActivity activity) {
        return currentFragment(activity).requireView();
    }

    static void tap(MainActivity activity, int id) {
        screen(activity).findViewById(id).performClick();
        idle();
    }

    static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Checks that the screens left so far have released every sound player they made. */
    static void assertSoundsReleased() {
        assertFalse(SOUNDS.isEmpty());
        for (ShadowMediaPlayer sound : SOUNDS) {
            assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Works a task out as a player reads it: each task uses one operator, left to right. */
    static int solve(String task) {
        String[] parts = task.split(" ");
        int result = Integer.parseInt(parts[0]);
        for (int i = 1; i < parts.length; i += 2) {
            int number = Integer.parseInt(parts[i + 1]);
            switch (parts[i]) {
                case "+": result += number; break;
                case "-": result -= number; break;
                case "*": result *= number; break;
                default: result /= number; break;
            }
        }
        return result;
    }

    /** Opens the settings from the menu, sets the keyboard switch and starts the duel. */
    static MainActivity startDuel(boolean keyboard) {
        MainActivity activity = startMain();
        tap(activity, R.id.button_game_settings);
        if (keyboard) {
            tap(activity, R.id.switch_on_keyboard);
        }
        tap(activity, R.id.button_start_game);
        return activity;
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) screen(activity).findViewById(id)).getText().toString();
    }
}
