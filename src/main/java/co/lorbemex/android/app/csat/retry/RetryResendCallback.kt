/*
 * Receives the result of a resent rating for CsatRetryPresenter. Any HTTP response, 200 or not,
 * clears the stored rating and shows success. A transport error only turns loading off, leaving
 * the stored rating and feedback in place so the user can press resend again or skip.
 */
package co.lorbemex.android.app.csat.retry

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.response.RatingResponse
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

class RetryResendCallback(
    private val communication: Communication,
    private val presenter: CsatRetryPresenter
) : ApiCallback<RatingResponse> {

    override fun onResponse(request: HttpRequest, response: ApiResponse<RatingResponse>) {
        val code = response.statusCode
        if (code == HttpURLConnection.HTTP_OK) {
            Logger.info("Rate send success [%s %d]",
                communication.displayName, communication.id)
        } else {
            Logger.warning("Rate send error with code %d [%s %d]",
                code, communication.displayName, communication.id)
        }
        // Clearing happens for non-200 codes too, so a server rejection is not retried.
        presenter.repository.rateRepository.clear()
        if (presenter.view.isActive) presenter.view.showSuccess()
    }

    override fun onError(request: HttpRequest, t: Throwable) {
        Logger.warning(t, "Rate send error [%s %d]",
            communication.displayName, communication.id)
        // The stored values are kept, and the re-enabled resend button allows another attempt.
        if (presenter.view.isActive) presenter.view.setLoading(false)
    }
}
