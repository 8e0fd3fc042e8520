package com.renmero.mobile.android.feature.ccai.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * Signs the given claims; success carries the signed token.
 */
interface CcaiDataService {
    suspend fun submitData(map: Map<String, Any>): Result<String, Throwable>
}
