package listener;

import android.app.Dialog;
import android.view.View;

/**
 * Click dispatcher. Code 2 is the "No" button of the start screen's exit dialog: it closes the
 * dialog and the app stays open.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;
    public final Dialog dialog;

    public DialogCloseClickListener(int code, Object target, Dialog dialog) {
        this.code = code;
        this.target = target;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.code == 2) {
            this.dialog.dismiss();
        }
    }
}
