/*
 * A dialog with no title whose only content is an indeterminate spinner built in code.
 */
package app.ads.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A dialog that shows only a progress spinner.
 */
public class loadingDialog extends Dialog {
    public loadingDialog(Context context) {
        super(context);
        // Must run before setContentView, because the platform rejects window features requested
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
