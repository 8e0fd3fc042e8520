package com.renmero.mobile.android.feature.developer.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * The health check's outcome: the response or error text (ResponseMapper builds both).
 */
typealias DevToolsApiResult = Result<String, String>
