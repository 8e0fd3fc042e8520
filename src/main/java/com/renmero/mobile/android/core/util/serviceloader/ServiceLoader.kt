package com.renmero.mobile.android.core.util.serviceloader

/**
 * A service that loads its data when the app asks for it.
 */
interface ServiceLoader {
    suspend fun load()
}
