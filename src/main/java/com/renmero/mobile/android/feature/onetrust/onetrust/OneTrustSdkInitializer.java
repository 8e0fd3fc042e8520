/*
 * Starts the consent SDK at application startup. SDK parameters carrying the API version from
 * resources are built first. The SDK is then started with the storage location and domain id from
 * configuration, the language code from resources, and the UI delegate that receives its
 * callbacks.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust;

import android.app.Application;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.onetrust.onetrust.ui.ConsentManagerOneTrust;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.userconsent.ConsentInitializer;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class OneTrustSdkInitializer implements ConsentInitializer {
    public final Resources resources;
    public final ConsentManagerOneTrust uiDelegate;
    public final OTPublishersHeadlessSDK sdk;
    public final ConfigModel config;

    @javax.inject.Inject
    public OneTrustSdkInitializer(
            Resources resources,
            ConsentManagerOneTrust uiDelegate,
            OTPublishersHeadlessSDK sdk,
            ConfigModel config) {
        this.resources = resources;
        this.uiDelegate = uiDelegate;
        this.sdk = sdk;
        this.config = config;
    }

    @Override
    public void initialize(Application application) {
        // Parameters are built first because startSDK takes them as an argument.
        OTSdkParams params = buildSdkParams();
        // The delegate passed last is the object the SDK reports back to once it finishes
        // starting.
        sdk.startSDK(
                config.getOneTrustStorageLocation(),
                config.getOneTrustDomainId(),
                resources.getString(ResourceIds.onetrust_language_code),
                params,
                uiDelegate);
    }

    public final OTSdkParams buildSdkParams() {
        // Only the API version is set here; every other builder option keeps the SDK's default.
        return OTSdkParams.SdkParamsBuilder.newInstance()
                .setAPIVersion(resources.getString(ResourceIds.onetrust_api_version))
                .build();
    }
}
