package co.lorbemex.android.app.survey.success

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The survey's closing screen: it can only finish the survey.
 */
interface SurveySuccessContract {
    interface View : BaseView {
        fun finishSurvey()
    }

    interface Presenter : BasePresenter
}
