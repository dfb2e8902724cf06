// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): link and logo info of a native ad.
package com.hubcloud.adhubsdk.internal.network;

public class ServerResponse {
    public static class AdLogoInfo {
        private final String adurl;

        public AdLogoInfo(String adurl) {
            this.adurl = adurl;
        }

        public String getAdurl() {
            return adurl;
        }
    }
}
