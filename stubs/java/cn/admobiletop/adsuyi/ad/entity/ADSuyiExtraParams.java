// Stand-in for the ADSuyi SDK (cn.admobiletop.adsuyi): extra options of a native ad request.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    private ADSuyiExtraParams() {
    }

    public static class Builder {
        private ADSuyiAdSize adSize;
        private ADSuyiAdSize mediaViewSize;
        private boolean playWithMute;

        public Builder adSize(ADSuyiAdSize size) {
            adSize = size;
            return this;
        }

        public Builder nativeAdMediaViewSize(ADSuyiAdSize size) {
            mediaViewSize = size;
            return this;
        }

        public Builder nativeAdPlayWithMute(boolean mute) {
            playWithMute = mute;
            return this;
        }

        public ADSuyiExtraParams build() {
            // Unlike the SDK's params, the built object keeps none of the builder's settings.
            return new ADSuyiExtraParams();
        }
    }
}
