/*
 * Turns chat message content from the server into the app's chat message objects, choosing a
 * message class from the content type, the sender identity and, for notifications, the event name.
 * parseContent is the entry point and hands text, photo, document and notification content to
 * private builders. Human-agent media goes through requestMediaFile, which downloads the file into
 * the cache directory and delivers the built messages to chatManager's status listener from its
 * callback. The parser also keeps state across calls: the transfer state that notification events
 * change, and request and completion counters for photo and video downloads that decide when a
 * media group is shown. Callers set public fields such as endUser and isPostSession, which shape
 * greeting and end-of-chat messages. Most new messages draw an id from localIdGenerator, so each
 * build call advances it.
 */
package co.lorbemex.android.data.chat

import android.content.Context

import co.lorbemex.android.R
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.app.chat.ChatMediaUtil
import co.lorbemex.android.app.chat.TransferState
import co.lorbemex.android.clean.entity.enduser.EndUser
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.agent.VirtualAgent
import co.lorbemex.android.commons.domain.chat.message.ChatDismissedChatMessage
import co.lorbemex.android.commons.domain.chat.message.ChatEndedMessage
import co.lorbemex.android.commons.domain.chat.message.ChatMessageContent
import co.lorbemex.android.commons.domain.chat.message.ContentCardChatMessage
import co.lorbemex.android.commons.domain.chat.message.DeflectToEDLButton
import co.lorbemex.android.commons.domain.chat.message.DeflectToEmailButton
import co.lorbemex.android.commons.domain.chat.message.DeflectToVirtualAgentButton
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.FormCompleteEventChatMessage
import co.lorbemex.android.commons.domain.chat.message.GreetingChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.NotificationMessage
import co.lorbemex.android.commons.domain.chat.message.QuickReplyButton
import co.lorbemex.android.commons.domain.chat.message.TransferFailedMessage
import co.lorbemex.android.commons.domain.chat.message.TransferStartedMessage
import co.lorbemex.android.commons.domain.chat.message.VideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyButtonsChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyListChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.WebFormChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.model.MediaContentResponse
import co.lorbemex.android.data.model.UserData
import co.lorbemex.android.data.repository.ChatLocalIdGenerator
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.chat.ChatManager
import co.lorbemex.android.service.chat.ChatMessageManager
import co.lorbemex.android.service.common.AgentManager

import java.io.File
import java.util.Date

/**
 * Holds what the builders need: context for localized strings and the cache directory,
 * uploadRepository for files the end user sent, agentManager and chatManager for agent lookups and
 * the live chat, and messageManager for the messages already shown, which media groups append to.
 */
