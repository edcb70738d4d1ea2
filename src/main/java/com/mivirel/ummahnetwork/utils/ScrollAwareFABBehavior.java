/*
 * Hides a floating action button while its CoordinatorLayout's content scrolls down and shows it
 * again on upward scrolls. onStartNestedScroll accepts only vertical scrolls, so the layout passes
 * only those scroll events to onNestedScroll. There, the sign of the consumed vertical movement
 * decides the change.
 */
package com.mivirel.ummahnetwork.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.support.FabHideCallback;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout calls this (Context, AttributeSet) signature when the behavior is declared
     * in layout XML.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child, @NonNull final View target, int dxConsumed, final int dyConsumed, int dxUnconsumed, int dyUnconsumed, @ViewCompat.NestedScrollType int type) {

        // Hide the button while scrolling down, show it again while scrolling up
        if ((dyConsumed > 0) && child.getVisibility() == View.VISIBLE) {
            // For example, dyConsumed of 12 on a visible button starts the hide, and dyConsumed of
            // -8 on a hidden one starts the show.
            child.hide(new FabHideCallback(this));
        } else if ((dyConsumed < 0) && child.getVisibility() != View.VISIBLE) {
            child.show(null);
        }
    }


}
