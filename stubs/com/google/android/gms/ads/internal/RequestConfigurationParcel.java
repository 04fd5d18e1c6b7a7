// Stand-in for the Google Mobile Ads RequestConfiguration parcel.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.RequestConfiguration;

public final class RequestConfigurationParcel {
    public RequestConfigurationParcel(RequestConfiguration configuration) {
    }
}
