// Stand-in for the Google Mobile Ads client holder: a static instance carrying the client API.
package com.google.android.gms.ads.internal;

public final class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public final ClientApi clientApi = new ClientApi();
}
