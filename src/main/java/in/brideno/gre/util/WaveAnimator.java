/*
 * Animates a WaveView by running three property animators together: a repeating horizontal wave
 * shift, a one-time rise of the water level and a repeating amplitude swell. The animators are
 * built once in the constructor; start shows the wave and runs them, and stop ends the set.
 */
package in.brideno.gre.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimator {

    private WaveView waveView;
    private AnimatorSet animatorSet;

    /**
     * Read only when a WaveAnimator is constructed, so it must be set before that; changing it
     * later does not affect existing animators.
     */
    public static float waterLevelOffset;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
        setupAnimators();
    }

    private void setupAnimators() {
        List<Animator> animators = new ArrayList<>();

        ObjectAnimator wave = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        wave.setRepeatCount(ValueAnimator.INFINITE);
        wave.setDuration(1000L);
        wave.setInterpolator(new LinearInterpolator());
        animators.add(wave);

        // Rises from 0 to 0.25 plus the offset over 10 seconds, slowing near the end; with an
        // offset of 0.3 the level stops at 0.55.
        ObjectAnimator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0, 0.25f + waterLevelOffset);
        level.setDuration(10000L);
        level.setInterpolator(new DecelerateInterpolator());
        animators.add(level);

        ObjectAnimator amplitude = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitude.setRepeatCount(ValueAnimator.INFINITE);
        amplitude.setRepeatMode(ValueAnimator.REVERSE);
        amplitude.setDuration(5000);
        amplitude.setInterpolator(new LinearInterpolator());
        animators.add(amplitude);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void start() {
        waveView.setShowWave(true);

        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public void stop() {
        if (animatorSet != null) {
            animatorSet.end();
        }
    }
}
