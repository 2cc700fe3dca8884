package com.briteTro.mathduel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives MainActivity and its navigation graph as a player does, by taps and back presses.
 */
final class Screens {

    private Screens() {
    }

    /** Starts MainActivity; the host gives the sounds their media info, as a device would. */
    static MainActivity startMain() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
