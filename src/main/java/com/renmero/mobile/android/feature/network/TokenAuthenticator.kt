package com.renmero.mobile.android.feature.network

import okhttp3.Authenticator

/**
 * The feature's authenticator of the shared client: answers a 401 with the request retried
 * under fresh credentials, or null to give up. NetworkModule installs it as the client's
 * [Authenticator].
 */
interface TokenAuthenticator : Authenticator
