/*
 * Handles the chat options menu: close hides the bottom sheet, download requests a transcript, and
 * end chat either ends at once or asks for confirmation first. On the confirmation path the dialog
 * gets a tag and a fresh request key. A one-shot fragment result listener is registered under that
 * key before the dialog is shown. On confirm, post-session preferences decide whether the chat
 * ends now or the post-session transfer status is updated instead.
 */
package co.lorbemex.android.app.chat

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.view.ChatOptionsMenuView
import co.lorbemex.android.app.common.BasicAlertDialogFragment
import co.lorbemex.android.data.constant.ChatStatus
import co.lorbemex.android.data.constant.PostSessionTransferStatus
import java.util.UUID

class ChatFragmentChatOptionsMenuListener(private val fragment: ChatFragment) :
    ChatOptionsMenuView.ChatMenuOptionsListener {
    override fun onCloseClicked() {
        BottomSheetUtil.hide()
    }

    override fun onEndChatClicked() {
        // The choice compares the button's current label with the localized exit string, so it
        // depends on that label being set to exactly that resource.
        val endChatIsExit = fragment.chatOptionsMenuView?.endChatButtonText == fragment.getString(
            R.string.ujet_chat_exit
        )
        if (endChatIsExit) {
            // The exit button ends the chat without a confirmation dialog
            fragment.chatPresenterRef?.endChat("end_user")
        } else {
            val context = fragment.context ?: return
            val title = context.getString(R.string.ujet_chat_end)
            val description = context.getString(R.string.ujet_chat_end_dialog)
            val dialog = BasicAlertDialogFragment.create(
                title,
                description,
                context.getString(R.string.ujet_common_end),
                context.getString(R.string.ujet_common_cancel),
                33
            )
            val fragmentManager = fragment.childFragmentManager
            val existingFragment = fragmentManager.findFragmentByTag("EndChatConfirmationDialog")
            // A dialog already present under this tag means a confirmation is showing, so another
            // tap adds nothing.
            if (existingFragment == null) {
                // A random key per dialog keeps results from an earlier dialog away from this
                // listener.
                val dialogRequestKey = UUID.randomUUID().toString()
                val args = dialog.arguments
                dialog.arguments = args?.also {
                    it.putString("ARG_REQUEST_KEY", dialogRequestKey)
                }

                val chatFragment = fragment
                val resultListener = object : FragmentResultListener {
                    override fun onFragmentResult(requestKey: String, result: Bundle) {
                        // Cleared first so the listener handles a single result only.
                        fragmentManager.clearFragmentResultListener(dialogRequestKey)

                        when (BasicAlertDialogFragment.getResult(result)) {
                            BasicAlertDialogFragment.Result.DIALOG_POSITIVE_CLICKED -> {
                                val presenter = chatFragment.chatPresenterRef
                                // A null presenter counts as not required and falls through to the
                                // plain end chat branch.
                                val showPostSessionOptIn = presenter != null &&
                                    presenter.localRepository.rateRepository.preferences.getBoolean(
                                        "co.lorbemex.android.post_session.required", false
                                    )

                                // Queued chats skip the post-session flow and end directly.
                                if (showPostSessionOptIn &&
                                    presenter?.chatStatus != ChatStatus.Queued
                                ) {
                                    // With opt_in_required set the status is Ready; otherwise the
                                    // menu state is set and the status is InProgress, so required
                                    // true with opt_in_required false gives InProgress.
                                    val optInRequired =
                                        if (presenter != null &&
                                            presenter.localRepository.rateRepository.preferences.getBoolean(
                                                "co.lorbemex.android.post_session.opt_in_required",
                                                false
                                            )
                                        ) {
                                            PostSessionTransferStatus.Ready
                                        } else {
                                            chatFragment.setMenuState(true, true)
                                            PostSessionTransferStatus.InProgress
                                        }

                                    chatFragment.chatService?.let { service ->
                                        val optOnly = chatFragment.chatPresenterRef?.let {
                                            it.localRepository.rateRepository.preferences.getBoolean(
                                                "co.lorbemex.android.post_session.opt_in_required",
                                                false
                                            )
                                        } ?: false
                                        service.chatManager?.updatePostSessionTransferStatus(optInRequired, optOnly)
                                    }
                                } else {
                                    presenter?.endChat("end_user")
                                }
                                BottomSheetUtil.hide()
                            }

                            BasicAlertDialogFragment.Result.DIALOG_NEGATIVE_CLICKED -> {
                                // Nothing to do
                            }

                            BasicAlertDialogFragment.Result.DIALOG_CANCELLED -> {
                                // Nothing to do
                            }
                        }
                    }
                }
                // The fragment is the lifecycle owner, so results are delivered only while it is
                // at least started.
                fragmentManager.setFragmentResultListener(dialogRequestKey, fragment, resultListener)

                // showNow adds the dialog synchronously, so a later findFragmentByTag call sees it
                // at once.
                dialog.showNow(fragmentManager, "EndChatConfirmationDialog")
            }
        }
    }

    override fun onDownloadClicked() {
        fragment.downloadTranscript(false, -1)
    }
}
