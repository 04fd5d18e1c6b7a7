// Stand-in for the consent SDK's ConsentDebugSettings.Builder.
package i4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import f0.d_2;

public final class j_2 {
    public final List d = new ArrayList();

    public j_2(Context context) {
    }

    public final d_2 a() {
        return new d_2();
    }
}
