package co.lorbemex.android.app.channel

import android.os.Bundle
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import java.util.ArrayList

/**
 * Contract between a channel screen and its presenter.
 */
interface ChannelContract {
    interface View : BaseView {
        fun showChannelType(channelType: ChannelType)

        fun openChannelOfType(channelId: String, type: ChannelType)

        fun openChannelWithExtras(channelId: String, extras: Bundle)

        fun showChannelMessage(channelId: String, message: String)

        /**
         * Attachments are passed untyped. The flags tell the view whether they are files and
         * whether to clear or reset before adding them.
         */
        fun showAttachments(attachments: ArrayList<*>, isFile: Boolean, clearBeforeAddition: Boolean, shouldReset: Boolean)

        fun showUnreadCount(unreadCount: Int)

        fun showProgress()

        fun hideLoading()

        fun showError()

        fun getLocalizedString(stringResource: String): String

        fun setToolbarTitle(title: Int)

        fun hideKeyboard()

        fun finish()

        fun isWithinRange(value: Double): Boolean
    }

    interface Presenter : BasePresenter
}
