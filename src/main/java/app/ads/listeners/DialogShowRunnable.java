/*
 * Runnable that shows MainActivity's exitDialog when run, so exitDialog must exist by then.
 */
package app.ads.listeners;

import com.braredex.livecricketscore.activity.MainActivity;

public class DialogShowRunnable implements Runnable {
    public final MainActivity activity;

    public DialogShowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitDialog.show();
    }
}
