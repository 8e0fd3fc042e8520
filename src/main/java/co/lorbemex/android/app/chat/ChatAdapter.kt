/*
 * Feeds a RecyclerView with a chat transcript made of any header views, then the messages read
 * from a ChatMessageDataSource, then any footer views. The data source reports changes through
 * onAdded and onChanged, and both first recompute START and END group flags for every message in
 * regroupMessages and only then notify the RecyclerView, so rebinding reads flags built from the
 * current data. getItemViewType maps each message's exact class to a number, onCreateViewHolder
 * turns that number into a holder, and onBindViewHolder pairs holder and message, styling some
 * virtual-agent rows in place. Holders receive the adapter itself as a ChatAdapterInteractor,
 * through which they read the click listener, markdown and connection settings.
 */
package co.lorbemex.android.app.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.data.ChatMessageChangeListener
import co.lorbemex.android.app.chat.data.ChatMessageDataSource
import co.lorbemex.android.app.chat.viewholders.BaseChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.ChatEndedMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.ContentCardsChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.DividerMarkerChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.DocumentChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.EndUserChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.EndUserDocumentChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.EndUserPhotoChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.EndUserVideoChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.GreetingChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.HeaderFooterMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.HumanAgentChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.HumanAgentDocumentChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.HumanAgentPhotosChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.HumanAgentVideosChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.NotificationChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.VirtualAgentChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.VirtualAgentDocumentChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.VirtualAgentPhotoChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.VirtualAgentVideoChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.WebFormChatMessageViewHolder
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.commons.domain.chat.ContentCardButton
import co.lorbemex.android.commons.domain.chat.message.ChatEndedMessage
import co.lorbemex.android.commons.domain.chat.message.ContentCardChatMessage
import co.lorbemex.android.commons.domain.chat.message.DividerMarkerChatMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.FooterChatMessage
import co.lorbemex.android.commons.domain.chat.message.GreetingChatMessage
import co.lorbemex.android.commons.domain.chat.message.HeaderChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.NotificationMessage
import co.lorbemex.android.commons.domain.chat.message.QuickReplyButton
import co.lorbemex.android.commons.domain.chat.message.TransferStartedMessage
import co.lorbemex.android.commons.domain.chat.message.VideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyButtonsChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyListChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.WebFormChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage
import co.lorbemex.android.commons.extensions.loadOrSetInvisible
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil
import java.util.EnumSet
import java.util.concurrent.TimeUnit

/**
 * Takes the hosting FragmentActivity, which every holder constructor receives back; style goes to
 * every holder except the header/footer one, and lifecycleOwner only to the human-agent photo and
 * video holders.
 */
