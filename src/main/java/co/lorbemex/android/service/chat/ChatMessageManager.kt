/*
 * Holds the chat transcript in memory as a list that is re-sorted on every insert, and notifies
 * one listener of changes. Single messages arrive through postMessage and batches through
 * postMessages, and both hand their work to MainLooper.post. applyMessage routes each message by
 * type and merges copies of locally sent messages by localId. It then calls addMessage, which
 * drops non-media duplicates by messageSubIndex.
 */
package co.lorbemex.android.service.chat

import co.lorbemex.android.app.chat.data.ChatMessageChangeListener
import co.lorbemex.android.app.chat.data.ChatMessageDataSource
import co.lorbemex.android.commons.domain.chat.message.ChatEndedMessage
import co.lorbemex.android.commons.domain.chat.message.ChatMessageStatus
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.MediaChatMessage
import co.lorbemex.android.commons.domain.chat.message.TransferFailedMessage
import co.lorbemex.android.commons.domain.chat.message.TransferStartedMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.libs.logger.Logger
import java.util.TreeSet

class ChatMessageManager : ChatMessageDataSource {

    override var ready = false
    /**
     * Set by the first ChatEndedMessage that is not being sent; later ones are dropped.
     */
    var chatEnded = false

    private var listener: ChatMessageChangeListener? = null
    /**
     * Counts end-user messages only when they are newly added, not when an incoming copy updates
     * or replaces an existing entry.
     */
    var endUserMessageCount = 0
    var humanAgentMessageCount = 0

    /**
     * Every insert re-sorts the whole list, so an index used with getMessageAt can point to a
     * different message after any change.
     */
    val messages = ArrayList<ChatMessage>()
    val sortedMessages = TreeSet<ChatMessage>()

    override val count: Int
        get() = messages.size

    /**
     * Set by UjetChatService from senderAgentIds: true once messages came from more than one agent.
     */
    override var hasMultipleAgents = false

    val senderAgentIds = HashSet<Int>()

    /**
     * The listener, for the service's change notifications (changeListener?.onChanged()).
     */
    val changeListener: ChatMessageChangeListener?
        get() = listener

    /**
     * Empties only the list; chatEnded, the counters and senderAgentIds keep their values.
     */
    override fun clear() {
        messages.clear()
        listener?.onChanged()
    }

    override fun getMessageAt(index: Int): ChatMessage? {
        return messages.getOrNull(index)
    }

    /**
     * isSending matters only for ChatEndedMessage, which is then not added.
     */
    fun postMessage(message: ChatMessage, isSending: Boolean) {
        MainLooper.post {
            applyMessage(message, isSending)
        }
    }

    /**
     * Calls onChanged once at the end in every branch, even when the message was ignored.
     */
    private fun applyMessage(message: ChatMessage, isSending: Boolean) {
        // A failed transfer removes the latest transfer-started message
        if (message is TransferFailedMessage) {
            // If no TransferStartedMessage is found, nothing is removed; the failed message itself
            // is never added to the list.
            var index = messages.size - 1
            while (index >= 0) {
                if (messages[index] is TransferStartedMessage) {
                    messages.removeAt(index)
                    break
                }

                index--
            }
        } else if (message is ChatEndedMessage) {
            if (!chatEnded && !isSending) {
                addMessage(message)
                chatEnded = true
            }
        } else if (message is HumanAgentChatMessage) {
            // Human-agent messages stop here, before the localId merge, and are counted even if
            // addMessage drops them as duplicates.
            addMessage(message)
            humanAgentMessageCount++
        } else if (message.localId != 0) {
            // Returns message that has the same local ID
            val original: ChatMessage? = run {
                var index = messages.size - 1
                while (index >= 0) {
                    val original = messages[index]
                    if (original.localId == message.localId) {
                        return@run original
                    }

                    index--
                }

                null
            }

            if (original == null || original.localId == 0) {
                addMessage(message)

                if (message is EndUserChatMessage) {
                    endUserMessageCount++
                } else if (message is HumanAgentChatMessage) {
                    humanAgentMessageCount++
                }
            } else if (original.messageStatus === ChatMessageStatus.Sending) {
                // Example: an entry sent with localId 5 is still Sending; an arriving copy with
                // localId 5 gives it its status, timestamp and any non-null messageIndex, and no
                // second entry is added.
                original.messageStatus = message.messageStatus

                if (message.messageIndex != null) {
                    original.messageIndex = message.messageIndex
                }

                original.timestamp = message.timestamp

                Logger.verbose(
                    "Updated original chat message status: %d %s",
                    original.localId,
                    original.messageStatus
                )
            } else if (original.messageStatus === ChatMessageStatus.Resent ||
                original.messageStatus === ChatMessageStatus.Failed
            ) {
                // Update to resent
                messages.remove(original)
                // A Failed or Resent entry is replaced by the incoming copy, and no counter
                // changes.
                addMessage(message)
            } else {
                // Leave as sent or received
                Logger.debug("Ignore message because already sent: %d", original.localId)
            }

            // Whichever branch ran above, any end-user message with a localId hides the
            // quick-reply buttons on every listed virtual-agent quick-reply message.
            if (message is EndUserChatMessage) {
                val tmpMessages = ArrayList<VirtualAgentQuickReplyChatMessage>()
                for (oldMessage in messages) {
                    if (oldMessage is VirtualAgentQuickReplyChatMessage) {
                        tmpMessages.add(oldMessage)
                    }
                }
                for (oldMessage in tmpMessages) {
                    oldMessage.quickReplyButtonsVisible = false
                }
            }
        } else {
            addMessage(message)

            if (message is EndUserChatMessage) {
                endUserMessageCount++
            }
        }

        listener?.onChanged()
    }

    /**
     * Scans newest first; a media file with no localId never matches.
     */
    fun findMediaMessage(mediaFileId: Int): MediaChatMessage? {
        var index = messages.size - 1
        while (index >= 0) {
            val message = messages[index] as? MediaChatMessage

            if (message != null) {
                val msgFileId = message.mediaFile.localId

                if (msgFileId != null && msgFileId == mediaFileId) {
                    return message
                }
            }

            index--
        }

        return null
    }

    private fun addMessage(message: ChatMessage) {

        // A null sub index never counts as a duplicate.
        val isHas =
            messages.any { (message.messageSubIndex != null) &&
                    (message.messageSubIndex == it.messageSubIndex)
            }

        // Media messages are always added; others are skipped when their sub index is already present
        if (message is HumanAgentPhotoChatMessage ||
            message is HumanAgentVideoChatMessage ||
            message is HumanAgentDocumentChatMessage ||
            !isHas) {
            // Example: with sub index 3 already listed, a text message at 3 is dropped while a
            // photo at 3 is still added.
            messages.add(message)
            messages.sort()
        }
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    override fun setListener(listener: ChatMessageChangeListener?) {
        this.listener = listener
    }

    fun postMessages(list: ArrayList<ChatMessage>) {
        MainLooper.post { addMessages(list) }
    }

    /**
     * No sub-index check or counters here, and the listener gets onAdded with the batch size
     * instead of onChanged.
     */
    private fun addMessages(list: ArrayList<ChatMessage>) {
        messages.addAll(list)
        messages.sort()

        listener?.onAdded(list.size)
    }
}
