package co.lorbemex.android.clean.domain.survey

import co.lorbemex.android.clean.domain.LoadDataCallback
import co.lorbemex.android.clean.entity.survey.Survey

/**
 * A ticket's survey: its questions, and the end user's answers.
 */
interface SurveyRepository {

    fun sendSurveyResponse(ticketId: String, surveyIndex: Int, answers: HashMap<String, String>, callback: LoadDataCallback<String>)

    fun getSurveyData(ticketId: String, surveyIndex: Int, callback: LoadDataCallback<Survey>)
}
