/*
 * Fetches one survey, identified by ticket id and index, from SurveyRepository and forwards it
 * through the use case callback. A single LoadDataCallback is built per instance and reused on
 * every execute.
 */
package co.lorbemex.android.clean.domain.survey.usecase

import co.lorbemex.android.clean.data.survey.SurveyRepositoryImpl
import co.lorbemex.android.clean.domain.LoadDataCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.survey.SurveyRepository
import co.lorbemex.android.clean.entity.survey.Survey

class GetSurvey(repository: SurveyRepositoryImpl) : UseCase<
        GetSurvey.RequestValues,GetSurvey.ResponseValue>() {

    private val repository = repository as SurveyRepository
    /**
     * useCaseCallback is read when the repository answers, not when this object is built, so the
     * result goes to whatever callback the base class holds at that moment.
     */
    private val callback = object : LoadDataCallback<Survey> {
        override fun onSuccess(survey: Survey) {
            useCaseCallback.onSuccess(ResponseValue(survey))
        }

        override fun onFailure() {
            useCaseCallback.onError()
        }
    }

    override fun execute(values: RequestValues) {
        repository.getSurveyData(values.ticketId, values.index, callback)
    }

    class RequestValues(val ticketId: String, val index: Int) : UseCase.RequestValues

    class ResponseValue(val survey: Survey) : UseCase.ResponseValue
}
