// Stand-in for the consent SDK's OnConsentInfoUpdateSuccessListener (no obfuscated name survives).
package z5;

public interface c_2 {
    void onConsentInfoUpdateSuccess();
}
