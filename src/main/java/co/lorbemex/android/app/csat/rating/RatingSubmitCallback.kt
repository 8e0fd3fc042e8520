/*
 * Receives the result of a rating submission on behalf of a CsatRatingPresenter, using its view,
 * repository, rating and feedback. Any HTTP response, whether 200 or not, ends the flow: loading
 * stops, the stored rating is cleared and the success dialog is shown. A transport error instead
 * persists the presenter's current rating and feedback and offers the retry dialog.
 */
package co.lorbemex.android.app.csat.rating

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.response.RatingResponse
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

class RatingSubmitCallback(
        private val communication: Communication,
        private val presenter: CsatRatingPresenter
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
        // The loading indicator is turned off before the dialog appears, on both success and
        // error.
        if (presenter.view.isActive) presenter.view.setLoading(false)
        presenter.repository.rateRepository.clear()
        if (presenter.view.isActive) presenter.view.showSuccessDialog()
    }

    override fun onError(request: HttpRequest, t: Throwable) {
        Logger.warning(t, "Rate send error [%s %d]",
                communication.displayName, communication.id)
        if (presenter.view.isActive) presenter.view.setLoading(false)
        // Just store rate and feedback on the disk
        presenter.repository.rateRepository.setRating(presenter.rating)
        presenter.repository.rateRepository.setFeedback(presenter.feedback)
        if (presenter.view.isActive) presenter.view.showRetryDialog()
    }
}
