// Stand-in for the Google Mobile Ads IAdLoaderBuilder: keeps the listeners and builds the loader.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class AdLoaderBuilder {
    public NativeAdListenerWrapper nativeAdListener;
    public AdListener adListener;

    public void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener.listener;
    }

    public AdLoaderClient build() throws RemoteException {
        return new AdLoaderClient(this);
    }
}
