/*
 * Holds two durations and applies them to view property animations: morphs scale the button
 * horizontally, and fades change alpha and visibility. Each call starts its animation and returns
 * at once, and a new animation on the same property of the same view replaces the running one. A
 * caller that needs steps in sequence must time the calls itself.
 */
package app.ads.core.animation;

import android.view.View;

/**
 * The loading button's view animations: the button morphs (narrows to a loading pill and widens
 * back) over morphDuration, and its parts fade over progressDuration.
 */
public class ButtonMorphAnimator {
    /**
     * The loading width factor: the button narrows to 30% of its width, scaled about its pivot,
     * which is the centre unless the caller moved it.
     */
    public static final float LOADING_SCALE = 0.3f;

    public final int progressDuration;
    public final int morphDuration;

    public ButtonMorphAnimator(int progressDuration, int morphDuration) {
        this.progressDuration = progressDuration;
        this.morphDuration = morphDuration;
    }

    public void morphToLoading(View button) {
        button.animate().scaleX(LOADING_SCALE).setDuration(morphDuration).start();
    }

    public void morphToIdle(View button) {
        button.animate().scaleX(1f).setDuration(morphDuration).start();
    }

    public void crossFadeToProgress(View label, View progress) {
        crossFade(label, progress);
    }

    /**
     * Same as crossFadeToProgress with the roles swapped; both delegate to crossFade.
     */
    public void crossFadeToLabel(View shown, View label) {
        crossFade(shown, label);
    }

    /**
     * Fades from whatever alpha the view has now, so a view already at alpha 1 simply becomes
     * visible.
     */
    public void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(progressDuration).start();
    }

    /**
     * Starts at zero scale on both axes, so the view shows nothing even though it is marked
     * VISIBLE first.
     */
    public void showDoneLayout(View done) {
        done.setScaleX(0f);
        done.setScaleY(0f);
        done.setVisibility(View.VISIBLE);
        done.animate().scaleX(1f).scaleY(1f).setDuration(morphDuration).start();
    }

    /**
     * The incoming view drops to alpha 0 before it becomes visible, so it does not flash at full
     * opacity. The outgoing view becomes GONE only when its fade ends, so it keeps its space until
     * then.
     */
    public void crossFade(View from, View to) {
        to.setAlpha(0f);
        to.setVisibility(View.VISIBLE);
        to.animate().alpha(1f).setDuration(progressDuration).start();
        from.animate().alpha(0f).setDuration(progressDuration)
                .withEndAction(() -> from.setVisibility(View.GONE)).start();
    }
}
