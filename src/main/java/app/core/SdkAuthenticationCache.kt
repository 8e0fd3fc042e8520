package app.core

import android.content.Context
import com.braze.enums.StorageKey
import com.braze.storage.UserStorage
import com.braze.support.SdkLogger
import com.braze.support.SdkLogger.log

/**
 * Performs data storage for sdk-auth
 */
internal data class SdkAuthenticationCache(
    val context: Context,
    val userId: String,
    val apiKey: String
) {
    val storage = UserStorage(context, userId, apiKey)

    fun setSdkSignature(receivedSignature: String?) {
        // The signature is a credential, so only its presence is logged
        log(SdkLogger.Priority.V) {
            "Setting signature to: ${if (receivedSignature == null) "null" else "<redacted>"}"
        }
        // A null signature is stored as an empty string, so a cleared signature and an empty one
        // look the same.
        storage.writeData(StorageKey.SDK_AUTH, receivedSignature ?: "")
    }
}
