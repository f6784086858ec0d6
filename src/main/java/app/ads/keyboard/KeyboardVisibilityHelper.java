/*
 * Attaches a global-layout listener to the activity's decor view. The listener measures the
 * visible frame on every layout pass and calls the listener it was given only when the open state
 * flips.
 */
package app.ads.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes: the keyboard counts as open while the
 * window's visible height is short of the root view's full height by more than a seventh of it.
 */
public class KeyboardVisibilityHelper {

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean open);
    }

    /**
     * The observer listener is never removed, so it lasts as long as the decor view's tree
     * observer; each extra register call adds another independent watcher.
     */
    public static void register(Activity activity, final KeyboardVisibilityListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a keyboard that is already open at the first layout still produces
            // one callback with true.
            boolean open = false;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int fullHeight = root.getHeight();
                // For a root 2100 pixels high, 2100 / 7 = 300, so the keyboard counts as open once
                // the visible frame is under 1800 pixels; integer division drops any remainder.
                boolean nowOpen = fullHeight - visible.height() > fullHeight / 7;
                if (nowOpen != open) {
                    open = nowOpen;
                    listener.onVisibilityChanged(open);
                }
            }
        });
    }
}
