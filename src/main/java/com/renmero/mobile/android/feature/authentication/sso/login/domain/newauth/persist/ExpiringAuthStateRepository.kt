/*
 * Stores a login state through AuthPersistence and returns it only within a fixed window after
 * saving, with setState recording the save time taken from the TimeProvider.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist

import com.renmero.mobile.android.core.util.time.TimeProvider

class ExpiringAuthStateRepository @javax.inject.Inject constructor(private val storage: AuthPersistence, private val clock: TimeProvider) :
    AuthStateStore {
    companion object {
        // A stored state is only returned within one hour of being saved.
        private const val EXPIRATION = 60 * 60 * 1000L
    }

    override fun setState(state: String?) {
        storage.setToken(state)
        storage.setExpiry(clock.currentTimeMillis())
    }

    override fun getState(): String? {
        // Saved at 1,000 ms, the state is returned until the clock reads 3,600,999; from 3,601,000
        // on this yields null.
        return if (clock.currentTimeMillis() < storage.getExpiry() + EXPIRATION) {
            storage.getToken()
        } else {
            null
        }
    }
}
