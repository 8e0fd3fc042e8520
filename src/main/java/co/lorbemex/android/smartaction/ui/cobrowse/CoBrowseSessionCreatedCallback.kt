/*
 * Handles the backend's answer when a newly created cobrowse session is registered. Any status
 * other than 200, and any transport failure, is logged and sends the handler to
 * onSessionCreationFailed, which ends the SDK session. A 200 response needs no further action.
 */
package co.lorbemex.android.smartaction.ui.cobrowse

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

internal class CoBrowseSessionCreatedCallback(
        private val handler: CoBrowseHandler,
        private val communication: Communication)
    : ApiCallback<String> {

    override fun onResponse(request: HttpRequest, response: ApiResponse<String>) {
        // Only exactly 200 counts as success, so a 201 or 204 would also stop the session.
        if (response.statusCode != HttpURLConnection.HTTP_OK) {
            Logger.warning("Failed to create coBrowse session for ${handler.describeCommunication(communication)} on the backend: ${response.statusCode}, ${response.body}")
            handler.onSessionCreationFailed()
        }
    }

    override fun onFailure(request: HttpRequest, throwable: Throwable) {
        Logger.error(throwable, "Failed to create coBrowse session for ${handler.describeCommunication(communication)} on the backend: ${throwable.message}")
        handler.onSessionCreationFailed()
    }
}
