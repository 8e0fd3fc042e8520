/*
 * Implements CcaiDataService by converting the map to JSON, posting it to the sign API and
 * unwrapping the token on success; API failures pass through unchanged.
 */
package com.renmero.mobile.android.feature.ccai.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import javax.inject.Inject

class CcaiSignRepository @Inject constructor(
    private val api: CcaiSignApi,
    private val mapper: JsonMapper,
) : CcaiDataService {

    override suspend fun submitData(map: Map<String, Any>): Result<String, Throwable> {
        // Mapper errors for unsupported values are thrown here rather than returned as Failure.
        val response = api.sign(mapper.toJsonObject(map))
        return when (response) {
            is Result.Success -> mapper.extractToken(response.data).toSuccess()

            is Result.Failure -> response
        }
    }
}
