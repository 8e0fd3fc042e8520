package co.lorbemex.android.app.csat.sucess

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The csat success screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface CsatSuccessContract {
    interface View : BaseView {
        fun finishActivity()
    }

    interface Presenter : BasePresenter
}
