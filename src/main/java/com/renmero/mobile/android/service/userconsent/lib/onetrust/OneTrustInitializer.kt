package com.renmero.mobile.android.service.userconsent.lib.onetrust

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams

class OneTrustInitializer {
    /**
     * Only the API version is set on the SDK params.
     */
    fun createSdkParams(version: String): OTSdkParams = OTSdkParams.SdkParamsBuilder.newInstance().setAPIVersion(version).build()
}
