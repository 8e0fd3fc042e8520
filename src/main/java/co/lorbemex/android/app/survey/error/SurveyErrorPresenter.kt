/*
 * Holds the error screen's collaborators and error type. It loads the previously saved survey
 * answers and sign-off text from the rating repository's preferences, for the fragment and the
 * resend callback to use.
 */
package co.lorbemex.android.app.survey.error

import co.lorbemex.android.api.request.SurveyRequest
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.survey.usecase.SendSurvey
import co.lorbemex.android.data.LocalRepository

class SurveyErrorPresenter(
    val view: SurveyErrorContract.View,
    val repository: LocalRepository,
    val useCaseHandler: UseCaseHandler,
    val sendSurvey: SendSurvey,
    val errorType: SurveyErrorType
) : SurveyErrorContract.Presenter {

    var answers: Map<String, Any>? = null
    var signOffText: String? = null

    override fun loadAnswers() {
        val rateRepository = repository.rateRepository
        // The answers are stored as a SurveyRequest JSON string; answers stays null when no
        // request is parsed.
        val request = rateRepository.uson.fromJson(
            rateRepository.preferences.getString("co.lorbemex.android.survey.answers", null),
            SurveyRequest::class.java
        )

        answers = request?.answers

        signOffText = repository.rateRepository.preferences.getString("co.lorbemex.android.survey.sign_off_text", null)
    }
}
