/*
 * Stamps a caller-supplied claims map with either an issuer or chat metadata, plus issue and
 * expiry times, then hands it to CcaiDataService to be signed. It returns the signed token or the
 * failure. Both builders mutate the map passed in.
 */
package com.renmero.mobile.android.feature.ccai

import android.content.res.Resources
import co.lorbemex.android.UjetCustomData
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.ccai.data.CcaiDataService
import javax.inject.Inject

class SignRequestBuilder @Inject constructor(
    private val resources: Resources,
    private val appConfig: DeviceBuildInfo,
    private val clock: TimeProvider,
    private val repository: CcaiDataService,
) {

    private fun MutableMap<String, Any>.addTimestamps() {
        // Whole seconds, truncated: 1_700_000_000_999 ms gives iat 1_700_000_000 and exp
        // 1_700_000_600, a 600-second window.
        val currentTimeInSeconds = clock.currentTimeMillis() / 1000
        put("iat", currentTimeInSeconds)
        put("exp", currentTimeInSeconds + 600)
    }

    suspend fun buildRequest(map: MutableMap<String, Any>): Result<String, Throwable> {
        map["iss"] = resources.getString(ResourceIds.ujet_company_name)
        map.addTimestamps()
        return repository.submitData(map)
    }

    suspend fun buildChatRequest(map: MutableMap<String, Any>): Result<String, Throwable> {
        val ujetCustomData = UjetCustomData()
        ujetCustomData.put("model", "Model", appConfig.model)
        ujetCustomData.put("os_version", "OS Version", "Android ${appConfig.releaseVersion}")
        ujetCustomData.put("chat_initiation_page", "Chat initiation page", "More")
        // Unlike buildRequest, no iss claim is added here; the custom data goes in under one key
        // as whatever getData returns.
        map["custom_data"] = ujetCustomData.getData()
        map.addTimestamps()
        return repository.submitData(map)
    }
}
