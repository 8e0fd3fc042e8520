package co.lorbemex.android.smartaction.ui.host

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import co.lorbemex.android.smartaction.data.SmartActionType

/**
 * The host screen of a smart action, which routes to the screen of its type.
 */
interface SmartActionContract {
    interface View : BaseView {
        fun routeSmartAction(type: SmartActionType, useVerification: Boolean)
    }

    interface Presenter : BasePresenter
}
