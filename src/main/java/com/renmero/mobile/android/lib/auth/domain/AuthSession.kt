/*
 * Session operations: the suspend calls return a Kotlin Result, while clearing and refreshing
 * return nothing.
 */
package com.renmero.mobile.android.lib.auth.domain

import com.renmero.mobile.android.lib.auth.data.network.dto.SsoLogoutUriDto

interface AuthSession {
    suspend fun getSsoLogoutUri(): Result<SsoLogoutUriDto>

    fun clearSession()

    fun refreshSession()

    suspend fun logout(): Result<Unit>
}
