/*
 * Delivers virtual agent settings for a menu and language to the manager's listener, paired with
 * whichever call is current when the reply arrives.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.libs.logger.Logger

internal class VirtualAgentSettingsCallback(private val menuId: Int,
                                            private val language: String?,
                                            private val manager: CallManager) : ApiCallback<VirtualAgentSettings> {

    /**
     * An empty reply is logged but still passed on as null settings. Nothing is delivered when no
     * call is current.
     */
    override fun onResponse(request: HttpRequest, response: ApiResponse<VirtualAgentSettings>) {
        if (response.data == null) {
            Logger.warning("Failed to get virtual agent settings for menu %d and language \"%s\": %s",
                    menuId, language, response.body)
        }

        val call = manager.currentCall
        if (call != null) {
            manager.listener?.onVirtualAgentSettings(response.data as VirtualAgentSettings?, call)
        }
    }

    /**
     * Transport errors are only logged, and the listener is not told.
     */
    override fun onError(request: HttpRequest, throwable: Throwable) {
        Logger.warning(throwable, "Failed to get virtual agent settings for menu %d and language \"%s\"",
                menuId, language)
    }
}
