package co.lorbemex.android.app.call.deflection

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import co.lorbemex.android.data.model.CallDeflectionType

/**
 * The call deflection screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface CallDeflectionContract {
    interface View : BaseView {
        fun sendResult(menuId: Int, type: CallDeflectionType, data: String?)
        fun clearChannels()
        fun showChannel(menuId: Int, name: String?, description: String?, type: CallDeflectionType)
    }

    interface Presenter : BasePresenter
}
