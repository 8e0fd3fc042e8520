// Stand-in of the OneTrust headless consent SDK (com.lansano.otpublishers), which no registry here serves:
// the start parameters and their builder (only the API version is set by the app).
// Not the project's own code.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String apiVersion;

    OTSdkParams(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public static class SdkParamsBuilder {
        private String apiVersion;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setAPIVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(apiVersion);
        }
    }
}
