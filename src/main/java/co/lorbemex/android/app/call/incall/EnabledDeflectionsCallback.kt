/*
 * Handles the deflections response requested by DeflectionTimerTask. It shows the deflection
 * options, with the stored wait time, only when at least one channel is enabled.
 */
package co.lorbemex.android.app.call.incall

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.data.model.CallDeflection
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

class EnabledDeflectionsCallback(
    private val presenter: InCallPresenter,
    private val waitTime: Int
) : ApiCallback<CallDeflection> {
    override fun onSuccess(request: HttpRequest, response: ApiResponse<CallDeflection>) {
        // Responses other than 200 are dropped without logging, as is any response that arrives
        // while the view is inactive.
        if (response.statusCode == HttpURLConnection.HTTP_OK && presenter.view.isActive) {
            val deflection = response.data

            // A missing body or a deflection with no enabled channel only logs at debug level.
            if (deflection == null || !deflection.hasEnabledChannel()) {
                Logger.debug("No deflections for long waiting call")
                return
            }

            if (presenter.view.isActive) {
                presenter.view.showDeflections(waitTime, deflection)
            }
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        Logger.warning(e, "Failed to get the call deflection")
    }
}
