package com.briteTro.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * View animations of the game screens.
 */
public class CustomAnimation {

    private static final int ROLLING_DURATION = 300;
    private static final int BLINK_DURATION = 150;

    /**
     * Shrinks the view to the given scale and grows it back, over and over; one cycle takes the
     * given duration.
     */
    public static void shrinkAndGrow(View view, int duration, float scale) {
        ScaleAnimation animation = new ScaleAnimation(1F, scale, 1F, scale,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(duration / 2);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /**
     * Rolls the view in from the left edge, or from the right one.
     */
    public static void rollingInAnimation(View view, boolean fromRight) {
        roll(view, fromRight ? 1F : -1F, 0F);
    }

    /**
     * Rolls the view out to the right edge, or to the left one.
     */
    public static void rollingOutAnimation(View view, boolean toLeft) {
        roll(view, 0F, toLeft ? -1F : 1F);
    }

    private static void roll(View view, float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F);
        animation.setDuration(ROLLING_DURATION);
        view.startAnimation(animation);
    }

    /**
     * Fades the view out and in: three times, or until another animation replaces it.
     */
    public static void letItBlink(View view, boolean forever) {
        AlphaAnimation animation = new AlphaAnimation(1F, 0F);
        animation.setDuration(BLINK_DURATION);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(forever ? Animation.INFINITE : 5);
        view.startAnimation(animation);
    }

    /**
     * Turns the view once around its vertical axis in the given time.
     */
    public static void rotateYAxis(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0F, 360F);
        animator.setDuration(duration);
        animator.start();
    }
}
