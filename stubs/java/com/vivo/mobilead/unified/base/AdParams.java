package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/** Stand-in for the vivo ad SDK (an ad service, not rebuilt here): just what the app calls. */
public class AdParams {
    private final Builder builder;

    private AdParams(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final String positionId;
        private BackUrlInfo backUrlInfo;
        private int refreshIntervalSeconds;
        private int fetchTimeout;
        private String wxAppid;
        private int splashOrientation;
        private int nativeExpressWidth;
        private int nativeExpressHeight;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            this.backUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            this.refreshIntervalSeconds = refreshIntervalSeconds;
            return this;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setWxAppid(String wxAppid) {
            this.wxAppid = wxAppid;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            this.splashOrientation = splashOrientation;
            return this;
        }

        public Builder setNativeExpressWidth(int nativeExpressWidth) {
            this.nativeExpressWidth = nativeExpressWidth;
            return this;
        }

        public Builder setNativeExpressHegiht(int nativeExpressHeight) {
            this.nativeExpressHeight = nativeExpressHeight;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
