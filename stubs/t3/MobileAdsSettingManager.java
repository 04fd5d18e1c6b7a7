// Stand-in for the Google Mobile Ads IMobileAdsSettingManager (no obfuscated name survives): accepts every call.
package t3;

import android.os.RemoteException;

import r4.pl_2;

public class MobileAdsSettingManager {
    public void c3(i2_2 listener) throws RemoteException {
    }

    public void A0(pl_2 adapterCreator) throws RemoteException {
    }

    public void E1(u2_2 configuration) throws RemoteException {
    }
}
