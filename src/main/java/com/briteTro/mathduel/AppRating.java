/*
 * Counts app launches in the "MathDuelGame" preferences and, from the sixth counted launch onward,
 * asks the Play in-app review API to show a review prompt. A stored flag stops further requests
 * once a review flow has completed.
 */
package com.briteTro.mathduel;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class AppRating {

    public static void checkAndAskForReview(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("MathDuelGame", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A missing key reads as 0, so the first call stores 1 and the sixth call reaches 6, the
        // first count that qualifies.
        int launchCount = prefs.getInt("countHowManyTimesTheAppWasOpened", 0) + 1; // Increments launch counter
        editor.putInt("countHowManyTimesTheAppWasOpened", launchCount);
        boolean userWasAlreadyAskedToRateTheApp = prefs.getBoolean("userWasAlreadyAskedToRateTheApp", false);

        // The review request only starts an asynchronous call; the incremented counter is applied
        // below whether or not a review is requested.
        if (launchCount >=6 && !userWasAlreadyAskedToRateTheApp) showRateApp(activity);
        editor.apply();
    }


    private static void showRateApp(Activity activity) {

        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {

            if (request.isSuccessful()) {
                Task<Void> flow = reviewManager.launchReviewFlow(activity, request.getResult());
                // The flag is set when the launch flow completes, whatever its outcome; if
                // requestReviewFlow itself fails, the flag stays false and a later call tries
                // again.
                flow.addOnCompleteListener(task -> {

                    SharedPreferences prefs = activity.getSharedPreferences("MathDuelGame", android.content.Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("userWasAlreadyAskedToRateTheApp", true);
                    editor.apply();
                });
            }
        });
    }

}
