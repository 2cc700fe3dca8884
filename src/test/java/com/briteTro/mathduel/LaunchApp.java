/*
 * Runs the app's first launch under Robolectric and prints the visible text of each screen it
 * reaches: the launcher activity, its consent dialog, then the main menu after the consent is
 * accepted. main runs the one test through JUnitCore so the class can be started as a program,
 * launch drives the screens in that order, and printScreen walks each view tree depth first.
 */
package com.briteTro.mathduel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the app under Robolectric as Android's launcher would and prints the texts of
 * each screen it reaches. Run through the README's start command (exec:exec@start).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    public static void main(String[] args) {
        // The exit code is 0 only when the test passed and 1 otherwise, so a calling script can
        // tell a failed run apart.
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        printScreen("LauncherActivity", launcher.getWindow().getDecorView());
        // The consent question is the most recent dialog Robolectric recorded; if the launcher
        // showed none this is null and the next line throws.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        printScreen("Consent question", consent.getWindow().getDecorView());
        System.out.println("-> pressing " + consent.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the click posted, so the launcher's start of the next
        // activity is recorded before it is read below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        // Robolectric only records started activities, so MainActivity is built here from the
        // recorded intent to carry the same extras the launcher sent.
        Activity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        printScreen("MainActivity (main menu)", main.getWindow().getDecorView());
    }

    static void printScreen(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so GONE or INVISIBLE views are skipped together
        // with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels print too, tagged with the view's simple class
        // name; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
