/*
 * Abstract Animator listener whose start, cancel and repeat callbacks do nothing, so a concrete
 * subclass supplies just onAnimationEnd.
 */
package in.brideno.gre.ui.reading.reader;

import android.animation.Animator;

/**
 * Empty bodies let subclasses override only onAnimationEnd.
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
