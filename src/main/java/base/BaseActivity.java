package base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** The editor's base screen: the three helpers are the AppCompatActivity calls they stand for. */
public class BaseActivity extends AppCompatActivity {

    public void pauseActivity() {
        super.onPause();
    }

    public void resumeActivity() {
        super.onResume();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
