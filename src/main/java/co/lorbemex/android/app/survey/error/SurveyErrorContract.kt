package co.lorbemex.android.app.survey.error

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The survey error screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface SurveyErrorContract {
    interface View : BaseView {
        fun setLoading(isLoading: Boolean)
        fun navigateToRating()
        fun showSuccess(signOffText: String?)
        fun closeSurvey()
    }

    interface Presenter : BasePresenter {
        fun loadAnswers()
    }
}
