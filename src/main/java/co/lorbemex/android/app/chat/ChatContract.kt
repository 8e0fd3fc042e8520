package co.lorbemex.android.app.chat

import androidx.fragment.app.FragmentManager
import co.lorbemex.android.app.chat.data.ChatMessageDataSource
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification
import java.io.File

/**
 * Groups the view and presenter interfaces of the chat screen.
 */
class ChatContract {

    /**
     * Operations the presenter drives on the chat screen. getInputText and getChatView may return
     * null, so callers must handle that case.
     */
    interface View : BaseView {
        fun setRefreshing(refresh: Boolean)
        fun showMessageRes(text: Int)
        fun showToast(text: String?)
        fun showEmptyState()
        fun showLoading()
        fun showOfflineState()
        fun showNoNetwork()
        fun hideKeyboard()
        fun showSnackbar(text: String)
        fun clearInput()
        fun getInputText(): String?
        fun clearMessages()
        fun showAttachmentMenu()
        fun scrollToBottom()
        fun setDismissible(dismissible: Boolean)
        fun notifyDataChanged()
        fun setTitleRes(titleRes: Int)
        fun startBiometricVerification(biometricsVerification: BiometricsVerification)
        fun restoreScrollPosition()
        fun showDataSource(dataSource: ChatMessageDataSource)
        fun setInputEnabled(enabled: Boolean)
        fun showMessage(message: String, type: Int)
        fun setSubtitle(subtitle: String)
        fun setHeader(title: String, subtitle: String)
        fun setOnlineStatus(online: Boolean, status: String?)
        fun setStatusBarColor(color: Int)
        fun setHistoryLoaded(complete: Boolean)
        fun setTitle(title: String)
        fun shareFile(fileName: String?, filePath: File?)
        fun setSendButtonEnabled(enabled: Boolean)
        fun setAutoScroll(autoScroll: Boolean)
        fun showAgentTyping(agentInfo: String)
        fun showUnreadCount(unreadCount: Int)
        /**
         * imageUrl may be null.
         */
        fun showImagePreview(imageUrl: String?)
        fun setVoiceEnabled(enabled: Boolean)
        fun setAttachEnabled(enabled: Boolean)
        fun openLink(url: String)
        fun showRetry()
        fun setCoBrowseEnabled(enable: Boolean)
        /**
         * message may be null, while title and actionText may not.
         */
        fun showDialog(title: String, message: String?, actionText: String)
        fun getCoBrowseUi(): CoBrowseUI
        fun getHostFragmentManager(): FragmentManager
        fun getChatView(): android.view.View?
        fun resetChat()
        /**
         * Three separate flags, so each prompt area is shown or hidden on its own.
         */
        fun setActionsVisibility(showLoader: Boolean, isError: Boolean, isFromAttachMenu: Boolean)
        fun finish()
        fun setMenuState(enabled: Boolean, visible: Boolean)
        fun setBadgeCount(count: Int)
        fun setPromptVisible(boolean: Boolean)
        fun setInfoVisible(visible: Boolean)
        fun showEndChatDialog()
        fun setProgressVisible(visible: Boolean)
        fun setTypingVisible(visible: Boolean)
        fun hideInfoText(hide: Boolean)
        fun setRetryVisible(visible: Boolean)
        fun setSoundEnabled(enabled: Boolean)
        fun showSurvey(byAgent: Boolean)
        fun showTitle(title: String?)
        fun showTranscriptLimitReached()
    }

    /**
     * Adds nothing beyond BasePresenter.
     */
    interface Presenter: BasePresenter

}
