package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo ad SDK's open ad parameters: only the position id is kept.
 */
public class SplashAdParams {
    final String positionId;

    private SplashAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /** The stand-in open ad is not fetched, and shows no title, description or orientation. */
        public Builder setFetchTimeout(int timeoutMillis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(positionId);
        }
    }
}
