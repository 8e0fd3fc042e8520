/*
 * Handles the reply to a send-text request: a 200 status is only logged, while any other status or
 * a failed call is logged and reported as a "failed" status for the "text" action.
 */
package co.lorbemex.android.smartaction.helper

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

internal class SendTextActionResultsCallback : ApiCallback<Map<*, *>> {
    override fun onSuccess(request: HttpRequest, response: ApiResponse<Map<*, *>>) {
        val statusCode = response.statusCode
        // Only exactly 200 counts as success; for example, 201 or 204 takes the failure branch.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            Logger.debug("Send text")
        } else {
            Logger.warning("Send text failed with code : %d", statusCode)
            SmartActionResultsDelegate.sendActionStatusAsync("text", "failed")
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        Logger.error(e, "Send text failed")
        SmartActionResultsDelegate.sendActionStatusAsync("text", "failed")
    }
}
