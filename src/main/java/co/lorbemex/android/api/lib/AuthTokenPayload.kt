package co.lorbemex.android.api.lib

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * The claims of the SDK's auth token (its JWT payload) that the SDK reads: the end user's id and
 * the company's subdomain, which go with every log.
 */
class AuthTokenPayload {
    @SerializedName("end_user_id")
    var endUserId: Int? = null

    @SerializedName("device_id")
    var deviceId: String? = null

    @SerializedName("subdomain")
    var subdomain: String? = null
}
