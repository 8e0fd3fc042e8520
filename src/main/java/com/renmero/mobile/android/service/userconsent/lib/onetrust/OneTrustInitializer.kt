/*
 * Builds the SDK start parameters with only the API version set, taken from the string the caller
 * passes.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust

import javax.inject.Inject

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams

class OneTrustInitializer @Inject constructor() {
    fun createSdkParams(version: String): OTSdkParams = OTSdkParams.SdkParamsBuilder.newInstance().setAPIVersion(version).build()
}
