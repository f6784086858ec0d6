/*
 * Runs one blink step on a TypeWriterView. Each run shows either an underscore or spaces after the
 * view's text and reposts the view's blinkRunnable after 150 ms, until the counter passes 10.
 */
package app.typewriter;

import com.braredex.livecricketscore.animation.TypeWriterView;

public class TypeWriterTask implements Runnable {

    public final TypeWriterView view;

    public TypeWriterTask(TypeWriterView view) {
        this.view = view;
    }

    // Alternates a trailing cursor a limited number of times, then resets the counter
    @Override
    public void run() {
        boolean show = false;
        // Odd counts show the underscore and even counts show spaces, so a count of 0 starts with
        // the blank form.
        if ((view.blinkCount & 1) != 0) {
            show = true;
        }
        // Counts 0 through 10 each draw and reschedule, which gives 11 frames. At 11 the counter
        // resets to 0 without posting again, so blinking stops until something posts the runnable
        // again.
        if (view.blinkCount <= 10) {
            view.blinkCount++;
            if (show) {
                view.setText(String.format("%s _", view.text));
                view.handler.postDelayed(view.blinkRunnable, 150L);
            } else {
                view.setText(String.format("%s   ", view.text));
                view.handler.postDelayed(view.blinkRunnable, 150L);
            }
        } else {
            view.blinkCount = 0;
        }
    }
}
