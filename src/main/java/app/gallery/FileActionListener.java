/*
 * Handles the share and delete buttons of a creation row. Action 0 shares the file at index mode
 * of adapter.items through a FileProvider content URI. Any other action asks for confirmation and
 * then hands the path to PositiveButtonListener. The adapter supplies both the context and the
 * path list, so mode must still be a valid index into adapter.items when the click happens.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.dialog.NegativeButtonListener;
import app.dialog.PositiveButtonListener;

import java.io.File;
import java.util.ArrayList;

public final class FileActionListener implements View.OnClickListener {
  public final int action;
  public final CreationAdapter adapter;
  /**
   * Row position in adapter.items, taken from the constructor's position argument.
   */
  public final int mode;

  @Override
  public final void onClick(View view) {
    int action = this.action;
    int mode = this.mode;
    CreationAdapter adapter = this.adapter;
    switch (action) {
      case 0:
        {
          adapter.notifyDataSetChanged();
          Context context = adapter.context;
          // The authority is the package name plus ".provider", and it must match a FileProvider
          // declared for this app, or getUriForFile throws IllegalArgumentException.
          Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
              new File((String) ((ArrayList) adapter.items).get(mode)));
          Intent intent = new Intent("android.intent.action.SEND");
          intent.setType("video/*");
          // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the app chosen in the chooser
          // read the content URI.
          intent.addFlags(1);
          intent.putExtra("android.intent.extra.TEXT",
              "Download app from Store : \n market://details?id=" + context.getPackageName());
          intent.putExtra("android.intent.extra.STREAM", uri);
          context.startActivity(Intent.createChooser(intent, "Share image using.."));
          adapter.notifyDataSetChanged();
          return;
        }
      default:
        {
          int selectedPosition = CreationAdapter.selectedPosition;
          String path = (String) ((ArrayList) adapter.items).get(mode);
          AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
          builder.setTitle("Confirmation");
          builder.setMessage("Are you sure you want to delete this file ?");
          // Yes passes the adapter and path to PositiveButtonListener with code 1, and No passes
          // the adapter to NegativeButtonListener with code 3.
          builder.setPositiveButton("Yes", new PositiveButtonListener(1, adapter, path));
          builder.setNegativeButton("No", new NegativeButtonListener(3, adapter));
          builder.show();
          return;
        }
    }
  }

  public FileActionListener(CreationAdapter adapter, int position, int action) {
    this.action = action;
    this.adapter = adapter;
    this.mode = position;
  }
}
