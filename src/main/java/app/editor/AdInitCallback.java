package app.editor;

import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import ads.PreferenceHelper;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import r4.fs;
import r4.pl_2;
import r4.wf;
import r4.wn0;
import r4.xe;

import t3.h2_2;
import t3.i2_2;
import t3.j2_2;
import t3.u2_2;

import w4.t0_2;

/**
 * Consent callback that starts ad initialization for a StartActivity once the consent check allows
 * it.
 */
public final class AdInitCallback implements z5.b_2, PopupMenu.OnMenuItemClickListener {
    public final Object activity;

    public AdInitCallback(Object obj) {
        this.activity = obj;
    }

    /**
     * The activity field must hold a StartActivity. A non-null argument is only logged, and
     * initialization is still attempted.
     */
    public final void initializeAds(wn0 wn0Var) {
        StartActivity startActivity = (StartActivity) this.activity;
        if (wn0Var != null) {
            StartActivity startActivity2 = StartActivity.instance;
            startActivity.getClass();
            Log.w("TAG", String.format("%s: %s", Integer.valueOf(wn0Var.l), (String) wn0Var.m));
        }
        // getAndSet lets this block run at most once per StartActivity, and only after the consent
        // check passes. Later calls go straight to the menu check.
        if (((t0_2) startActivity.consentManager.l).a() && !startActivity.adInitialized.getAndSet(true)) {
            ActivityHolder activityHolder = new ActivityHolder(startActivity);
            j2_2 c = j2_2.c();
            // Set when this call has to run the initialization itself, after leaving the lock on c.a
            boolean startInitialization = false;
            synchronized (c.a) {
                // There are three cases under the lock. A run already in progress (c.c) queues the
                // holder. A finished run (c.d) calls c.b() and enables ads. Otherwise this call
                // claims the run.
                if (c.c) {
                    c.b.add(activityHolder);
                } else if (c.d) {
                    c.b();
                    StartActivity startActivity3 = StartActivity.instance;
                    // adsEnabled is static, so PreferenceHelper is initialized once per process.
                    if (!StartActivity.adsEnabled) {
                        StartActivity.adsEnabled = true;
                        PreferenceHelper.getInstance().initialize(startActivity);
                    }
                } else {
                    c.c = true;
                    c.b.add(activityHolder);
                    startInitialization = true;
                }
            }
            if (startInitialization) {
                Object obj = c.e;
                synchronized (obj) {
                    try {
                        c.a(startActivity);
                        c.f.c3(new i2_2(c));
                        c.f.A0(new pl_2());
                        m3.p_2 p_2Var = c.g;
                        // When both values are -1, the request configuration is left unset.
                        if (!(p_2Var.a == -1 && p_2Var.b == -1)) {
                            try {
                                c.f.E1(new u2_2(p_2Var));
                            } catch (RemoteException e) {
                                v3.f0_2.h("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e2) {
                        // A RemoteException here is only logged, and the thread choice below still
                        // runs.
                        v3.f0_2.k("MobileAdsSettingManager initialization failed", e2);
                    }
                    xe.a(startActivity);
                    // If wf.a and xe.w9 are both true, the work goes to fs.a. If wf.b and xe.w9
                    // are true, it goes to fs.b. Otherwise c.e runs on the calling thread.
                    if (!((Boolean) wf.a.m()) || !((Boolean) t3.r_2.d.c.a(xe.w9))) {
                        if (!((Boolean) wf.b.m()) || !((Boolean) t3.r_2.d.c.a(xe.w9))) {
                            v3.f0_2.e("Initializing on calling thread");
                            c.e(startActivity);
                        } else {
                            fs.b.execute(new h2_2(c, startActivity, 1));
                        }
                    } else {
                        v3.f0_2.e("Initializing on bg thread");
                        fs.a.execute(new h2_2(c, startActivity, 0));
                    }
                }
            }
        }
        // This runs whether or not initialization started, so the options menu is rebuilt whenever
        // the status reads REQUIRED.
        if (((t0_2) startActivity.consentManager.l).b() == z5.d_2.REQUIRED) {
            startActivity.invalidateOptionsMenu();
        }
    }

    @Override // z5.b_2
    public final void f(wn0 wn0Var) {
        ((AdInitCallback) this.activity).initializeAds(wn0Var);
    }

    /**
     * The popup's privacy item shows the privacy options form; a form error is shown as a toast.
     */
    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.privacy_settings) {
            z5.ConsentForms.showPrivacyOptionsForm((StartActivity) this.activity, new ConsentResultCallback(0, this.activity));
            return true;
        }
        return false;
    }
}