internal class ChatAdapter(
    activity: FragmentActivity,
    private val style: UjetStyle,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<BaseChatMessageViewHolder>(), ChatMessageChangeListener, ChatAdapterInteractor {

    /**
     * Callbacks for user actions on chat rows. Within this class only onMessageClick is invoked,
     * from the row click handler; holders reach the same listener through getItemClickListener.
     */
    interface ChatItemClickListener {
        fun onQuickReplyClick(message: VirtualAgentQuickReplyChatMessage, button: QuickReplyButton)
        fun onWebFormClick(message: WebFormChatMessage, position: Int)
        /**
         * message is nullable because the row click handler passes on whatever the data source
         * lookup returned, which is null when there is no data source.
         */
        fun onMessageClick(message: ChatMessage?, position: Int)
        fun onAttachmentClick(attachments: ArrayList<*>, position: Int, curUrl: String)
        fun onMessageRetry(message: SendableChatMessage)
        fun onRetryAll()
        fun onChatEnded()
        fun onContentCardClick(contentCard: ContentCard)
        fun onContentCardButtonClick(
            button: ContentCardButton,
            contentCard: ContentCard,
            position: Int
        )

        fun onHeaderClick(position: Int)
    }

    /**
     * Receives row clicks; while null, clicks handled in this class are dropped because every call
     * goes through a safe call.
     */
    @JvmField
    var itemClickListener: ChatItemClickListener? = null
    /**
     * Source of messages and their count; while null the adapter has only header and footer rows
     * and regroupMessages stores no flags.
     */
    @JvmField
    var dataSource: ChatMessageDataSource? = null
    /**
     * Kept as a plain Activity and cast back to FragmentActivity in onCreateViewHolder; the cast
     * holds because the constructor only accepts a FragmentActivity.
     */
    private val activity: Activity = activity
    /**
     * Read by holders through getMarkdownEnabled; null is returned as is when it was never set.
     */
    @JvmField
    var markdownEnabled: Boolean? = null
    /**
     * Read by holders through isConnected; null when never set.
     */
    @JvmField
    var connected: Boolean? = null
    // Map of message position to group flags
    private val groupFlagsByPosition = linkedMapOf<Int, EnumSet<GroupFlag>>()
    /**
     * Each entry adds one row to getItemCount and shifts every message index by one, since message
     * indexes are adapter positions minus headerViews.size.
     */
    val headerViews = arrayListOf<View>()
    /**
     * Views placed after the messages; footer rows are the last footerViews.size positions, and
     * each shows the entry at its offset past the final message.
     */
    val footerViews = arrayListOf<View>()

    /**
     * Exposed through ChatAdapterInteractor so holders, which get this adapter in their
     * constructors, can read the setting.
     */
    override fun getMarkdownEnabled() = markdownEnabled

    override fun isConnected() = connected

    /**
     * Rebuilds groupFlagsByPosition from scratch, keyed by message index without the header
     * offset. A group runs while the sender agent and the end-user flag stay the same and each
     * message lies within 3 minutes of the group's first message, not of the previous one. Example
     * with one sender at 0:00, 0:02 and 0:04: 0:00 gets START; 0:02 is 2 minutes after 0:00 and
     * joins; 0:04 is 4 minutes after 0:00 and starts a new group, so 0:02 gets END.
     */
    fun regroupMessages() {
        groupFlagsByPosition.clear()
        // With no data source the loop does not run and the map stays empty.
        val messageCount = dataSource?.count ?: 0

        // Starting at zero makes the first message's gap its full epoch time, so for any real
        // timestamp it starts a group.
        var lastTimestamp = 0L
        var lastAgent: Agent? = null
        var lastByEndUser = false

        for (i in 0 until messageCount) {
            val flags = EnumSet.noneOf(GroupFlag::class.java)
            // A missing message is skipped and gets no entry, so onBindViewHolder treats it as
            // both start and end of its group.
            val message = dataSource?.getMessageAt(i) ?: continue
            // Used only for the quick-reply type check below; the end-of-group test fetches the
            // next message again.
            val nextMessage = dataSource?.getMessageAt(i + 1)

            // Start a new group after a gap of more than 3 minutes or when the sender changes
            if (message.timestamp.time - lastTimestamp > TimeUnit.MINUTES.toMillis(3) || message.getSenderAgent() != lastAgent || message.messageByEndUser() != lastByEndUser) {
                flags.add(GroupFlag.START)
                // The group's reference point moves only when a group starts, so later members are
                // measured against its first message.
                lastTimestamp = message.timestamp.time
                lastAgent = message.getSenderAgent()
                lastByEndUser = message.messageByEndUser()
            }

            // Adds END when the next message is one of the four listed virtual-agent classes and
            // also a quick-reply-buttons message whose text is blank.
            if((nextMessage is VirtualAgentPhotoChatMessage
                        || nextMessage is VirtualAgentDocumentChatMessage
                        || nextMessage is VirtualAgentChatMessage
                        || nextMessage is VirtualAgentVideoChatMessage) &&
                nextMessage is VirtualAgentQuickReplyButtonsChatMessage && nextMessage.message.isBlank()) {
                flags.add(GroupFlag.END)
            }

            // Check if it's the last message in the series

            if (i != messageCount - 1) {
                // If the data source has no next message, continue skips the store below, leaving
                // this index without flags.
                val nextMessageNotNull = dataSource?.getMessageAt(i + 1) ?: continue
                // senderAgent and byEndUser equal lastAgent and lastByEndUser here, because a
                // message that differed from them would have started a group above; with
                // lastTimestamp also unchanged, this test marks END in the same cases where the
                // next iteration marks START.
                val senderAgent = message.getSenderAgent()
                val byEndUser = message.messageByEndUser()
                if (nextMessageNotNull.timestamp.time - lastTimestamp > TimeUnit.MINUTES.toMillis(3) || nextMessageNotNull.getSenderAgent() != senderAgent || nextMessageNotNull.messageByEndUser() != byEndUser) {
                    flags.add(GroupFlag.END)
                }
            } else {
                // The final message always closes its group.
                flags.add(GroupFlag.END)
            }

            // Stored even when empty; an empty set marks a middle message, which onBindViewHolder
            // treats differently from a missing entry.
            groupFlagsByPosition[i] = flags
        }
    }


    /**
     * Rows are headers, then messages, then footers: 1 header, 5 messages and 2 footers give 8
     * rows.
     */
    override fun getItemCount() = (dataSource?.count ?: 0) + headerViews.size + footerViews.size

    /**
     * Item id is the message's localId, or 0L when the data source is null or returns no message.
     */
    override fun getItemId(position: Int): Long {
        return dataSource?.getMessageAt(position)?.localId?.toLong() ?: 0L
    }

    /**
     * With 1 header, 5 messages and 2 footers: position 0 is the header, positions 6 and 7 are
     * footers since each is at least 8 - 2, and position 3 reads message index 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && headerViews.isNotEmpty()) return VIEW_TYPE_HEADER
        if (position >= itemCount - footerViews.size && footerViews.isNotEmpty()) return VIEW_TYPE_FOOTER

        val index = position - headerViews.size
        // 1000 matches no case in onCreateViewHolder and so yields the notification holder.
        val message = dataSource?.getMessageAt(index) ?: return 1000
        // Lookup uses the exact runtime class; any class not listed, such as
        // TransferStartedMessage and NotificationMessage, falls back to 1000, which the
        // notification holder binds.
        return viewTypeByMessageClass[message::class]
                ?: 1000
    }

    /**
     * Dispatches on the holder class, then checks the message class before calling the holder's
     * binder, so a holder handed a message of another class is left without new content.
     */
    override fun onBindViewHolder(holder: BaseChatMessageViewHolder, position: Int) {
        // Header rows give a negative index and footer rows an index at or past the message count;
        // neither has group flags.
        val index = position - headerViews.size
        val message = dataSource?.getMessageAt(index)
        val groupFlags = groupFlagsByPosition[index]

        // Without stored flags a row is treated as both the start and the end of a group.
        val isStart = groupFlags?.contains(GroupFlag.START) ?: true
        val isEnd = groupFlags?.contains(GroupFlag.END) ?: true
        // Avatars are requested only when the data source reports more than one agent; false
        // without a data source.
        val showAvatar = dataSource?.hasMultipleAgents ?: false

        // Set on every bind because holders are recycled; the lambda captures this bind's message
        // and position.
        holder.itemView.setOnClickListener { onMessageItemClick(message, position, it) }

        when (holder) {
            is EndUserChatMessageViewHolder -> {
                if (message is EndUserChatMessage) {
                    holder.bindEndUserMessage(message, isStart, isEnd)
                }
            }
            is EndUserDocumentChatMessageViewHolder -> {
                if (message is EndUserDocumentChatMessage) {
                    holder.bindEndUserDocumentMessage(message, showAvatar, isStart, isEnd)
                }
            }
            is EndUserPhotoChatMessageViewHolder -> {
                if (message is EndUserPhotoChatMessage) {
                    holder.bindEndUserPhotoMessage(message, isStart, isEnd)
                }
            }
            is EndUserVideoChatMessageViewHolder -> {
                if (message is VideoChatMessage) {
                    holder.bindVideoChatMessage(message, isStart, isEnd)
                }
            }
            is HumanAgentChatMessageViewHolder -> {
                if (message is HumanAgentChatMessage) {
                    holder.bindHumanAgentMessage(message, showAvatar, isStart, isEnd, message.isMarkDownSupported)
                }
            }
            is HumanAgentDocumentChatMessageViewHolder -> {
                if (message is HumanAgentDocumentChatMessage) {
                    holder.bind(message, showAvatar, isStart, isEnd)
                }
            }
            is HumanAgentPhotosChatMessageViewHolder -> {
                if (message is HumanAgentPhotoChatMessage) {
                    holder.bind(message, showAvatar, isStart, isEnd)
                }
            }
            is HumanAgentVideosChatMessageViewHolder -> {
                if (message is HumanAgentVideoChatMessage) {
                    holder.bind(message, showAvatar, isStart, isEnd)
                }
            }
            is VirtualAgentChatMessageViewHolder -> {
                if (message is VirtualAgentChatMessage) {
                    holder.bindMessage(message, showAvatar, isStart, isEnd, message.isMarkDownSupported)
                }
            }
            is VirtualAgentDocumentChatMessageViewHolder -> {
                if (message is VirtualAgentDocumentChatMessage) {
                    // The bubble container first gets the default virtual-agent background
                    // drawable and border colour combined with the configured overrides, then
                    // updateBackgroundStyle reapplies the configured background colour, corner
                    // radius and border.
                    val container = holder.itemView.findViewById<View>(R.id.document_container)
                    val agentMessageBubbleStyle = holder.configuration.stylesOptions?.chatStyles?.agentMessageBubbles
                    //default drawable
                    val drawable = ContextCompat.getDrawable(holder.context, R.drawable.ujet_chat_message_background_virtual_agent)
                    StyleUtil.applyDefaultStyle(holder.context, holder.style, container,
                        agentMessageBubbleStyle?.backgroundColor,
                        agentMessageBubbleStyle?.cornerRadius,
                        agentMessageBubbleStyle?.border,
                        drawable,
                        holder.style.chatVirtualAgentMessageBubbleBorderColor,
                        null
                    )
                    StyleUtil.updateBackgroundStyle(container,
                        agentMessageBubbleStyle?.backgroundColor,
                        agentMessageBubbleStyle?.cornerRadius,
                        agentMessageBubbleStyle?.border)
                    // The file name is styled as remote chat text before the shared document setup
                    // fills it.
                    val name = holder.itemView.findViewById<TextView>(R.id.file_name)
                    UjetViewStyler.styleRemoteChatText(holder.style, name)

                    holder.setupDocumentViewCommonAttributes(holder.itemView, message, message.agentName, showAvatar, isStart, isEnd)
                    holder.updateAgentAvatar(holder.itemView, message, showAvatar, isStart)
                    val sender = holder.context.getString(R.string.ujet_chat_virtual_agent)
                    val type = holder.context.getString(R.string.ujet_chat_type_document)
                    val timestamp = holder.itemView.findViewById<TextView>(R.id.timestamp)
                    // Describes the row to accessibility services as a clickable document from the
                    // virtual agent, using the container, file name and timestamp views and the
                    // holder's adapter position.
                    AccessibilityUtil.addChatUserRole(
                        sender,
                        container,
                        name,
                        timestamp,
                        null,
                        type,
                        isDocument = true,
                        isClickable = true,
                        adapterPosition = holder.adapterPosition
                    )
                }
            }
            is VirtualAgentPhotoChatMessageViewHolder -> {
                if (message is VirtualAgentPhotoChatMessage) {
                    val imageView = holder.itemView.findViewById<ImageView>(R.id.photo_image_view)
                    val agentMessageBubbleStyle = holder.configuration.stylesOptions?.chatStyles?.agentMessageBubbles

                    //default corner radius
                    val radius = agentMessageBubbleStyle?.cornerRadius?.toFloat() ?: 0f
                    val mask = if (radius > 0) {
                        holder.style.dpToPx(radius).toInt()
                    } else {
                        holder.getDimensionSize(co.lorbemex.android.ui.R.dimen.ujet_chat_corner_radius)
                    }
                    imageView.loadOrSetInvisible(message.photoUrl, mask)

                    // Background colour, radius and border from the configuration are applied to
                    // the image view itself, as there is no separate bubble container here.
                    StyleUtil.updateBackgroundStyle(imageView,
                            agentMessageBubbleStyle?.backgroundColor,
                            agentMessageBubbleStyle?.cornerRadius,
                            agentMessageBubbleStyle?.border,)

                    holder.updateTimestamp(holder.itemView, message, isEnd)
                    holder.updateAgentAvatar(holder.itemView, message, showAvatar, isStart)
                    val sender = holder.context.getString(R.string.ujet_chat_virtual_agent)
                    val timestamp = holder.itemView.findViewById<TextView>(R.id.timestamp)
                    val type = holder.context.getString(R.string.ujet_chat_type_image)
                    // The accessibility description targets the photo view, with no name view, and
                    // marks it as a clickable image.
                    AccessibilityUtil.addChatUserRole(
                        sender,
                        imageView,
                        null,
                        timestamp,
                        null,
                        null,
                        null,
                        type,
                        isImage = true,
                        isClickable = true,
                        adapterPosition = holder.adapterPosition
                    )
                }
            }
            is VirtualAgentVideoChatMessageViewHolder -> {
                if (message is VirtualAgentVideoChatMessage) {
                    // Same bubble styling as the document branch, but the file row is filled by
                    // bindFileItem and announced as a video.
                    val container = holder.itemView.findViewById<View>(R.id.document_container)
                    val agentMessageBubbleStyle = holder.configuration.stylesOptions?.chatStyles?.agentMessageBubbles
                    //default drawable
                    val drawable = ContextCompat.getDrawable(holder.context, R.drawable.ujet_chat_message_background_virtual_agent)
                    StyleUtil.applyDefaultStyle(holder.context, holder.style, container,
                        agentMessageBubbleStyle?.backgroundColor,
                        agentMessageBubbleStyle?.cornerRadius,
                        agentMessageBubbleStyle?.border,
                        drawable,
                        holder.style.chatVirtualAgentMessageBubbleBorderColor,
                        null
                    )
                    StyleUtil.updateBackgroundStyle(container,
                        agentMessageBubbleStyle?.backgroundColor,
                        agentMessageBubbleStyle?.cornerRadius,
                        agentMessageBubbleStyle?.border)
                    val name = holder.itemView.findViewById<TextView>(R.id.file_name)
                    UjetViewStyler.styleRemoteChatText(holder.style, name)

                    holder.bindFileItem(holder.itemView, message, message.agentName, showAvatar, isStart, isEnd)
                    holder.updateAgentAvatar(holder.itemView, message, showAvatar, isStart)
                    val sender = holder.context.getString(R.string.ujet_chat_virtual_agent)
                    val timestamp = holder.itemView.findViewById<TextView>(R.id.timestamp)
                    val type = holder.context.getString(R.string.ujet_chat_type_video)
                    AccessibilityUtil.addChatUserRole(
                        sender,
                        container,
                        null,
                        timestamp,
                        null,
                        null,
                        type,
                        isVideo = true,
                        isClickable = true,
                        adapterPosition = holder.adapterPosition
                    )
                }
            }
            is DividerMarkerChatMessageViewHolder -> {
                if (message is DividerMarkerChatMessage) {
                    // Nullable lookup: a layout without divider_text leaves the text unset, but
                    // the accessibility action below is still updated.
                    holder.itemView.findViewById<TextView?>(R.id.divider_text)?.apply {
                        text = message.message
                        UjetViewStyler.styleTertiaryText(holder.style, this)
                        UjetViewStyler.overrideTypeface(holder.style, this)
                    }
                    AccessibilityUtil.updateAccessibilityAction(holder.itemView, true, null)
                }
            }
            is GreetingChatMessageViewHolder -> {
                if (message is GreetingChatMessage) {
                    holder.bindGreetingMessage(message, showAvatar, isStart, message.isMarkDownSupported)
                }
            }
            is NotificationChatMessageViewHolder -> {
                // TransferStartedMessage is checked before NotificationMessage and is always
                // rendered without markdown; other notification rows use their own markdown flag.
                if (message is TransferStartedMessage) {
                    holder.bindSystemMessage(message.message, false)
                } else if (message is NotificationMessage) {
                    holder.bindSystemMessage(message.message, message.isMarkDownSupported)
                }
            }
            is ChatEndedMessageViewHolder -> {
                if (message is ChatEndedMessage) {
                    holder.bindChatEnded(message)
                }
            }
            is ContentCardsChatMessageViewHolder -> {
                if (message is ContentCardChatMessage) {
                    holder.bindContentCards(message)
                }
            }
            is WebFormChatMessageViewHolder -> {
                if (message is WebFormChatMessage) {
                    holder.bindWebFormMessage(message)
                }
            }

            is HeaderFooterMessageViewHolder -> {
                // Header rows are matched only at position 0, which always uses the first header
                // view; with no header views, position 0 is a footer row.
                val view = if (position == 0 && headerViews.isNotEmpty()) {
                    headerViews.first()
                } else {
                    // The footer offset is the index past the last message: with 1 header, 5
                    // messages and 2 footers, position 7 has index 6 and shows footerViews[1].
                    footerViews[index - (dataSource?.count ?: 0)]
                }
                holder.setContent(view)
            }
            else -> {}
        }
    }

    /**
     * Each view type number creates a new holder of the matching class. Header and footer share
     * one holder class that takes no style, and every other unlisted number, including the 1000
     * fallback, gets the notification holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatMessageViewHolder {
        return when (viewType) {
            1 ->
                EndUserChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            3 ->
                EndUserPhotoChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            4 ->
                EndUserVideoChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            0 ->
                HumanAgentChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            5 ->
                VirtualAgentChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            8 ->
                EndUserDocumentChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            10 ->
                VirtualAgentDocumentChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            2 ->
                GreetingChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            11 ->
                VirtualAgentPhotoChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            9 ->
                HumanAgentDocumentChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            12 ->
                ChatEndedMessageViewHolder(this, parent, activity as FragmentActivity, style)
            // Only the human-agent photo and video holders also receive the lifecycle owner.
            13 ->
                HumanAgentPhotosChatMessageViewHolder(this, parent, activity as FragmentActivity, style, lifecycleOwner)
            14 ->
                HumanAgentVideosChatMessageViewHolder(this, parent, activity as FragmentActivity, style, lifecycleOwner)
            15 ->
                VirtualAgentVideoChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            16 ->
                ContentCardsChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            17 ->
                DividerMarkerChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            18 ->
                WebFormChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
            VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER -> HeaderFooterMessageViewHolder(this, parent, activity as FragmentActivity)
            else ->
                // Fallback to the system message view holder
                NotificationChatMessageViewHolder(this, parent, activity as FragmentActivity, style)
        }
    }

    /**
     * Notifies the listener first, then refreshes the clicked view's accessibility action.
     */
    private fun onMessageItemClick(message: ChatMessage?, position: Int, view: View) {
        itemClickListener?.onMessageClick(message, position)
        AccessibilityUtil.updateAccessibilityAction(view, true)
    }

    /**
     * Lets holders reach the listener set on this adapter.
     */
    override fun getItemClickListener() = itemClickListener

    /**
     * Flags are rebuilt before notifying so rows bound for the insert read the new grouping; the
     * new messages are reported as count rows starting at adapter position 0.
     */
    override fun onAdded(count: Int) {
        regroupMessages()
        notifyItemRangeInserted(0, count)
    }

    /**
     * Recomputes every flag, then rebinds every row.
     */
    override fun onChanged() {
        regroupMessages()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Keys are exact message classes; three virtual-agent classes share type 5 and so one
         * holder class. Numbers must match the cases in onCreateViewHolder, and any class missing
         * here is shown through the notification fallback.
         */
        val viewTypeByMessageClass = hashMapOf(
                HumanAgentChatMessage::class to 0,
                EndUserChatMessage::class to 1,
                GreetingChatMessage::class to 2,
                EndUserPhotoChatMessage::class to 3,
                VideoChatMessage::class to 4,
                VirtualAgentChatMessage::class to 5,
                VirtualAgentQuickReplyListChatMessage::class to 5,
                VirtualAgentQuickReplyButtonsChatMessage::class to 5,
                EndUserDocumentChatMessage::class to 8,
                HumanAgentDocumentChatMessage::class to 9,
                VirtualAgentDocumentChatMessage::class to 10,
                VirtualAgentPhotoChatMessage::class to 11,
                ChatEndedMessage::class to 12,
                HumanAgentPhotoChatMessage::class to 13,
                HumanAgentVideoChatMessage::class to 14,
                VirtualAgentVideoChatMessage::class to 15,
                ContentCardChatMessage::class to 16,
                DividerMarkerChatMessage::class to 17,
                WebFormChatMessage::class to 18,
                HeaderChatMessage::class to VIEW_TYPE_HEADER,
                FooterChatMessage::class to VIEW_TYPE_FOOTER
        )

        /**
         * Both header and footer types sit outside the 0 to 18 message types and below the 1000
         * fallback.
         */
        const val VIEW_TYPE_HEADER = 99
        private const val VIEW_TYPE_FOOTER = 100
    }
}
