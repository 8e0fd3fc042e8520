/*
 * Routes taps in the chat actions menu. Close hides the bottom sheet, and each other action starts
 * the matching smart action for the chat channel. An action does nothing when the fragment has no
 * context, for example after it is detached.
 */
package co.lorbemex.android.app.chat

import co.lorbemex.android.app.chat.view.ChatActionsMenuView
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.manager.SmartActionManager

class ChatFragmentChatActionsMenuListener(private val fragment: ChatFragment) :
    ChatActionsMenuView.ChatActionsMenuListener {
    override fun onClose() {
        BottomSheetUtil.hide()
    }

    override fun onCoBrowse() {
        val context = fragment.context ?: return

        SmartActionManager.startSmartAction(context, SmartActionType.COBROWSE, CommunicationType.Chat)
    }

    override fun onTakePhoto() {
        val context = fragment.context ?: return

        SmartActionManager.startSmartAction(context, SmartActionType.TAKE_PHOTO, CommunicationType.Chat)
    }

    override fun onSelectPhotoFromLibrary() {
        val context = fragment.context ?: return

        SmartActionManager.startSmartAction(context, SmartActionType.SELECT_PHOTO_FROM_LIBRARY, CommunicationType.Chat)
    }
}
