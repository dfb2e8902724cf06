// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): the options of an ad request (none are used).
package com.hubcloud.adhubsdk;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
