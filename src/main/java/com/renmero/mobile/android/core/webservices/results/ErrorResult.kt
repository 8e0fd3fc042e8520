/*
 * Serializable error payload whose fields are all optional, with code defaulting to 200.
 */
package com.renmero.mobile.android.core.webservices.results

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResult(
    val reason: String? = null,
    val info: String? = null,
    var code: Int = 200,
)
