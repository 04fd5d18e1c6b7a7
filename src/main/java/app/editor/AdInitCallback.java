/*
 * Runs the ad SDK start-up once consent allows it, and also serves as a consent-failure listener
 * and a popup-menu listener. What the Object field holds depends on the role. initializeAds and
 * onMenuItemClick cast it to StartActivity, and onConsentInfoUpdateFailure casts it to another
 * AdInitCallback and forwards to that instance. Under the settings' lock, initializeAds either
 * queues an ActivityHolder behind a run in progress, enables ads at once after a finished run, or
 * claims the run. When it claims the run, it sets up the setting manager and finishes
 * initialization on a thread picked by flags.
 */
package app.editor;

import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import ads.InterstitialAdHelper;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsFlag;
import com.google.android.gms.ads.internal.AdsFlags;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.FlagStore;
import com.google.android.gms.ads.internal.InitializationListener;
import com.google.android.gms.ads.internal.InitializationRunnable;
import com.google.android.gms.ads.internal.MobileAdsSettings;
import com.google.android.gms.ads.internal.RequestConfigurationParcel;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class AdInitCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, PopupMenu.OnMenuItemClickListener {
    /**
     * The cast in each method must match what the constructor received, or that method throws
     * ClassCastException.
     */
    public final Object activity;

    public AdInitCallback(Object obj) {
        this.activity = obj;
    }

    /**
     * formError is null when no consent step failed; a non-null error is only logged and does not
     * stop initialization.
     */
    public final void initializeAds(FormError formError) {
        StartActivity startActivity = (StartActivity) this.activity;
        if (formError != null) {
            Log.w("TAG", String.format("%s: %s", formError.errorCode, formError.message));
        }
        // canRequestAds() is tested first, so without consent the flag stays unset and a later
        // call can still start. With consent, getAndSet(true) lets only the first call on this
        // activity go on, and later calls skip to the privacy check below.
        if (((ConsentInformation) startActivity.consentManager.target).canRequestAds() && !startActivity.adInitialized.getAndSet(true)) {
            // Used only when a run is pending or claimed below; it then enables ads once that run
            // reports completion.
            ActivityHolder activityHolder = new ActivityHolder(startActivity);
            MobileAdsSettings settings = MobileAdsSettings.getInstance();
            // Set when this call has to run the initialization itself, after leaving the settings'
            // lock.
            boolean startInitialization = false;
            synchronized (settings.lock) {
                // There are three cases under the lock. A run already in progress queues the
                // holder. A finished run reads the status and enables ads. Otherwise this call
                // claims the run.
                if (settings.initializing) {
                    settings.pendingListeners.add(activityHolder);
                } else if (settings.initialized) {
                    settings.getInitializationStatus();
                    // adsEnabled is static, so InterstitialAdHelper is initialized once per process.
                    if (!StartActivity.adsEnabled) {
                        StartActivity.adsEnabled = true;
                        InterstitialAdHelper.getInstance().initialize(startActivity);
                    }
                } else {
                    settings.initializing = true;
                    settings.pendingListeners.add(activityHolder);
                    startInitialization = true;
                }
            }
            // Only the caller that claimed the run gets here, and it does the setup outside
            // settings.lock, so callers arriving meanwhile are just queued.
            if (startInitialization) {
                synchronized (settings.settingManagerLock) {
                    try {
                        // A RemoteException from any step in this try skips its remaining steps
                        // and is logged as a warning, and flag loading and initialization still go
                        // on below.
                        settings.createSettingManager(startActivity);
                        settings.settingManager.setInitializationListener(new InitializationListener(settings));
                        settings.settingManager.setAdapterCreator(new AdapterCreator());
                        RequestConfiguration configuration = settings.requestConfiguration;
                        // When both tags are -1, the request configuration is left unset.
                        if (!(configuration.tagForChildDirectedTreatment == -1 && configuration.tagForUnderAgeOfConsent == -1)) {
                            try {
                                settings.settingManager.setRequestConfiguration(new RequestConfigurationParcel(configuration));
                            } catch (RemoteException e) {
                                AdsLog.error("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e2) {
                        AdsLog.warn("MobileAdsSettingManager initialization failed", e2);
                    }
                    AdsFlags.initialize(startActivity);
                    // With the background flag and the thread-pool flag set, the work goes to the
                    // thread pool; with it and the serial flag, to the serial executor. Otherwise
                    // it runs on the calling thread.
                    if (!((Boolean) AdsFlag.initializeOnThreadPool.get()) || !((Boolean) FlagStore.instance.flags.get(AdsFlags.backgroundInitialization))) {
                        if (!((Boolean) AdsFlag.initializeOnSerialExecutor.get()) || !((Boolean) FlagStore.instance.flags.get(AdsFlags.backgroundInitialization))) {
                            AdsLog.info("Initializing on calling thread");
                            settings.finishInitialization(startActivity);
                        } else {
                            AdsExecutors.serial.execute(new InitializationRunnable(settings, startActivity));
                        }
                    } else {
                        // The outer test is checked first, so when the background, thread-pool and
                        // serial flags are all set, the thread pool wins over the serial executor.
                        AdsLog.info("Initializing on bg thread");
                        AdsExecutors.threadPool.execute(new InitializationRunnable(settings, startActivity));
                    }
                }
            }
        }
        // Runs whether or not this call started the ads, so the options menu is rebuilt each time
        // the consent data says privacy options are required.
        if (((ConsentInformation) startActivity.consentManager.target).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            startActivity.invalidateOptionsMenu();
        }
    }

    /**
     * Used on an instance that wraps another AdInitCallback: a failed consent-info update still
     * goes on to initializeAds, where the error is only logged.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((AdInitCallback) this.activity).initializeAds(formError);
    }

    /**
     * The popup's privacy item shows the privacy options form; a form error is shown as a toast.
     */
    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.privacy_settings) {
            // The mode 0 callback only toasts a form error; it does not rerun initializeAds.
            UserMessagingPlatform.showPrivacyOptionsForm((StartActivity) this.activity, new ConsentResultCallback(0, this.activity));
            return true;
        }
        // Other items return false, so the click is not consumed here.
        return false;
    }
}
