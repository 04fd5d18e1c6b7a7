package app.dialog;

import android.content.DialogInterface;

import app.callback.OnListEmptyListener;
import app.gallery.CreationAdapter;

import java.io.File;

/**
 * "Yes" of a confirmation dialog. Code 1 deletes a saved video: the file goes, its cell goes, and
 * when none are left the activity shows its empty view.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final int code;
    public final CreationAdapter adapter;
    public final String path;

    public PositiveButtonListener(int code, CreationAdapter adapter, String path) {
        this.code = code;
        this.adapter = adapter;
        this.path = path;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (this.code == 1) {
            new File(path).delete();
            adapter.items.remove(path);
            adapter.notifyDataSetChanged();
            if (adapter.items.isEmpty()) {
                ((OnListEmptyListener) adapter.context).onListEmpty();
            }
        }
    }
}
