/*
 * Holds a JWT string with its parsed payload; fields are serialized under the given names and can
 * be set only through the constructors.
 */
package co.lorbemex.android.api.lib

import co.lorbemex.android.commons.libs.uson.SerializedName

class AuthToken {
    @SerializedName("authToken")
    var authToken: String
        private set

    @SerializedName("payload")
    var payload: AuthTokenPayload?
        private set

    constructor(authToken: String, payload: AuthTokenPayload) {
        this.authToken = authToken
        this.payload = payload
    }

    constructor() {
        authToken = ""
        payload = null
    }
}
