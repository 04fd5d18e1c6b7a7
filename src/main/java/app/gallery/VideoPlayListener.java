package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dortetra.godlyricalvideomaker.activity.MyCreationActivity;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;

/**
 * Handles clicks on a saved-video row. mode holds the adapter position; both action values open
 * the same "Play video" chooser.
 */
public final class VideoPlayListener implements View.OnClickListener {
  public final int action;
  public final MultiViewAdapter adapter;
  public final int mode;

  @Override
  public final void onClick(View view) {
    int action = this.action;
    MultiViewAdapter adapter = this.adapter;
    int mode = this.mode;
    switch (action) {
      case 0:
        {
          // The path is re-read from the Video folder under StartActivity.folderName at click
          // time, not from the adapter's items. A position past the end of that listing throws.
          String path = (String) k2.d_2.t("/" + StartActivity.folderName + "/Video").get(mode);
          int selectedPosition = MyCreationActivity.selectedPosition;
          new Bundle().putString("key", path);
          Intent intent = new Intent("android.intent.action.VIEW",
              Uri.parse((String) k2.d_2.t("/" + StartActivity.folderName + "/Video").get(mode)));
          intent.setDataAndType(Uri.parse(path), "video/*");
          adapter.activity.startActivity(Intent.createChooser(intent, "Play video"));
          return;
        }
      default:
        {
          String path = (String) k2.d_2.t("/" + StartActivity.folderName + "/Video").get(mode);
          int selectedPosition = MyCreationActivity.selectedPosition;
          new Bundle().putString("key", path);
          Intent intent = new Intent("android.intent.action.VIEW",
              Uri.parse((String) k2.d_2.t("/" + StartActivity.folderName + "/Video").get(mode)));
          intent.setDataAndType(Uri.parse(path), "video/*");
          adapter.activity.startActivity(Intent.createChooser(intent, "Play video"));
          return;
        }
    }
  }

  public VideoPlayListener(MultiViewAdapter adapter, int position, int action) {
    this.action = action;
    this.adapter = adapter;
    this.mode = position;
  }
}
