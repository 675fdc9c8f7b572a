// Stand-in for florent37's ViewAnimator AnimationBuilder: collects property animations (values in pixels) for the views of one ViewAnimator.animate call.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private static final long DEFAULT_DURATION = 3000;

    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animatorList = new ArrayList<>();
    private long duration = DEFAULT_DURATION;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    /** The view moves through these vertical offsets, in pixels. */
    public AnimationBuilder translationY(float... y) {
        for (View view : views) {
            animatorList.add(ObjectAnimator.ofFloat(view, "translationY", y));
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    List<Animator> createAnimators() {
        for (Animator animator : animatorList) {
            animator.setDuration(duration);
        }
        return animatorList;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
