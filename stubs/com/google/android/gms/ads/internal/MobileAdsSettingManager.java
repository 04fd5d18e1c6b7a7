// Stand-in for the Google Mobile Ads IMobileAdsSettingManager: accepts every call.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

public class MobileAdsSettingManager {
    public void setInitializationListener(InitializationListener listener) throws RemoteException {
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }
}
