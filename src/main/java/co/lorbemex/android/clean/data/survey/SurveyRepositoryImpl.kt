/*
 * Adapts the callback-based ApiClient to the domain's LoadDataCallback so that a survey can be
 * fetched and its answers posted. Each method gives apiClient an anonymous ApiCallback that turns
 * the HTTP outcome into exactly one onSuccess or onFailure. A 200 with data succeeds. A 200 whose
 * data is null, any other status, or a thrown failure all end in onFailure. Unexpected statuses
 * are logged as warnings and throwables as errors, so the domain caller learns only that the call
 * failed, not why.
 */
package co.lorbemex.android.clean.data.survey

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.request.SurveyRequest
import co.lorbemex.android.clean.data.ApiClient
import co.lorbemex.android.clean.domain.LoadDataCallback
import co.lorbemex.android.clean.domain.survey.SurveyRepository
import co.lorbemex.android.clean.entity.survey.Survey
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

class SurveyRepositoryImpl(apiManager: ApiManager) : SurveyRepository {

    /**
     * ApiManager is stored in an ApiClient-typed field, so ApiManager must itself be an ApiClient;
     * only getSurvey and updateSurvey are used through it.
     */
    private val apiClient: ApiClient = apiManager

    override fun sendSurveyResponse(
        ticketId: String, surveyIndex: Int,
        answers: HashMap<String, String>,
        callback: LoadDataCallback<String>
    ) {
        // The answers map is wrapped in a SurveyRequest as the request body, and on a 200 the
        // String data from the server goes to the caller unchanged.
        apiClient.updateSurvey(ticketId, surveyIndex,
            SurveyRequest(answers),
            object : ApiCallback<String> {
                override fun onResponse(request: HttpRequest, response: ApiResponse<String>) {
                    when (response.statusCode) {
                        // When the status is 200 but data is null, let is skipped and the elvis
                        // branch calls onFailure, so a bodiless success still counts as a failure.
                        HttpURLConnection.HTTP_OK ->
                            response.data?.let { callback.onSuccess(it) } ?: callback.onFailure()
                        else -> {
                            Logger.warning("Not expected response code: %d, message: %s",
                                response.statusCode, response.errorMessage)
                            callback.onFailure()
                        }
                    }
                }

                // This runs when no HTTP response was obtained at all; the throwable is logged
                // here and not passed on.
                override fun onFailure(request: HttpRequest, t: Throwable) {
                    Logger.error(t, "Failed to send Survey")
                    callback.onFailure()
                }
            }
        )
    }

    override fun getSurveyData(ticketId: String, surveyIndex: Int,
                               callback: LoadDataCallback<Survey>) {
        // Status handling is the same as in sendSurveyResponse: only a 200 with a non-null Survey
        // reaches onSuccess.
        apiClient.getSurvey(ticketId, surveyIndex,
            object : ApiCallback<Survey> {
                override fun onResponse(request: HttpRequest, response: ApiResponse<Survey>) {
                    when (response.statusCode) {
                        HttpURLConnection.HTTP_OK ->
                            response.data?.let { callback.onSuccess(it) } ?: callback.onFailure()
                        else -> {
                            Logger.warning("Not expected response code: %d, message: %s",
                                response.statusCode, response.errorMessage)
                            callback.onFailure()
                        }
                    }
                }

                override fun onFailure(request: HttpRequest, t: Throwable) {
                    Logger.error(t, "Failed to get Survey Response")
                    callback.onFailure()
                }
            }
        )
    }

    companion object {
        var instance: SurveyRepositoryImpl? = null

    }
}