class ChatMessageParser(
    private val context: Context,
    private val serializer: Uson,
    private val messageManager: ChatMessageManager,
    private val uploadRepository: UploadRepository,
    private val ujetContext: UjetContext,
    private val agentManager: AgentManager,
    private val chatManager: ChatManager,
    private val localIdGenerator: ChatLocalIdGenerator,
) {
    /**
     * Its displayName replaces the end-user placeholders in greeting templates; when it or the end
     * user is null, the default name is used instead.
     */
    var endUser: EndUser? = null
    /**
     * Copied into every ChatEndedMessage as hideEndChatButtonView.
     */
    var isPostSession = false
    /**
     * Download counters for human-agent media. photoCount and videoCount grow when a request is
     * sent, and the completed counters grow when a request succeeds or fails. Nothing in this
     * class lowers them, so isBatchComplete compares totals since the parser was created.
     */
    private var completedPhotoCount = 0
    private var photoCount = 0
    private var completedVideoCount = 0
    private var videoCount = 0
    /**
     * Set to TRANSFER_STARTED by transferStarted and to TRANSFER_FINISHED by transferFailed,
     * transferAccepted and escalationAccepted. It becomes COLD_TRANSFER_INITIATED when a member
     * leaves after a transfer has started and agentManager then lists no agents.
     */
    var transferState = TransferState.NONE
    var lastMessageIndex = -1
    var lastTimestamp = -1L

    /**
     * The live message grouping state the chat service keeps while messages arrive: the media
     * counts of the current end user group, its id (-1 for none) and the offset of its first
     * message (-1 for none), and whether the messages come from the history request.
     */
    var groupItemCount = 0
    var groupFileCount = 0
    var groupPhotoCount = 0
    var groupVideoCount = 0
    var lastGroupMessageId = -1
    var groupOffset = -1L
    var isFromHistory = false

    /**
     * Read-only access to the serializer passed to the constructor.
     */
    val uson: Uson get() = serializer

    /**
     * The live-message form of parseContent, with the arguments in the same order.
     */
    fun parse(
        type: String,
        content: ChatMessageContent,
        senderIdentity: String,
        timestamp: Date,
        offset: Long,
        identity: String,
        sender: UserData?,
    ): List<ChatMessage?>? = parseContent(type, content, senderIdentity, timestamp, offset, identity, sender)

    /**
     * Dispatches on chatMessage.type and returns the messages to show, or null when the type is
     * unknown or a payload it needs is missing; the returned list may itself hold null entries
     * from the builders. A senderId equal to agentId is treated as the end user's own message, a
     * senderId starting with virtual_agent as a virtual agent, and any other sender as a human
     * agent.
     */
    @Suppress("NestedBlockDepth", "LongParameterList")
    fun parseContent(
        chatId: String,
        chatMessage: ChatMessageContent,
        senderId: String,
        sentAt: Date,
        sequence: Long,
        agentId: String,
        sender: UserData?,
    ): List<ChatMessage?>? {
        // Only the content type is matched here; the sender checks happen inside each branch or
        // builder.
        return when (chatMessage.type) {
            "text", "markdown" -> textMessages(
                chatId, chatMessage, senderId, sentAt, sequence, agentId, sender
            )
            "image", "photo" -> photoMessages(
                chatId, chatMessage, senderId, sentAt, sequence, agentId, sender
            )
            "video" -> {
                // The sender matches the local identity, so the video is one the end user
                // uploaded. It is looked up by mediaId, and the whole result is null when
                // uploadRepository has no such file.
                if (agentId == senderId) {
                    val mediaFile = uploadRepository.findByMediaId(chatMessage.mediaId) ?: return null
                    listOf(
                        VideoChatMessage.createSent(
                            chatMessage.localId,
                            chatId,
                            sentAt,
                            mediaFile,
                            sequence,
                        )
                    )
                } else {
                    if (senderId.startsWith("virtual_agent")) {
                        // A virtual-agent video carries its URL in the content, so nothing is
                        // downloaded; a missing video payload yields null.
                        val video = chatMessage.video ?: return null
                        // Id 0 is used for this remote file, whereas human-agent media use
                        // chatMessage.localId.
                        val mediaFile = MediaFile.createRemote(
                            0,
                            MediaFile.Type.Video,
                            MediaFile.Status.Uploaded,
                            video.getFileName(),
                            video.url
                        )

                        // Built from the sender data when present, with chatId.toInt() as the id
                        // fallback, which throws NumberFormatException for a chatId that is not
                        // numeric. Without sender data the live chat's virtual agent is used, and
                        // that may be null.
                        val virtualAgent = sender?.let {
                            VirtualAgent(
                                it.id ?: chatId.toInt(),
                                it.name ?: "",
                                it.avatarUrl ?: ""
                            )
                        } ?: chatManager.chat?.virtualAgent

                        // Two messages in order: the title as a text bubble, then the video.
                        // Unlike the virtual-agent photo branch, an empty title is kept here.
                        listOf(
                            VirtualAgentChatMessage(
                                localIdGenerator.nextId(),
                                chatId,
                                sentAt,
                                chatMessage.title,
                                virtualAgent,
                                sequence
                            ),
                            VirtualAgentVideoChatMessage.createSent(
                                chatId,
                                sentAt,
                                mediaFile,
                                virtualAgent,
                                sequence
                            )
                        )
                    } else buildVideoMessages(chatId, sentAt, senderId, chatMessage, sequence, sender)
                }
            }
            "noti" -> buildNotificationMessages(
                chatId,
                sentAt,
                senderId,
                chatMessage,
                sequence,
                sender
            )
            "sticky_button" -> {
                // Missing buttons mean no message at all. Buttons that fromChatButtonMessage maps
                // to null are dropped, so the list can be shorter than the payload or even empty.
                val buttons = chatMessage.buttons ?: return null
                val quickReplyList = buildList {
                    buttons.forEach {
                        QuickReplyButton.fromChatButtonMessage(it)?.let(this::add)
                    }
                }
                val virtualAgent = sender?.let {
                    VirtualAgent(
                        it.id ?: chatId.toInt(),
                        it.name ?: "",
                        it.avatarUrl ?: ""
                    )
                } ?: chatManager.chat?.virtualAgent

                listOf(
                    VirtualAgentQuickReplyButtonsChatMessage(
                        localIdGenerator.nextId(),
                        chatId,
                        sentAt,
                        chatMessage.title,
                        quickReplyList,
                        virtualAgent,
                        sequence,
                    )
                )
            }
            "inline_button" -> {
                // Same button handling as sticky_button, but the result is shown as a quick-reply
                // list message rather than a buttons message.
                val buttons = chatMessage.buttons ?: return null
                val quickReplyList = buildList {
                    buttons.forEach {
                        QuickReplyButton.fromChatButtonMessage(it)?.let(this::add)
                    }
                }
                val virtualAgent = sender?.let {
                    VirtualAgent(
                        it.id ?: chatId.toInt(),
                        it.name ?: "",
                        it.avatarUrl ?: ""
                    )
                } ?: chatManager.chat?.virtualAgent

                listOf(
                    VirtualAgentQuickReplyListChatMessage(
                        localIdGenerator.nextId(),
                        chatId,
                        sentAt,
                        chatMessage.title,
                        quickReplyList,
                        virtualAgent,
                        sequence,
                    )
                )
            }
            "form" -> {
                val form = chatMessage.form ?: return null
                // The signature is written onto the form object itself before it is wrapped, so
                // WebFormChatMessage receives a form that carries it.
                form.signature = chatMessage.signature

                listOf(
                    WebFormChatMessage.createSent(
                        chatMessage.localId,
                        chatId,
                        sentAt,
                        form,
                        chatMessage.memberIdentity,
                        sequence
                    )
                )
            }
            "document", "audio" -> documentMessages(
                chatId, chatMessage, senderId, sentAt, sequence, agentId, sender
            )
            "form_complete" -> {
                // Built as pending from the form result fields; each nested value is null when
                // data or details is absent.
                val message = FormCompleteEventChatMessage.createPending(
                    chatMessage.signature,
                    chatMessage.data?.status,
                    chatMessage.data?.smartActionId,
                    chatMessage.data?.details?.errorCode,
                    chatMessage.data?.details?.message,
                    chatMessage.data?.timestamp,
                    chatMessage.localId,
                    sentAt
                )
                listOf(message)
            }
            "text_template", "markdown_template" -> {
                // Both template types go to greetingMessages, which ignores the sender data.
                greetingMessages(chatId, chatMessage, senderId, sentAt, sequence, agentId)
            }
            "content_card" -> {
                val cards = chatMessage.cards
                // A null card list and an empty one both produce null, so no empty card message is
                // shown.
                if (!cards.isNullOrEmpty()) {
                    val message = ContentCardChatMessage.createSent(chatMessage.localId, chatId, sentAt, cards, chatMessage.memberIdentity, sequence)
                    listOf(message)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Builds one greeting from a template. The text may first be replaced by an override from
     * custom data, then each end-user placeholder is filled in, and the sender label depends on
     * who sent it. For example, content "Hi {{END_USER}}" with no end user yields "Hi Customer".
     */
    private fun greetingMessages(
        chatId: String,
        chatMessage: ChatMessageContent,
        senderId: String,
        sentAt: Date,
        sequence: Long,
        agentId: String,
    ): List<ChatMessage> {
        // Falls back to the default name when there is no end user or its displayName is null.
        val replacement = endUser?.displayName ?: GREETING_MESSAGE_DEFAULT_NAME
        var content = chatMessage.content

        // When the custom data holds an external_chat_transfer map with a greeting_override entry,
        // that entry's toString replaces the whole template before placeholders are filled.
        ujetContext.customData?.getData()?.get("external_chat_transfer")?.let { customTransferData ->
            customTransferData[GREETING_MESSAGE_OVERRIDE]?.let {
                content = it.toString()
            }
        }

        // Both placeholder spellings are checked, and replace swaps every occurrence of each.
        endUserPlaceholders.forEach { placeholder ->
            if (content.contains(placeholder)) {
                content = content.replace(placeholder, replacement)
            }
        }

        // A message from the local identity gets an empty name. Otherwise the label is the
        // localized virtual-agent or human-agent string, chosen by the virtual_agent prefix.
        val senderName = if (agentId != senderId) {
            if (senderId.startsWith("virtual_agent")) {
                context.getString(R.string.ujet_chat_virtual_agent)
            } else {
                context.getString(R.string.ujet_chat_human_agent)
            }
        } else {
            ""
        }
        // Markdown rendering is turned on only for markdown_template content; text_template stays
        // plain.
        val message = GreetingChatMessage(
            localIdGenerator.nextId(),
            chatId,
            sentAt,
            content,
            sequence,
            senderName,
            isMarkDownSupported = chatMessage.type == "markdown_template"
        )
        return listOf(message)
    }

    /**
     * Maps text and markdown content to exactly one message whose class depends on the sender.
     * Markdown is flagged only when the type is exactly markdown.
     */
    private fun textMessages(
        chatId: String,
        chatMessage: ChatMessageContent,
        senderId: String,
        sentAt: Date,
        sequence: Long,
        agentId: String,
        sender: UserData?,
    ): List<ChatMessage> {
        when (senderId) {
            agentId -> {
                // End-user text keeps the localId from the content, while agent messages take a
                // fresh id from localIdGenerator.
                val message = EndUserChatMessage.createSent(
                    chatMessage.localId,
                    chatId,
                    sentAt,
                    chatMessage.content,
                    sequence
                )
                return listOf(message)
            }
            else -> {
                // Any sender id with the virtual_agent prefix is treated as a virtual agent,
                // falling back to the chat's virtual agent when no sender data came with the
                // message.
                if (senderId.startsWith("virtual_agent")) {
                    val virtualAgent = sender?.let {
                        VirtualAgent(
                            it.id ?: chatId.toInt(),
                            it.name ?: "",
                            it.avatarUrl ?: ""
                        )
                    } ?: chatManager.chat?.virtualAgent

                    val message = VirtualAgentChatMessage(
                        localIdGenerator.nextId(),
                        chatId,
                        sentAt,
                        chatMessage.content,
                        virtualAgent,
                        sequence,
                        chatMessage.type == "markdown"
                    )
                    return listOf(message)
                } else {
                    // The human agent comes from the sender data when present, otherwise from
                    // agentManager by senderId, so it is null when neither knows the sender.
                    val agent = sender?.let {
                        Agent(it.id ?: chatId.toInt(), it.name, it.avatarUrl)
                    } ?: agentManager.agentsById[senderId]

                    val message =
                        HumanAgentChatMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            chatMessage.content,
                            agent,
                            sequence,
                            chatMessage.groupMessageId,
                            chatMessage.type == "markdown"
                        ).apply {
                            // Sub-index 0 marks the text part. The media builders assign 1 for
                            // photos, 2 for videos and 3 for documents.
                            assignSubIndex(0)
                        }
                    return listOf(message)
                }
            }
        }
    }

    /**
     * Handles document and audio content. For the end user and for virtual agents, the file is
     * described from the document payload without a download. For a human agent, the file is
     * downloaded through buildDocumentMessages.
     */
    private fun documentMessages(
        chatId: String,
        chatMessage: ChatMessageContent,
        senderId: String,
        sentAt: Date,
        sequence: Long,
        agentId: String,
        sender: UserData?,
    ): List<ChatMessage?>? {
        val document = chatMessage.document
        val type = document?.fileType
        // The file type is matched against MediaFile.Type names ignoring case, so pdf matches PDF;
        // an unknown type falls back to Generic. A missing document or file type leaves mediaFile
        // null.
        val mediaFile = if (document != null && type != null) {
            MediaFile.createRemote(
                chatMessage.localId,
                MediaFile.Type.entries.firstOrNull { it.name.equals(type, true) } ?: MediaFile.Type.Generic,
                MediaFile.Status.Uploaded,
                document.getFileName(),
                document.url
            )
        } else {
            null
        }
        when (senderId) {
            agentId -> {
                // With no media file, this returns a list holding a single null rather than null
                // itself.
                return listOf(
                    mediaFile?.let {
                        EndUserDocumentChatMessage.createSent(
                            chatMessage.localId,
                            chatId,
                            sentAt,
                            it,
                            sequence
                        )
                    }
                )
            }
            else -> {
                // The virtual agent is resolved the same way as in the text and photo branches.
                if (senderId.startsWith("virtual_agent")) {
                    val virtualAgent = sender?.let {
                        VirtualAgent(
                            it.id ?: chatId.toInt(),
                            it.name ?: "",
                            it.avatarUrl ?: ""
                        )
                    } ?: chatManager.chat?.virtualAgent

                    // Both the title and the document message reuse chatMessage.localId instead of
                    // drawing new ids.
                    val message = VirtualAgentChatMessage(
                        chatMessage.localId,
                        chatId,
                        sentAt,
                        chatMessage.title,
                        virtualAgent,
                        sequence
                    )
                    val document = mediaFile?.let {
                        VirtualAgentDocumentChatMessage.createSent(
                            chatMessage.localId,
                            chatId,
                            sentAt,
                            it,
                            virtualAgent,
                            sequence
                        )
                    }
                    // The document entry is null when mediaFile is null, so the list can be the
                    // title message followed by null.
                    return listOf(message, document)
                } else {
                    return buildDocumentMessages(
                        chatId,
                        sentAt,
                        senderId,
                        chatMessage,
                        sequence,
                        sender,
                    )
                }
            }
        }
    }

    /**
     * Handles image and photo content. End-user photos come from uploadRepository, virtual-agent
     * photos from the image URL in the content, and human-agent photos are downloaded through
     * buildPhotoMessages.
     */
    private fun photoMessages(
        chatId: String,
        chatMessage: ChatMessageContent,
        senderId: String,
        sentAt: Date,
        sequence: Long,
        agentId: String,
        sender: UserData?,
    ): List<ChatMessage?>? {
        when (senderId) {
            agentId -> {
                // An end-user photo that uploadRepository cannot find by mediaId makes the whole
                // result null.
                val mediaFile = uploadRepository.findByMediaId(chatMessage.mediaId) ?: return null
                return listOf(
                    EndUserPhotoChatMessage.createSent(
                        chatMessage.localId,
                        chatId,
                        sentAt,
                        mediaFile,
                        sequence
                    )
                )
            }
            else -> {
                if (senderId.startsWith("virtual_agent")) {
                    // A virtual-agent photo without an image payload yields null.
                    val image = chatMessage.image ?: return null

                    val virtualAgent = sender?.let {
                        VirtualAgent(
                            it.id ?: chatId.toInt(),
                            it.name ?: "",
                            it.avatarUrl ?: ""
                        )
                    } ?: chatManager.chat?.virtualAgent

                    val mediaFile = MediaFile.createRemote(
                        0,
                        MediaFile.Type.Photo,
                        MediaFile.Status.Uploaded,
                        image.getFileName(),
                        image.url
                    )
                    val message = VirtualAgentChatMessage(
                        localIdGenerator.nextId(),
                        chatId,
                        sentAt,
                        chatMessage.title,
                        virtualAgent,
                        sequence
                    )
                    // The title and the photo each take a fresh id, so the generator advances
                    // twice even when the title is later dropped.
                    val photoMessage = VirtualAgentPhotoChatMessage.createSent(
                        localIdGenerator.nextId(),
                        chatId,
                        sentAt,
                        mediaFile,
                        virtualAgent,
                        sequence
                    )

                    // An empty title is dropped so that only the photo is shown.
                    return if (message.message.isEmpty()) listOf(photoMessage)
                    else listOf(message, photoMessage)
                } else {
                    return buildPhotoMessages(
                        chatId,
                        sentAt,
                        senderId,
                        chatMessage,
                        sequence,
                        sender
                    )
                }
            }
        }
    }

    /**
     * Turns a noti event into at most one message using localized strings, and updates parser or
     * chat state for some events. Unknown events, and escalation reasons or deflection types not
     * listed, give a null message. The final filter then decides whether the built message is
     * returned or replaced by null.
     */
    private fun buildNotificationMessages(
        chatId: String,
        sentAt: Date,
        senderId: String,
        chatMessage: ChatMessageContent,
        sequence: Long,
        sender: UserData?,
    ): List<ChatMessage?> {
        val message = when (chatMessage.event) {
            "chatEnded" -> {
                // hideEndChatButtonView follows isPostSession, so a parser in post-session mode
                // hides the end chat button.
                val message = context.getString(R.string.ujet_chat_notification_ended)
                ChatEndedMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    chatMessage.timeout,
                    message,
                    sequence,
                    hideEndChatButtonView = isPostSession
                )
            }
            "chatEndedWithPostSession" -> {
                // Uses the same ended text as chatEnded, but as a plain NotificationMessage that
                // carries the member identity.
                val message = context.getString(R.string.ujet_chat_notification_ended)
                NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    message,
                    chatMessage.memberIdentity,
                    sequence
                )
            }
            "chatDismissed" -> {
                // Carries the status from the content and no text.
                ChatDismissedChatMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    sequence,
                    chatMessage.status
                )
            }
            "cobrowseEnded" -> NotificationMessage(
                localIdGenerator.nextId(),
                chatId,
                sentAt,
                context.getString(R.string.ujet_chat_notification_cobrowse_session_ended),
                chatMessage.memberIdentity,
                sequence
            )
            "cobrowseStarted" -> NotificationMessage(
                localIdGenerator.nextId(),
                chatId,
                sentAt,
                context.getString(R.string.ujet_chat_notification_cobrowse_session_started),
                chatMessage.memberIdentity,
                sequence
            )
            "cobrowseFailed" -> NotificationMessage(
                localIdGenerator.nextId(),
                chatId,
                sentAt,
                context.getString(R.string.ujet_chat_notification_cobrowse_session_failed),
                chatMessage.memberIdentity,
                sequence
            )
            "cobrowseRequestedFromEndUser" -> NotificationMessage(
                localIdGenerator.nextId(),
                chatId,
                sentAt,
                context.getString(R.string.ujet_chat_notification_cobrowse_session_request_sent),
                chatMessage.memberIdentity,
                sequence
            )
            "cobrowseRequestedFromAgent" -> {
                // The request-received text is formatted with the requesting agent's name, which
                // is null when the content has no agent.
                val message = context.getString(R.string.ujet_chat_notification_cobrowse_session_request_received).format(chatMessage.agent?.name)
                NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    message,
                    chatMessage.memberIdentity,
                    sequence
                )
            }
            "memberLeft" -> {
                // The member is marked as left before the check. A started transfer becomes a cold
                // transfer only when agentManager then lists no agents.
                agentManager.markLeft(chatMessage.memberIdentity)
                if (transferState == TransferState.TRANSFER_STARTED
                    && agentManager.sortedAgents.isEmpty()) {
                    transferState = TransferState.COLD_TRANSFER_INITIATED
                }
                val message = context.getString(R.string.ujet_chat_notification_agent_left)
                    .format(chatMessage.memberName)
                NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    message,
                    chatMessage.memberIdentity,
                    sequence
                )
            }
            "photoRequested" -> NotificationMessage(
                localIdGenerator.nextId(),
                chatId,
                sentAt,
                context.getString(R.string.ujet_chat_notification_photo_requested),
                chatMessage.memberIdentity,
                sequence
            )
            "screenshotRequested" -> NotificationMessage(
                localIdGenerator.nextId(),
                chatId,
                sentAt,
                context.getString(R.string.ujet_chat_notification_screenshot_requested),
                chatMessage.memberIdentity,
                sequence
            )
            "videoRequested" -> {
                NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    context.getString(R.string.ujet_chat_notification_video_requested),
                    chatMessage.memberIdentity,
                    sequence
                )
            }
            "verificationRequested" -> NotificationMessage(
                localIdGenerator.nextId(),
                chatId,
                sentAt,
                context.getString(R.string.ujet_chat_notification_verification),
                chatMessage.memberIdentity,
                sequence
            )
            "transferStarted" -> {
                // The state is set before the message is built, and the target agent's displayName
                // fills the text.
                transferState = TransferState.TRANSFER_STARTED
                val message = context.getString(R.string.ujet_chat_notification_transfer_start).format(chatMessage.agent?.displayName)
                TransferStartedMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    message,
                    sequence,
                )
            }
            "transferFailed" -> {
                // A failed transfer also counts as finished for transferState.
                transferState = TransferState.TRANSFER_FINISHED
                TransferFailedMessage(
                    localIdGenerator.nextId(),
                    sentAt,
                    chatId,
                    sequence,
                )
            }
            "transferAccepted", "escalationAccepted" -> {
                transferState = TransferState.TRANSFER_FINISHED
                // The joining party is toAgent or, failing that, toVirtualAgent; its displayName
                // fills the joined text.
                val agent = chatMessage.toAgent ?: chatMessage.toVirtualAgent
                val message = context.getString(R.string.ujet_chat_notification_agent_joined).format(agent?.displayName)
                // When a chat is live, its virtual agent settings are requested again for its
                // menuId and language.
                chatManager.chat?.let {
                    chatManager.getVirtualAgentSettings(it.menuId, chatManager.chat?.language)
                }
                NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    message,
                    chatMessage.memberIdentity,
                    sequence
                )
            }
            "escalationStarted" -> {
                // Five of the known reasons share the escalation text, payload_failure gets its
                // own text, and any other reason yields null.
                when (chatMessage.escalationReason) {
                    "by_virtual_agent" -> {
                        val message = context.getString(R.string.ujet_chat_notification_va_escalation)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    "payload_failure" -> {
                        val message = context.getString(R.string.ujet_chat_va_payload_failure)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    "could_not_resume" -> {
                        val message = context.getString(R.string.ujet_chat_notification_va_escalation)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    "by_end_user_ask" -> {
                        val message = context.getString(R.string.ujet_chat_notification_va_escalation)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    "by_end_user_message" -> {
                        val message = context.getString(R.string.ujet_chat_notification_va_escalation)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    "unknown" -> {
                        val message = context.getString(R.string.ujet_chat_notification_va_escalation)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    else -> null
                }
            }
            "escalationDeflected" -> {
                // Only after_hours and over_capacity deflections are handled; other types give
                // null.
                when (chatMessage.deflection?.type) {
                    "after_hours",
                    "over_capacity" -> {
                        // Needs a virtual-agent sender and a non-null escalationId; otherwise the
                        // event is logged and dropped.
                        if (senderId.startsWith("virtual_agent") && chatMessage.escalationId != null) {
                            val virtualAgent = sender?.let {
                                VirtualAgent(
                                    it.id ?: chatId.toInt(),
                                    it.name ?: "",
                                    it.avatarUrl ?: ""
                                )
                            } ?: chatManager.chat?.virtualAgent

                            when {
                                // An after-hours deflection without options becomes a plain
                                // virtual-agent text with no buttons.
                                chatMessage.deflection?.type == "after_hours" &&
                                        chatMessage.deflection?.options == null -> {
                                    val textMessage = context.getString(R.string.ujet_chat_va_payload_failure_no_deflection)
                                    VirtualAgentChatMessage(
                                        localIdGenerator.nextId(),
                                        chatId,
                                        sentAt,
                                        textMessage,
                                        virtualAgent,
                                        sequence
                                    )
                                }
                                else -> {
                                    // Buttons are added in this order: email, then each external
                                    // link, then continue with the virtual agent. A null
                                    // deflection type or escalationId inside this inline buildList
                                    // returns an empty list from buildNotificationMessages itself,
                                    // not just from the block.
                                    val quickReplyList = buildList<QuickReplyButton> {
                                        if (chatMessage.deflection?.options?.email == true) {
                                            val emailButton = DeflectToEmailButton(
                                                title = context.getString(R.string.ujet_chat_va_continue_email),
                                                deflectionType = chatMessage.deflection?.type ?: return emptyList(),
                                                menuPath = chatManager.chat?.menuLabels,
                                                escalationId = chatMessage.escalationId ?: return emptyList()
                                            )

                                            add(emailButton)
                                        }
                                        // Each rendered link needs a displayName, a deflection
                                        // type and a url. A link missing any of them is skipped by
                                        // return@forEach, and the remaining links are still added.
                                        if (chatMessage.deflection?.options?.externalDeflectionLink?.enabled == true) {
                                            chatMessage.deflection?.options?.externalDeflectionLink?.deflectionLinkRendered?.let { defLinks ->
                                                defLinks.forEach { link ->
                                                    add(
                                                        DeflectToEDLButton(
                                                            title = link.displayName ?: return@forEach,
                                                            deflectionType = chatMessage.deflection?.type ?: return@forEach,
                                                            url = link.url ?: return@forEach
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        // Whenever the list is completed, the
                                        // continue-with-virtual-agent button comes last.
                                        add(
                                            DeflectToVirtualAgentButton(
                                                context.getString(R.string.ujet_chat_va_continue_va),
                                                chatMessage.escalationId ?: return emptyList()
                                            )
                                        )
                                    }

                                    // After hours picks between two fixed texts depending on
                                    // whether the reason is payload_failure.
                                    val contentString = if (chatMessage.deflection?.type == "after_hours") {
                                        val isPayloadFailure = chatMessage.escalationReason == "payload_failure"
                                        context.getString(if (isPayloadFailure) R.string.ujet_chat_va_payload_failure_after_hours else R.string.ujet_chat_va_after_hours_deflect)
                                    } else {
                                        // waitEstimation is divided by 60 with integer division
                                        // and raised to at least 1. For example, 150 gives 2, 30
                                        // gives 0 and then 1, and a null estimate also gives 1.
                                        val waitTime = (chatMessage.deflection?.waitEstimation ?: 0).let {
                                            (it / 60).coerceAtLeast(1)
                                        }
                                        if (chatMessage.escalationReason == "payload_failure")
                                            context.getString(R.string.ujet_chat_va_payload_failure_overcap).format(waitTime)
                                        else
                                            context.getString(R.string.ujet_chat_va_overcap_deflect).format(waitTime)
                                    }

                                    VirtualAgentQuickReplyListChatMessage(
                                        localIdGenerator.nextId(),
                                        chatId,
                                        sentAt,
                                        contentString,
                                        quickReplyList,
                                        virtualAgent,
                                        sequence
                                    )
                                }
                            }
                        } else {
                            // Reached when the sender is not a virtual agent or escalationId is
                            // null.
                            Logger.warning("escalationDeflected not handled: $chatMessage")
                            null
                        }
                    }
                    else -> null
                }
            }
            "formCompleted" -> {
                // A null form title is formatted as an empty string.
                val message = context.getString(R.string.ujet_chat_form_submit_success_message)
                    .format(chatMessage.formTitle ?: "")
                NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    message,
                    chatMessage.memberIdentity,
                    sequence
                )
            }
            "taskVaFinished" -> {
                // Any taskVaFinished event clears the paused state, even when its reason is
                // unknown and no message is made.
                chatManager.setPausedState(false)
                val agentName = chatMessage.agent?.name
                val vaName = chatMessage.name
                // The reason picks the text, each formatted with the virtual agent name and then
                // the agent name; interrupted and cancelled share one text.
                when (chatMessage.reason) {
                    "failed" -> {
                        val message = context.getString(R.string.ujet_chat_task_va_failed, vaName, agentName)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    "interrupted", "cancelled" -> {
                        val message = context.getString(R.string.ujet_chat_task_va_interrupted, vaName, agentName)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    "finished" -> {
                        val message = context.getString(R.string.ujet_chat_task_va_finished, vaName, agentName)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    "dismissed" -> {
                        val message = context.getString(R.string.ujet_chat_task_va_dismissed, vaName, agentName)
                        NotificationMessage(
                            localIdGenerator.nextId(),
                            chatId,
                            sentAt,
                            message,
                            chatMessage.memberIdentity,
                            sequence
                        )
                    }
                    else -> null
                }
            }
            "taskVaStarted" -> {
                // Pauses the chat. The text takes the agent name and then the virtual agent name,
                // the reverse of the order used by the finished texts.
                chatManager.setPausedState(true)
                val message = NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    context.getString(R.string.ujet_chat_task_va_started, chatMessage.agent?.name, chatMessage.name),
                    chatMessage.memberIdentity,
                    sequence
                )
                message
            }
            "custom" -> {
                // The content text is used as it arrives and is marked as a system message.
                NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    chatMessage.content,
                    chatMessage.memberIdentity,
                    sequence,
                    isSystem = true
                )
            }
            "escalationFailed" -> {
                val message = context.getString(R.string.ujet_chat_notification_va_escalation_failed)
                NotificationMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    message,
                    chatMessage.memberIdentity,
                    sequence
                )
            }
            else -> null
        }

        // A NotificationMessage is kept only when its text is non-empty and
        // vaToVaSystemMessageVisibility is true; otherwise the list holds null. Other message
        // classes pass through unchanged. For example, a memberLeft notice with the flag unset
        // yields a list with one null entry.
        return listOf(if (message !is NotificationMessage || (message.message.isNotEmpty() && chatMessage.vaToVaSystemMessageVisibility == true)) message else null)
    }

    /**
     * True only when the sender is neither the given agentId nor a virtual_agent identity. For
     * senderId agent_7 and agentId user_1 it is true. A null agentId never equals senderId, so
     * then only the prefix decides.
     */
    fun isHumanAgentSender(senderId: String, agentId: String?): Boolean {
        return agentId != senderId && !senderId.startsWith("virtual_agent")
    }

    /**
     * A batch is complete when every photo or video request sent so far has finished, whether it
     * succeeded or failed. For example, 3 photo requests with 2 finished gives false. Any other
     * media type is never complete.
     */
    private fun isBatchComplete(mediaType: String?): Boolean {
        return when (mediaType) {
            "photo" -> photoCount == completedPhotoCount
            "video" -> videoCount == completedVideoCount
            else -> false
        }
    }

    // Picks the media type from the content type and, for documents and audio, from the file extension.
    private fun resolveMediaType(contentType: String?, fileName: String): MediaFile.Type {
        // The extension is the text after the last dot, or empty when there is no dot. Matching is
        // case-sensitive, so a document named report.XLSX resolves to Generic.
        val extension = fileName.substringAfterLast('.', "")
        when (contentType) {
            "document" -> return when (extension) {
                "csv" -> MediaFile.Type.CSV
                "doc", "docx" -> MediaFile.Type.Doc
                "pdf" -> MediaFile.Type.PDF
                "ppt", "pptx" -> MediaFile.Type.PPT
                "txt" -> MediaFile.Type.TXT
                "xls", "xlsx" -> MediaFile.Type.Excel
                else -> MediaFile.Type.Generic
            }
            "video" -> return MediaFile.Type.Video
            "photo" -> return MediaFile.Type.Photo
            "audio" -> return when (extension) {
                "m4a", "mp3", "wav", "weba" -> MediaFile.Type.Audio
                else -> MediaFile.Type.Generic
            }
        }
        // Any other content type is looked up by its exact enum constant name; a null or unmatched
        // name falls back to Generic.
        return try {
            if (contentType != null) MediaFile.Type.valueOf(contentType) else MediaFile.Type.Generic
        } catch (e: IllegalArgumentException) {
            MediaFile.Type.Generic
        }
    }

    /**
     * Downloads a human-agent photo and either appends it to the latest photo group with the same
     * groupMessageId or emits a new title and photo pair through chatStatusListener. The built
     * list is returned only if the download callback ran before requestMediaFile returned;
     * otherwise the result is null and the listener is the only delivery path. Nothing is built
     * when mediaId is null or the type is empty.
     */
    fun buildPhotoMessages(
        chatId: String,
        sentAt: Date,
        senderId: String,
        chatMessage: ChatMessageContent,
        sequence: Long,
        sender: UserData?
    ): List<ChatMessage?>? {
        // Assigned only from inside the download callback.
        var chatMessageList: List<ChatMessage?>? = null
        val type = chatMessage.type

        requestMediaFile(
            mediaId = chatMessage.mediaId,
            mediaType = type,
            onDownloaded = { file, fileName ->
                val mediaType = resolveMediaType(type, fileName)
                val mediaFile = MediaFile.createRemote(
                    chatMessage.localId,
                    mediaType,
                    MediaFile.Status.Uploaded,
                    fileName
                )

                mediaFile.cacheFilePath = file.absolutePath

                if (photoCount + videoCount > 1) {
                    // Grouping is tried only once more than one photo or video request has been
                    // made in total. The candidate is the last photo message in messageManager,
                    // and it is used only when it has the same non-null groupMessageId.
                    val groupMessage = (messageManager.messages.findLast { message ->
                        message is HumanAgentPhotoChatMessage
                    } as? HumanAgentPhotoChatMessage)?.takeIf { it.groupMessageId != null && it.groupMessageId == chatMessage.groupMessageId }
                    var photoList = groupMessage?.mediaFiles

                    // No matching group means this photo starts a new message, built further down.
                    val shouldSubmit = photoList == null
                    if (photoList == null) photoList = arrayListOf()
                    photoList.add(mediaFile)

                    groupMessage?.mediaFiles = photoList
                    // The group stays hidden until every photo request has finished, so a batch
                    // appears all at once.
                    groupMessage?.isVisible = isBatchComplete(type)

                    // The photo was appended in place, so only a change notice is sent and no new
                    // messages are returned.
                    if (!shouldSubmit) {
                        // No extra work to do.
                        messageManager.changeListener?.onChanged()
                        return@requestMediaFile
                    }
                }

                val agent = sender?.let {
                    // The agent is resolved as for text messages. A new pair is then built with
                    // fresh ids: a title message, dropped when empty, and the photo message at
                    // sub-index 1, visible only when the batch is complete.
                    Agent(it.id ?: chatId.toInt(), it.name, it.avatarUrl)
                } ?: agentManager.agentsById[senderId]

                val photoList = arrayListOf(mediaFile)
                val humanAgentChatMessage = HumanAgentChatMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    chatMessage.title,
                    agent,
                    sequence,
                    chatMessage.groupMessageId
                )
                val message =
                    HumanAgentPhotoChatMessage.createSent(
                        localIdGenerator.nextId(),
                        chatId,
                        sentAt,
                        photoList,
                        agent,
                        sequence,
                        chatMessage.groupMessageId,
                        isBatchComplete(type)
                    )
                message.assignSubIndex(1)

                val messages = if (humanAgentChatMessage.message.isEmpty())
                    listOf(message)
                else
                    listOf(humanAgentChatMessage, message)
                chatMessageList = messages
                chatManager.chatStatusListener?.onChatMessagesReceived(messages)
            },
            onFailed = { logPhotoFailure(chatMessage) }
        )

        return chatMessageList
    }

    /**
     * Same flow as buildPhotoMessages, but for videos. It reads the duration from the downloaded
     * file, groups into the last video message with the same groupMessageId, and gives a new video
     * message sub-index 2.
     */
    fun buildVideoMessages(
        chatId: String,
        sentAt: Date,
        senderId: String,
        chatMessage: ChatMessageContent,
        sequence: Long,
        sender: UserData?,
    ): List<ChatMessage?>? {
        var chatMessageList: List<ChatMessage?>? = null
        val type = chatMessage.type

        requestMediaFile(
            mediaId = chatMessage.mediaId,
            mediaType = type,
            onDownloaded = { file, fileName ->
                val mediaType = resolveMediaType(type, fileName)
                val mediaFile = MediaFile.create(
                    chatMessage.localId,
                    mediaType,
                    MediaFile.Status.Uploaded,
                    fileName,
                    null,
                    null
                )

                mediaFile.duration = ChatMediaUtil.getVideoDuration(context, file)
                mediaFile.cacheFilePath = file.absolutePath

                if (photoCount + videoCount > 1) {
                    // Only the last video message is considered, and it must share a non-null
                    // groupMessageId.
                    val groupMessage = (messageManager.messages.findLast { message ->
                        message is HumanAgentVideoChatMessage
                    } as? HumanAgentVideoChatMessage)?.takeIf { it.groupMessageId != null && it.groupMessageId == chatMessage.groupMessageId }
                    var videoList = groupMessage?.mediaFiles

                    val shouldSubmit = videoList == null
                    if (videoList == null) videoList = arrayListOf()
                    videoList.add(mediaFile)

                    groupMessage?.mediaFiles = videoList
                    // The video group becomes visible only once every video request has finished.
                    groupMessage?.isVisible = isBatchComplete(type)

                    // When an existing group took the file, only a change notice is sent and the
                    // result stays null.
                    if (!shouldSubmit) {
                        // No extra work to do.
                        messageManager.changeListener?.onChanged()
                        return@requestMediaFile
                    }
                }

                val agent = sender?.let {
                    Agent(it.id ?: chatId.toInt(), it.name, it.avatarUrl)
                } ?: agentManager.agentsById[senderId]

                val videoList = arrayListOf(mediaFile)
                val humanAgentChatMessage = HumanAgentChatMessage(
                    localIdGenerator.nextId(),
                    chatId,
                    sentAt,
                    chatMessage.title,
                    agent,
                    sequence,
                    chatMessage.groupMessageId
                )
                val message =
                    HumanAgentVideoChatMessage.createSent(
                        localIdGenerator.nextId(),
                        chatId,
                        sentAt,
                        videoList,
                        agent,
                        sequence,
                        chatMessage.groupMessageId,
                        isBatchComplete(type)
                    )
                message.assignSubIndex(2)

                val messages = if (humanAgentChatMessage.message.isEmpty())
                    listOf(message)
                else
                    listOf(humanAgentChatMessage, message)
                chatMessageList = messages
                chatManager.chatStatusListener?.onChatMessagesReceived(messages)
            },
            onFailed = { logVideoFailure(chatMessage) }
        )

        return chatMessageList
    }

    /**
     * Downloads a human-agent document or audio file and emits a title and document pair without
     * any grouping. Both messages reuse chatMessage.localId, and the document takes sub-index 3.
     * As with photos, the return value is set only if the callback already ran.
     */
    fun buildDocumentMessages(
        chatId: String,
        sentAt: Date,
        senderId: String,
        chatMessage: ChatMessageContent,
        sequence: Long,
        sender: UserData?,
    ): List<ChatMessage?>? {
        var chatMessageList: List<ChatMessage?>? = null

        requestMediaFile(
            mediaId = chatMessage.mediaId,
            mediaType = chatMessage.type,
            onDownloaded = { file, fileName ->
                val type = resolveMediaType(chatMessage.type, fileName)
                val mediaFile = MediaFile.createRemote(
                    chatMessage.localId,
                    type,
                    MediaFile.Status.Uploaded,
                    fileName
                )

                mediaFile.cacheFilePath = file.absolutePath

                val agent = sender?.let {
                    // The agent comes from the sender data, falling back to agentManager by
                    // senderId.
                    Agent(it.id ?: chatId.toInt(), it.name, it.avatarUrl)
                } ?: agentManager.agentsById[senderId]

                val humanAgentChatMessage = HumanAgentChatMessage(
                    chatMessage.localId,
                    chatId,
                    sentAt,
                    chatMessage.title,
                    agent,
                    sequence,
                    chatMessage.groupMessageId
                )
                val message =
                    HumanAgentDocumentChatMessage.createSent(
                        chatMessage.localId,
                        chatId,
                        sentAt,
                        mediaFile,
                        agent,
                        sequence,
                        chatMessage.groupMessageId
                    )
                message.assignSubIndex(3)

                val messages = if (humanAgentChatMessage.message.isEmpty())
                    listOf(message)
                else
                    listOf(humanAgentChatMessage, message)
                chatMessageList = messages
                chatManager.chatStatusListener?.onChatMessagesReceived(messages)
            },
            onFailed = { logDocumentFailure(chatMessage) }
        )

        return chatMessageList
    }

    /**
     * Fetches one media file into the app cache and reports it through the callbacks. When mediaId
     * is null or mediaType is null or empty, nothing happens, and onFailed is not called either.
     */
    fun requestMediaFile(
        mediaId: Int?,
        mediaType: String?,
        onDownloaded: (File, fileName: String) -> Unit,
        onFailed: () -> Unit
    ) {
        if (mediaId != null && !mediaType.isNullOrEmpty()) {
            // Files go into a fixed folder under context.cacheDir, which is created if it does not
            // exist.
            val cacheFile = File(context.cacheDir, "ujetFileAttachmentsCache")
            if (!cacheFile.exists()) cacheFile.mkdir()

            val apiManager = chatManager.apiManager
            // mediaId is added with addBodyParam against the media/{mediaId} path and the type as
            // a query parameter; setFile gives the request the cache folder for the download.
            val builder = HttpRequest.Builder(apiManager.baseUrl, "media/{mediaId}", HttpMethod.Get)
                .addBodyParam("mediaId", mediaId)
                .addQueryParam("type", mediaType)
            builder.setFile(cacheFile)
            val request = builder.build()

            val callback = object : ApiCallback<MediaContentResponse> {

                // Success and failure both count as completion for photo and video, so
                // isBatchComplete can become true even when some downloads fail.
                override fun onSuccess(request: HttpRequest, response: ApiResponse<MediaContentResponse>) {
                    // update batch completion count.
                    when (mediaType) {
                        "photo" -> completedPhotoCount++
                        "video" -> completedVideoCount++
                    }

                    if (response.data != null) {
                        // A success reply without a fileName returns here and calls neither
                        // callback.
                        val fileName = response.data?.fileName ?: return
                        // onDownloaded runs only when there is both a file name and a cached file.
                        response.data?.cacheFile?.let { file ->
                            onDownloaded.invoke(file, fileName)
                            return
                        }
                    }

                    // Reached when the reply has no data or no cached file.
                    onFailed.invoke()
                }

                override fun onFailure(request: HttpRequest, throwable: Throwable) {
                    when (mediaType) {
                        "photo" -> completedPhotoCount++
                        "video" -> completedVideoCount++
                    }

                    onFailed.invoke()
                }
            }

            // The request counters go up before execute, so even a callback that runs during
            // execute compares counts that already include this request.
            when (mediaType) {
                "photo" -> photoCount++
                "video" -> videoCount++
            }

            // The runner executes the request and parses the reply as MediaContentResponse.
            apiManager.runner.execute(request, MediaContentResponse::class.java, callback)
        }
    }

    /**
     * Each of the three failure loggers writes the same warning with the media id.
     */
    private fun logPhotoFailure(message: ChatMessageContent) {
        Logger.warning("Failed to get media file content for media id: %d", message.mediaId)
    }

    private fun logVideoFailure(message: ChatMessageContent) {
        Logger.warning("Failed to get media file content for media id: %d", message.mediaId)
    }

    private fun logDocumentFailure(message: ChatMessageContent) {
        Logger.warning("Failed to get media file content for media id: %d", message.mediaId)
    }

    companion object {
        /**
         * Name used in greetings when there is no end user or no displayName.
         */
        private const val GREETING_MESSAGE_DEFAULT_NAME = "Customer"
        /**
         * Both spellings are accepted in greeting templates.
         */
        private val endUserPlaceholders = arrayOf("@{END_USER}", "{{END_USER}}")
        /**
         * Key read inside the external_chat_transfer custom data.
         */
        private const val GREETING_MESSAGE_OVERRIDE = "greeting_override"

        /**
         * A sender equal to the local identity is the end user, as parseContent treats it.
         */
        fun isFromEndUser(senderIdentity: String, identity: String): Boolean = senderIdentity == identity
    }
}
