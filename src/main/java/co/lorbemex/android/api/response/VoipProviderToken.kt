/*
 * Holds a token string read from the serialized "token" field and prints it with a fixed label.
 */
package co.lorbemex.android.api.response

import co.lorbemex.android.commons.libs.uson.SerializedName

internal class VoipProviderToken {
    @SerializedName("token")
    var token: String? = ""

    override fun toString(): String {
        return "Voip Provider token: %s".format(token)
    }
}
