package co.lorbemex.android.api.response

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * A chat transport's access token and the identity it was issued for.
 */
internal class ChatToken {
    @SerializedName("token")
    private var token: String? = null

    @SerializedName("identity")
    private var identity: String? = null

    fun getToken(): String? = token

    fun getIdentity(): String? = identity
}
