/*
 * Receives the result of a background SendSurvey resend from the survey error screen and updates
 * that presenter's view.
 */
package co.lorbemex.android.app.survey.error

import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.survey.usecase.SendSurvey

class SendSurveyResponseCallback(
    val presenter: SurveyErrorPresenter
) : UseCase.UseCaseCallback<SendSurvey.ResponseValue> {

    override fun onSuccess(response: SendSurvey.ResponseValue?) {
        // Stored rating data is cleared only after a successful send.
        presenter.repository.rateRepository.clear()
        presenter.view.showSuccess(presenter.signOffText)
    }

    override fun onError() {
        presenter.view.setLoading(false)
    }

}
