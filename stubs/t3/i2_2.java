// Stand-in for the Google Mobile Ads initialization listener parcel handed to the settings manager.
package t3;

public final class i2_2 {
    public i2_2(j2_2 manager) {
    }
}
