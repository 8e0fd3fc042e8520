package co.lorbemex.android.app.csat.retry

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The csat retry screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface CsatRetryContract {
    interface View : BaseView {
        fun showSuccess()
        fun setLoading(isLoading: Boolean)
        fun finishActivity()
    }

    interface Presenter : BasePresenter
}
