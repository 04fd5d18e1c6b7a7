package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import storage.SavedVideos;

import com.dortetra.godlyricalvideomaker.activity.MyCreationActivity;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import java.util.ArrayList;

import model.ZoneAd;

/**
 * Handles clicks on a saved-video row. mode holds the adapter position; actions 0 and 1 open
 * the same "Play video" chooser, action 2 opens the url of a more-apps entry.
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
          // The path is re-read from the Video folder under StartActivity.appName at click
          // time, not from the adapter's items. A position past the end of that listing throws.
          String path = (String) SavedVideos.listVideos("/" + StartActivity.appName + "/Video").get(mode);
          int selectedPosition = MyCreationActivity.defaultValue;
          new Bundle().putString("key", path);
          Intent intent = new Intent("android.intent.action.VIEW",
              Uri.parse((String) SavedVideos.listVideos("/" + StartActivity.appName + "/Video").get(mode)));
          intent.setDataAndType(Uri.parse(path), "video/*");
          adapter.activity.startActivity(Intent.createChooser(intent, "Play video"));
          return;
        }
      case 2:
        {
          // A more-apps row: the entry's url is opened in whatever app takes it.
          ZoneAd zoneAd = (ZoneAd) ((ArrayList) adapter.items).get(mode);
          adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(zoneAd.url)));
          return;
        }
      default:
        {
          String path = (String) SavedVideos.listVideos("/" + StartActivity.appName + "/Video").get(mode);
          int selectedPosition = MyCreationActivity.defaultValue;
          new Bundle().putString("key", path);
          Intent intent = new Intent("android.intent.action.VIEW",
              Uri.parse((String) SavedVideos.listVideos("/" + StartActivity.appName + "/Video").get(mode)));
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
