/*
 * Declares the survey screen and its presenter. The presenter builds the form with one add call
 * per question, each with an index and title, plus choices for enumeration and numeric-scale
 * questions. The view reports ratings and answers back by question id. Submission drives the
 * indicator and button state and ends in showSuccess or in showError with a SurveyErrorType.
 */
package co.lorbemex.android.app.survey.rating

import android.widget.TextView
import co.lorbemex.android.app.survey.error.SurveyErrorType
import co.lorbemex.android.clean.entity.survey.ValidAnswer
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The survey screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface SurveyContract {
    interface View : BaseView {
        fun onClose()
        fun showSuccess(message: String?)
        fun showError(type: SurveyErrorType)
        fun setSubmitIndicatorVisible(visible: Boolean)
        fun setSubmitEnabled(enabled: Boolean)
        fun setValidationState(enable: Boolean, valid: Boolean)
        /**
         * Takes the TextView to write to, so the presenter chooses which counter shows the count.
         */
        fun setCharCount(charCount: Int, view: TextView)
        fun addRatingView(index: Int, title: String)
        fun addCsatView(index: Int, title: String)
        fun addFreeFormView(index: Int, title: String)
        fun addEnumerationView(index: Int, title: String, choices: List<ValidAnswer>)
        fun addNumericScaleView(index: Int, title: String, choices: List<ValidAnswer>)
        fun scheduleAccessibilitySetup()
    }

    interface Presenter : BasePresenter {
        fun submitSurvey()
        fun loadSurvey()
        /**
         * isCsat separates a CSAT rating from a plain rating for question qId.
         */
        fun updateRating(isCsat: Boolean, rating: Int, qId: Int)
        fun getAnswer(qId: Int): String?
        fun putAnswer(qId: Int, answer: String)
    }
}
