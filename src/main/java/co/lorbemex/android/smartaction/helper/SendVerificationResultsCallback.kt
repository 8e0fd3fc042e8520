/*
 * Handles the reply to a verification request: a 200 status is only logged, and any other status
 * or a failed call is logged and reported as "failed" for the "verification" action.
 */
package co.lorbemex.android.smartaction.helper

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.response.VerificationResponse
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

internal class SendVerificationResultsCallback : ApiCallback<VerificationResponse> {
    override fun onSuccess(request: HttpRequest, response: ApiResponse<VerificationResponse>) {
        val statusCode = response.statusCode
        if (statusCode == HttpURLConnection.HTTP_OK) {
            Logger.debug("Verified")
        } else {
            Logger.warning("Verify failed with code : %d", statusCode)
            SmartActionResultsDelegate.sendActionStatusAsync("verification", "failed")
        }
    }

    /**
     * Runs when the call itself fails and there is no response to inspect; it ends in the same
     * "failed" report as a non-200 status.
     */
    override fun onFailure(request: HttpRequest, e: Throwable) {
        Logger.error(e, "Verify failed")
        SmartActionResultsDelegate.sendActionStatusAsync("verification", "failed")
    }
}
