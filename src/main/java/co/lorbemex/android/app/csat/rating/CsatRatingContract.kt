package co.lorbemex.android.app.csat.rating

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import co.lorbemex.android.commons.domain.agent.Agent

/**
 * The csat rating screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface CsatRatingContract {
    interface View : BaseView {
        fun getRating(): Int
        fun showRatingForm()
        fun showRating(agent: Agent?, rating: Int)
        fun showSharable(agent: Agent?, rating: Int, isLoading: Boolean)
        fun showFeedback(agent: Agent?, rating: Int, feedback: String?, isLoading: Boolean)
        fun updateAgent(agent: Agent?)
        fun setLoading(loading: Boolean)
        fun updateFeedbackLimit(length: Int)
        fun showSuccessDialog()
        fun showRetryDialog()
        fun finishActivity3()
    }

    interface Presenter : BasePresenter
}
