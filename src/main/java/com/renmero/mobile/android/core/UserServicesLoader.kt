package com.renmero.mobile.android.core

/**
 * Loads the signed-in user's services after a login; the login view models call it with true.
 */
interface UserServicesLoader {
    suspend fun load(forceRefresh: Boolean)
}
