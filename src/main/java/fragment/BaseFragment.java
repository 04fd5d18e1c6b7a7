package fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment base for the lyric lists: short names for the host activity, its resources and
 * context, and a two-argument onCreateView that subclasses write instead of the three-argument one.
 */
public abstract class BaseFragment extends Fragment {

    public final FragmentActivity getHostActivity() {
        return requireActivity();
    }

    public final Resources getHostResources() {
        return getResources();
    }

    public final String getHostString(int resId) {
        return getString(resId);
    }

    public final Context getHostContext() {
        return requireContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);
}
