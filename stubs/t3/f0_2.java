// Stand-in for the Google Mobile Ads IAdLoaderBuilder: keeps the listeners and builds the loader.
package t3;

import android.os.RemoteException;

import r4.oi;

public class f0_2 {
    public oi nativeAdListener;
    public m3.b_2 adListener;

    public void H0(oi listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void m2(y2_2 listener) throws RemoteException {
        this.adListener = listener.listener;
    }

    public n2_2 d() throws RemoteException {
        return new n2_2(this);
    }
}
