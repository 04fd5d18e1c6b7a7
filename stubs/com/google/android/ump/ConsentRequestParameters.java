// Stand-in for the consent SDK's ConsentRequestParameters (and its builder, merged).
package com.google.android.ump;

public final class ConsentRequestParameters {
    public ConsentDebugSettings consentDebugSettings;

    public ConsentRequestParameters() {
    }

    public ConsentRequestParameters(ConsentRequestParameters builder) {
        this.consentDebugSettings = builder.consentDebugSettings;
    }
}
