/*
 * Shows a consent dialog that cannot be cancelled the first time init runs, and stores the answer
 * in a private preferences file. After that, init skips the dialog. The listener has to be set
 * through OnGDPRProvided before init is called, because both the early return and the two button
 * handlers call it.
 */
package com.briteTro.gdpr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.briteTro.mathduel.R;

/**
 * Asks once for consent and keeps the answer; then, and on every later init, reports to the
 * listener that the question is settled.
 */
public class GDPR {

    private static final String PREFERENCES = "GDPR";
    private static final String KEY_CONSENT = "consentGiven";

    private GDPRListener gdprListener;

    public void OnGDPRProvided(GDPRListener gdprListener) {
        this.gdprListener = gdprListener;
    }

    public void init(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Only the key's presence is checked, so a stored false counts as settled too, and a user
        // who declined is not asked again.
        if (preferences.contains(KEY_CONSENT)) {
            gdprListener.OnObtained();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.gdpr_question)
                .setCancelable(false)
                .setPositiveButton(R.string.gdpr_accept, (dialog, which) -> keepAnswer(preferences, true))
                .setNegativeButton(R.string.gdpr_decline, (dialog, which) -> keepAnswer(preferences, false))
                .show();
    }

    private void keepAnswer(SharedPreferences preferences, boolean consentGiven) {
        // apply writes in the background, so the listener may run before the answer reaches disk.
        preferences.edit().putBoolean(KEY_CONSENT, consentGiven).apply();
        gdprListener.OnObtained();
    }
}
