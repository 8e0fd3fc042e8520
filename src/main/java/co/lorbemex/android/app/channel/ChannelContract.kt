/*
 * Declares the interfaces through which the channel screen and its presenter talk. View lists the
 * UI operations a presenter may request, such as opening a channel by type or with a Bundle of
 * extras, showing channels, unread counts, progress, errors and connectivity problems. It also
 * covers lookups the presenter asks the screen for, such as localized strings and isWithinRange.
 */
package co.lorbemex.android.app.channel

import android.os.Bundle
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.clean.entity.menu.channel.Channel
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import java.util.ArrayList

interface ChannelContract {
    interface View : BaseView {
        fun showChannelType(channelType: ChannelType)

        fun openChannelOfType(channelId: String?, type: ChannelType?)

        fun openChannelWithExtras(channelId: String, extras: Bundle)

        fun showChannelMessage(channelId: String?, message: String?)

        /**
         * Shows the channels of the menu; the flags are the presenter's refresh, root-menus-loaded
         * and from-cache states, which the screen reads as online, bandwidth and after-hours.
         */
        fun showAttachments(attachments: ArrayList<Channel>, isFile: Boolean, clearBeforeAddition: Boolean, shouldReset: Boolean)

        fun showUnreadCount(unreadCount: Int)

        fun showProgress()

        fun hideLoading()

        fun showError()

        fun getLocalizedString(stringResource: String?): String?

        fun setToolbarTitle(title: Int)

        fun hideKeyboard()

        fun finish()

        fun isWithinRange(value: Double): Boolean
        fun showInsufficientDataConnectivityError()
    }

    /**
     * Presenter adds no members, so anything that implements BasePresenter satisfies it.
     */
    interface Presenter : BasePresenter
}
