package co.lorbemex.android

import android.util.Base64
import com.google.gson.Gson
import testing.SupportSdkFixture

/**
 * The fixture's host application, signing what the SDK asks it to sign (as the shop signs the end user's details),
 * so the SDK gets its auth token from the stand-in and its requests reach it. The token is unsigned ("none").
 */
class SigningHostApplication : SupportSdkFixture.HostApplication() {
    override fun onSignPayloadRequest(payload: Map<String, Any>, payloadType: UjetPayloadType, callback: UjetTokenCallback) {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), flags)
        callback.onToken(part("""{"alg":"none","typ":"JWT"}""") + "." + part(Gson().toJson(payload)) + ".none")
    }
}
