/*
 * Checks the consent question on launch: the launcher shows a dialog and starts nothing until it
 * is answered, either answer leads on to MainActivity, and a later launch no longer asks. Each
 * test launches twice so the second launch can observe the answer given in the first.
 */
package com.briteTro.mathduel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchAsksOnceThenGoesOn() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While the question is open, no activity has been started yet.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Clearing the recorded dialogs makes the null check below refer only to the second
        // launch; without it the first dialog would still be the latest.
        ShadowAlertDialog.reset();
        LauncherActivity secondLaunch = Robolectric.setupActivity(LauncherActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(secondLaunch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineAlsoGoesOnAndIsKept() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        ShadowAlertDialog.reset();
        // A declined question is kept as well: the second launch shows no dialog.
        Robolectric.setupActivity(LauncherActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
