/*
 * Drives a survey screen. loadSurvey fetches the survey for the current communication once and
 * hands each displayable question to the view as a widget. submitSurvey then sends the collected
 * answers in the background. Answers live in a map keyed by question id, which updateRating and
 * putAnswer edit, and each edit re-checks whether submit is enabled. A shown CSAT question must be
 * answered before anything is sent. A failed send stores the answers and sign-off message as a
 * pending survey, while a successful send or an empty survey clears it.
 */
package co.lorbemex.android.app.survey.rating

import co.lorbemex.android.api.request.SurveyRequest
import co.lorbemex.android.app.survey.error.SurveyErrorType
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.survey.usecase.GetSurvey
import co.lorbemex.android.clean.domain.survey.usecase.SendSurvey
import co.lorbemex.android.clean.entity.survey.SurveyQuestion
import co.lorbemex.android.data.LocalRepository

internal class SurveyPresenter(val view: SurveyContract.View,
                               private val repository: LocalRepository,
                               private val useCaseHandler: UseCaseHandler,
                               private val getSurveyUseCase: GetSurvey,
                               private val sendSurveyUseCase: SendSurvey) : SurveyContract.Presenter {
    /**
     * Question type strings matched in showQuestions; a question of any other type closes the
     * survey.
     */
    companion object {
        private const val FREE_FORM = "free-form"
        private const val CSAT = "csat"
        private const val STAR = "star"
        private const val SCALE = "scale"
        private const val ENUMERATION = "enumeration"
    }

    /**
     * Questions from the last successful fetch; null until a fetch succeeds.
     */
    var questions: List<SurveyQuestion>? = null
    /**
     * Sign-off text from the fetched survey, passed to the success view and stored alongside a
     * pending survey.
     */
    private var message: String? = null
    /**
     * Set by showQuestions once a CSAT question is shown; together with csatAnswered it gates
     * submitSurvey.
     */
    var hasCsatQuestion = false
    var csatAnswered = false
    /**
     * Lets loadSurvey fetch only once; later calls rebuild the widgets from the cached questions
     * instead.
     */
    private var surveyRequested = false

    /**
     * Answers by question id; an empty answer or a rating of zero or less removes the entry
     * instead of storing it.
     */
    private val answers = HashMap<Int, String?>()

    // The answers as the survey request carries them: keyed by the question id's text.
    private fun answersByKey() = HashMap(answers.filterValues { it != null }.entries.associate { it.key.toString() to it.value!! })

    override fun submitSurvey() {
        // An unanswered CSAT question blocks submission and marks the validation state invalid.
        if (hasCsatQuestion && !csatAnswered) {
            view.setValidationState(enable = false, valid = false)
            return
        }

        // With no answers or no current communication, nothing is sent and the view is not
        // notified.
        if (answers.isNotEmpty()) {
            val communication = repository.rateRepository.currentCommunication
            if (communication != null) {
                useCaseHandler.executeInBackgroundWithCallback(sendSurveyUseCase, SendSurvey.RequestValues(
                        communication.displayName, communication.id, answersByKey()), object : UseCase.UseCaseCallback<SendSurvey.ResponseValue?> {
                    override fun onSuccess(response: SendSurvey.ResponseValue?) {
                        repository.rateRepository.clearPendingSurvey()
                        when {
                            false -> {
                                view.onClose()
                            }
                            else -> {
                                view.showSuccess(message)
                            }
                        }
                    }

                    override fun onError() {
                        // The pending survey keeps the same string-keyed answers the failed
                        // request carried, e.g. {"7"="4"} for a rating of 4 on question 7.
                        repository.rateRepository.storePendingSurvey(
                                SurveyRequest(answersByKey()))
                        repository.rateRepository.storePendingMessage(message)
                        view.showError(SurveyErrorType.RE_TRY_SEND_SURVEY_DATA)
                    }
                })
            }
        }
    }

    override fun loadSurvey() {
        // First call: shows the progress indicator and disables submit until answers exist.
        if (!surveyRequested) {
            view.setSubmitIndicatorVisible(true)
            view.setSubmitEnabled(false)
            surveyRequested = true

            val communication = repository.rateRepository.currentCommunication
            if (communication != null) {
                useCaseHandler.executeOnMainThread(getSurveyUseCase, GetSurvey.RequestValues(
                        communication.displayName, communication.id), object : UseCase.UseCaseCallback<GetSurvey.ResponseValue?> {
                    override fun onSuccess(response: GetSurvey.ResponseValue?) {
                        view.setSubmitIndicatorVisible(false)
                        questions = response!!.survey.questions
                        message = response.survey.signOffText
                        // A null or empty question list means there is nothing to ask, so the
                        // pending survey is cleared and the screen closed.
                        if (questions.isNullOrEmpty()) {
                            repository.rateRepository.clearPendingSurvey()
                            view.onClose()
                        } else {
                            showQuestions()
                        }
                    }

                    override fun onError() {
                        view.setSubmitIndicatorVisible(false)
                        view.showError(SurveyErrorType.RE_TRY_GET_SURVEY_DATA)
                    }
                })
            }
        } else {
            // Later calls rebuild the widgets from the cached questions and restore the submit
            // state from the answers kept so far.
            if (!questions.isNullOrEmpty()) {
                view.setSubmitEnabled(answers.isNotEmpty())
                showQuestions()
            }
        }
    }

    private fun showQuestions() {
        questions?.let {
            for (question in it) {
                // Questions missing an id or display text, or with empty text, are skipped without
                // notice.
                val id = question.id ?: continue
                val displayText = question.displayText ?: continue
                if (displayText.isEmpty()) {
                    continue
                }

                when (question.type) {
                    FREE_FORM -> view.addFreeFormView(id, displayText)
                    CSAT -> {
                        hasCsatQuestion = true
                        view.addCsatView(id, displayText)
                    }
                    STAR -> view.addRatingView(id, displayText)
                    // Scale and enumeration questions are shown only with a non-empty list of
                    // valid answers and are otherwise skipped.
                    SCALE -> question.validAnswers?.let {
                        if (it.isNotEmpty()) {
                            view.addNumericScaleView(id, displayText, question.validAnswers)
                        }
                    }
                    ENUMERATION -> question.validAnswers?.let {
                        if (it.isNotEmpty()) {
                            view.addEnumerationView(id, displayText, question.validAnswers)
                        }
                    }
                    else -> {
                        // An unrecognised type clears the pending survey and closes the view, but
                        // the loop still goes on to the remaining questions.
                        repository.rateRepository.clearPendingSurvey()
                        view.onClose()
                    }
                }
            }
            // Runs once, after every question view has been added.
            view.scheduleAccessibilitySetup()
        }
    }

    override fun updateRating(isCsat: Boolean, rating: Int, qId: Int) {
        // A rating of zero or less counts as clearing the answer: rating 3 on question 5 stores
        // "3" under 5, while rating 0 removes key 5.
        val isAnswered = rating > 0

        if (isAnswered) {
            putAnswer(qId, rating.toString())
        } else {
            if (answers.containsKey(qId)) {
                answers.remove(qId)
            }
            view.setSubmitEnabled(answers.isNotEmpty())
        }

        if (isCsat) {
            // The CSAT flag follows the latest rating, so resetting it to 0 turns the validation
            // state off again.
            csatAnswered = isAnswered
            view.setValidationState(enable = csatAnswered, valid = true)
        }
    }

    override fun getAnswer(qId: Int): String? {
        return answers[qId]
    }

    override fun putAnswer(qId: Int, answer: String) {
        // An empty answer is treated as a removal, so the map never holds empty strings.
        if (answer.isNotEmpty()) {
            answers[qId] = answer
        } else {
            answers.remove(qId)
        }
        view.setSubmitEnabled(answers.isNotEmpty())
    }
}
