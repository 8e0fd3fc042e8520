/*
 * Submits a survey's answers for a ticket id and index through SurveyRepository and reports the
 * outcome through the use case callback. As in GetSurvey, one LoadDataCallback instance is reused
 * for every execute. The server's String reply goes into ResponseValue, and a failure becomes
 * onError.
 */
package co.lorbemex.android.clean.domain.survey.usecase

import co.lorbemex.android.clean.data.survey.SurveyRepositoryImpl
import co.lorbemex.android.clean.domain.LoadDataCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.survey.SurveyRepository

class SendSurvey(repository: SurveyRepositoryImpl) : UseCase<
        SendSurvey.RequestValues, SendSurvey.ResponseValue>() {

    private val repository = repository as SurveyRepository
    /**
     * The repository calls exactly one of these methods per request, so each execute yields one
     * onSuccess or one onError.
     */
    private val callback = object : LoadDataCallback<String> {
        override fun onSuccess(response: String) {
            useCaseCallback.onSuccess(ResponseValue(response))
        }

        override fun onFailure() {
            useCaseCallback.onError()
        }
    }

    override fun execute(values: RequestValues) {
        repository.sendSurveyResponse(values.ticketId, values.index,
                values.answers, callback)
    }

    /**
     * answers is passed through unchanged and becomes the SurveyRequest body in the repository.
     */
    class RequestValues(val ticketId: String,
                        val index: Int,
                        val answers: HashMap<String, String>)
        : UseCase.RequestValues

    class ResponseValue(response: String) : UseCase.ResponseValue
}
