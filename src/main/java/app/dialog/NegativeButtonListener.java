package app.dialog;

import android.content.DialogInterface;

/**
 * "No" of a confirmation dialog. Code 3 closes the dialog and keeps the file.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final int code;
    public final Object target;

    public NegativeButtonListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (this.code == 3) {
            dialog.dismiss();
        }
    }
}
