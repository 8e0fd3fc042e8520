package co.lorbemex.android.clean.data.auth

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * The body of the auth/token response: the token (a JWT) and the log proxy's URL and token.
 */
class AuthTokenResponse {
    @SerializedName("token")
    var authToken: String? = null

    @SerializedName("log_proxy_url")
    var logProxyUrl: String? = null

    @SerializedName("log_proxy_auth_token")
    var logProxyAuthToken: String? = null
}
