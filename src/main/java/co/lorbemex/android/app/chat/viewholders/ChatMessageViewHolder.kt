/*
 * Base view-holder logic for chat message rows. It picks header details (name, avatar URL, border
 * color and fallback drawable) for each message subtype. It lays out the agent and end-user
 * avatars, agent names and timestamps from the grouping flags and the configured bubble styles,
 * and it handles resending and opening attachments. The update methods take a row's root view and
 * look up child views by id; the agent-side methods accept missing children. updateAgentAvatar
 * needs getHeaderConfig to return non-null and ends by calling updateAgentName, and
 * updateTimestamp delegates to bindTimestamp. Shared state is the injected style, the
 * configuration style options and the interactor's connection flag and click listener, while
 * bindResendButton and onResendClicked change the message status in place.
 */
package co.lorbemex.android.app.chat.viewholders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetMediaPreviewActivity
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.common.util.TimeUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.chat.message.ChatMessageStatus
import co.lorbemex.android.commons.domain.chat.message.GreetingChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage
import co.lorbemex.android.commons.extensions.getValueOrDefault
import co.lorbemex.android.commons.extensions.loadOrSetDefault
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.common.ui.domain.FontStyle
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil
import cx.ujet.android.markdown.widgets.MarkdownTextView
import java.io.File
import java.util.Date
import java.util.Locale
import kotlin.io.extension

/**
 * Holds the context and style for the row and adds the header, avatar, name, timestamp, resend and
 * file-opening helpers on top of BaseChatMessageViewHolder, which receives the interactor and the
 * root view.
 */
internal abstract class ChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    val context: Context,
    val style: UjetStyle,
    view: View
) : BaseChatMessageViewHolder(interactor, view) {

    /**
     * Header data for one message: a nullable agent name and avatar URL, a border color int taken
     * from style, and a drawable resource used when no avatar can be loaded.
     */
    data class ChatHeaderConfig(
        val agentName: String?,
        val avatarBorderColor: Int,
        val avatarUrl: String?,
        val defaultAvatarDrawable: Int,
    )

    /**
     * The four human-agent types use the human bubble border color and the agent sample drawable.
     * The four virtual-agent types use colorPrimary and the virtual-agent drawable. Greetings get
     * no name or URL. Any other type, such as an end-user message, is logged and yields null.
     */
    fun getHeaderConfig(chatMessage: ChatMessage): ChatHeaderConfig? {
        return when (chatMessage) {
            is HumanAgentChatMessage ->
                ChatHeaderConfig(
                    chatMessage.agentName,
                    style.chatHumanAgentMessageBubbleBorderColor,
                    chatMessage.agentAvatarUrl,
                    R.drawable.ujet_agent_sample,
                )
            is HumanAgentPhotoChatMessage ->
                ChatHeaderConfig(
                    chatMessage.agentName,
                    style.chatHumanAgentMessageBubbleBorderColor,
                    chatMessage.agentAvatarUrl,
                    R.drawable.ujet_agent_sample,
                )
            is HumanAgentDocumentChatMessage ->
                ChatHeaderConfig(
                    chatMessage.agentName,
                    style.chatHumanAgentMessageBubbleBorderColor,
                    chatMessage.agentAvatarUrl,
                    R.drawable.ujet_agent_sample,
                )
            is HumanAgentVideoChatMessage ->
                ChatHeaderConfig(
                    chatMessage.agentName,
                    style.chatHumanAgentMessageBubbleBorderColor,
                    chatMessage.agentAvatarUrl,
                    R.drawable.ujet_agent_sample,
                )
            is VirtualAgentChatMessage ->
                ChatHeaderConfig(
                    chatMessage.agentName,
                    style.colorPrimary,
                    chatMessage.agentAvatarUrl,
                    R.drawable.ujet_virtual_agent_default,
                )
            is VirtualAgentPhotoChatMessage ->
                ChatHeaderConfig(
                    chatMessage.agentName,
                    style.colorPrimary,
                    chatMessage.agentAvatarUrl,
                    R.drawable.ujet_virtual_agent_default,
                )
            is VirtualAgentDocumentChatMessage ->
                ChatHeaderConfig(
                    chatMessage.agentName,
                    style.colorPrimary,
                    chatMessage.agentAvatarUrl,
                    R.drawable.ujet_virtual_agent_default,
                )
            is VirtualAgentVideoChatMessage ->
                ChatHeaderConfig(
                    chatMessage.agentName,
                    style.colorPrimary,
                    chatMessage.agentAvatarUrl,
                    R.drawable.ujet_virtual_agent_default,
                )
            is GreetingChatMessage ->
                ChatHeaderConfig(
                    null,
                    style.chatHumanAgentMessageBubbleBorderColor,
                    null,
                    R.drawable.ujet_agent_sample,
                )
            else -> {
                Logger.warning("Invalid message passed into getHeaderConf(): $chatMessage")
                null
            }
        }
    }

    /**
     * Opens a local file in another app through a FileProvider content URI with read permission
     * granted. The authority is the package name plus a fixed suffix and must match a provider
     * declared for this app; otherwise getUriForFile throws and the outer catch logs it.
     */
    fun openFile(file: File) {
        try {
            val authority = String.format("%s.ujet.fileprovider", context.packageName)
            val fileUri = FileProvider.getUriForFile(context, authority, file)
            // The extension is lowercased before the lookup, so report.PDF looks up pdf. An
            // unknown or missing extension gives a null type, and the intent then carries only the
            // URI.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT))
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(fileUri, mimeType)
            // Assigning flags replaces any other flags on the intent, leaving only the read grant.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Checking for a handler first means the user sees a toast instead of an
            // ActivityNotFoundException when no app can view this type.
            val componentName = intent.resolveActivity(context.packageManager)
            try {
                if (componentName != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(
                        context,
                        "Can't open file",
                        Toast.LENGTH_LONG
                    ).show()
                    Logger.warning("No app found to open the file")
                }
            } catch (exception: Exception) {
                // Failures from starting the activity are only logged here; the user sees nothing.
                Logger.error(exception, exception.message)
            }
        } catch (exception: Exception) {
            Logger.error(exception, exception.message)
        }
    }

    /**
     * With no remote URL, the cached copy is used: audio goes to the in-app preview screen and
     * everything else goes to openFile. With a URL, the system is asked to view it. Every
     * exception is caught and logged, including the one startActivity throws when no app handles
     * the URL.
     */
    fun openMedia(file: MediaFile) {
        try {
            if (file.url.isNullOrEmpty()) {

                val cachedFilePath = file.cacheFilePath

                // Example: url is empty and cacheFilePath is null, so nothing opens and only a
                // debug line is logged.
                if (cachedFilePath == null) {
                    Logger.debug("Document file is empty so could not open it")
                    return
                }

                val fileToOpen = File(cachedFilePath)


                if (file.type == MediaFile.Type.Audio) {
                    val intent = Intent(context, UjetMediaPreviewActivity::class.java)
                    // The preview activity receives the path as a plain string extra under the key
                    // audio, not as a URI.
                    intent.putExtra("audio", cachedFilePath)
                    context.startActivity(intent)
                }
                else {
                    openFile(fileToOpen)
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(file.url))
                context.startActivity(intent)
            }
        }
        catch (exception: Exception) {
            Logger.error(exception, exception.message)
        }
    }

    /**
     * Shows the resend button and error text when the message has already failed, or when it is
     * still Sending while the interactor reports false for connected; in that second case the
     * status is first rewritten to Failed. Every other status hides both views, which resets views
     * left visible by an earlier bind.
     */
    fun bindResendButton(
        chatMessage: SendableChatMessage,
        resendButton: ImageButton,
        errorMessageView: TextView
    ) {
            // If item in chat was failed previously, we display Resend button
            if (chatMessage.messageStatus != ChatMessageStatus.Failed) {
                // A null isConnected() counts as connected here, so a Sending message keeps the
                // views hidden. Example: status Sending with isConnected() false makes both sides
                // of the or false, and control falls through to the failed branch.
                if ((chatMessage.messageStatus != ChatMessageStatus.Sending) || (interactor.isConnected() != false)) {
                    resendButton.visibility = View.GONE
                    errorMessageView.visibility = View.GONE
                    return
                }
            }

        // Once Failed is written into the message, later binds of the same message go straight to
        // the failed branch, even after reconnecting.
        chatMessage.messageStatus = ChatMessageStatus.Failed

            resendButton.visibility = View.VISIBLE
            UjetViewStyler.overrideTypeface(style, errorMessageView)
            errorMessageView.visibility = View.VISIBLE
            resendButton.setImageResource(R.drawable.ujet_ic_resend)
            // The listener captures this message and these two views; each bind that reaches this
            // point replaces it.
            resendButton.setOnClickListener {
                onResendClicked(
                    resendButton,
                    errorMessageView,
                    chatMessage
                )
            }
    }


    /**
     * Does nothing unless an item click listener exists and isConnected() is exactly true, so a
     * null or false value leaves the button showing. Otherwise it hides both views and marks the
     * message Resent before handing it to onMessageRetry. A rebind during the retry then takes the
     * hidden path in bindResendButton.
     */
    private fun onResendClicked(
        resendBtn: ImageButton,
        errorMsgTxtView: TextView,
        chatMessage: SendableChatMessage
    ) {
        val itemListener = interactor.getItemClickListener() ?: return
        if (interactor.isConnected() != true) return

        resendBtn.visibility = View.GONE
        errorMsgTxtView.visibility = View.GONE
        chatMessage.messageStatus =
            ChatMessageStatus.Resent

        itemListener.onMessageRetry(chatMessage)
    }

    /**
     * Shows the timestamp text formatted by bindTimestamp, or hides it with GONE so it takes no
     * space; the accessibility update runs in both cases.
     */
    fun updateTimestamp(view: View, message: ChatMessage, show: Boolean) {
        val timestamp = view.findViewById<TextView>(R.id.timestamp)
        if (show) {
            timestamp.visibility = View.VISIBLE
            bindTimestamp(timestamp, message.timestamp)
        } else {
            timestamp.visibility = View.GONE
        }
        AccessibilityUtil.updateAccessibilityAction(timestamp, true, null)
    }

    /**
     * Sets the style, size and visibility of the end-user avatar from the configured consumer
     * bubble style and the hasSameSender flag. Both views start VISIBLE with the default border
     * and background. Later steps override them, so the order of the visibility writes below
     * decides the result.
     */
    fun updateEndUserAvatar(view: View, hasSameSender: Boolean) {
        val userAvatarBackground = view.findViewById<View>(R.id.end_user_avatar_background)
        val userAvatar = view.findViewById<ImageView>(R.id.end_user_avatar)

        val consumerMsgBubbleStyle =
            configuration.stylesOptions?.chatStyles?.consumerMessageBubbles

        userAvatarBackground.visibility = View.VISIBLE
        userAvatar.visibility = View.VISIBLE
        UjetViewStyler.applyAvatarBorderColor(
            style,
            style.chatHumanAgentMessageBubbleBorderColor,
            userAvatarBackground
        )

        UjetViewStyler.applyAvatarBackgroundColor(
            style,
            userAvatar
        )

        // A non-empty configured border color is applied after the default, so it takes
        // precedence.
        if (!TextUtils.isEmpty(consumerMsgBubbleStyle?.border?.color)) {
            StyleUtil.applyAvatarBorderColor(
                    style,
                    consumerMsgBubbleStyle?.border?.color,
                    userAvatarBackground);
        }

        // Consumer Avatar is tied with an icon attribute. If no icon is specified, hide the default avatar
        val avatarResourceId = StyleUtil.getDrawableResIdByName(context,consumerMsgBubbleStyle?.icon?.icon)
        // A non-zero id means the configured icon name resolved to a drawable, which replaces the
        // avatar image; zero hides both views.
        if (avatarResourceId != 0) {
            val consumerAvatar = view.findViewById<ImageView>(R.id.end_user_avatar)
            consumerAvatar.setImageResource(avatarResourceId)

            val messageContainer = view.findViewById<LinearLayout>(R.id.message_container)
            if (messageContainer != null) {
                // These fresh WRAP_CONTENT params replace whatever the container had, keeping only
                // an end margin of half the avatar size dimension.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd =
                            getDimensionSize(co.lorbemex.android.ui.R.dimen.ujet_chat_message_avatar_size_half).toInt()
                messageContainer.setLayoutParams(layoutParams)
            }

        } else {

            val userAvatarBackground = view.findViewById<View>(R.id.end_user_avatar_background)
            val userAvatar = view.findViewById<ImageView>(R.id.end_user_avatar)

            userAvatarBackground.visibility = View.GONE
            userAvatar.visibility = View.GONE
        }

       // With a configured icon size in dp, the avatar background gets that width in pixels and a
       // height chosen by getValueOrDefault from hasSameSender, the size and zero.
       if(consumerMsgBubbleStyle != null) {
           val rounded = consumerMsgBubbleStyle.icon
                   rounded?.size?.let {
                   val size = style.dpToPx(it.toFloat()).toInt()
                   val params = userAvatarBackground.layoutParams
                   params.width = size
                   params.height = params.getValueOrDefault(hasSameSender, size, 0)
                   userAvatarBackground.layoutParams = params
               }
       }
       // A configured visible of false hides both views. Otherwise, when hasSameSender is false,
       // they become GONE with no icon or INVISIBLE with one, which keeps the space. When
       // hasSameSender is true the earlier writes stand: VISIBLE with an icon, GONE without.
       if (consumerMsgBubbleStyle?.icon?.visible == false) {
           userAvatarBackground.visibility = View.GONE
           userAvatar.visibility = View.GONE
       }
        else
       {
           if (!hasSameSender) {
               if(avatarResourceId == 0) {
                   userAvatarBackground.visibility = View.GONE
                   userAvatar.visibility = View.GONE
               }
               else {
                   userAvatarBackground.visibility = View.INVISIBLE
                   userAvatar.visibility = View.INVISIBLE
               }
           }
       }
}

    /**
     * Lays out the agent avatar against the message, document or photo view using the configured
     * agent bubble style, then sets visibility and padding and finally updates the name. The
     * message must be a type that getHeaderConfig maps, because a null header throws at the !!
     * below. Most child views are looked up as nullable, so rows lacking some of them are handled.
     */
    fun updateAgentAvatar(
        view: View,
        chatMessage: ChatMessage,
        hasSameSender: Boolean,
        hasSameGroup: Boolean
    ) {
        val headerConfig: ChatHeaderConfig = getHeaderConfig(chatMessage)!!
        val avatarBackground = view.findViewById<View>(R.id.agent_avatar_background)
        val avatar = view.findViewById<ImageView>(R.id.agent_avatar)
        val messageText = view.findViewById<MarkdownTextView>(R.id.message)
        val docContainer = view.findViewById<View>(R.id.document_container)
        val photoImageView = view.findViewById<View>(R.id.photo_image_view)
        val agentMessageBubbleStyle =
            configuration.stylesOptions?.chatStyles?.agentMessageBubbles

        // Greeting rows keep the avatar's space but do not show it.
        val display: Int = if (chatMessage is GreetingChatMessage) View.INVISIBLE else View.VISIBLE

        if (avatarBackground != null) {
            avatarBackground.visibility = display
            UjetViewStyler.applyAvatarBorderColor(
                style,
                headerConfig.avatarBorderColor,
                avatarBackground
            )
        }

        if (avatar != null) {
            avatar.visibility = display
            UjetViewStyler.applyAvatarBackgroundColor(style, avatar)
            avatar.loadOrSetDefault(
                headerConfig.avatarUrl,
                headerConfig.defaultAvatarDrawable,
                style.colorPrimary
            )
        }

        if (!TextUtils.isEmpty(agentMessageBubbleStyle?.border?.color) && avatarBackground != null) {
            StyleUtil.applyAvatarBorderColor(
                style, agentMessageBubbleStyle?.border?.color,
                avatarBackground
            )
        }

        // The avatar margin is the configured border width plus 2dp in pixels; it is added only to
        // the document and photo top margins.
        val borderWidth = agentMessageBubbleStyle?.border?.width ?: 0
        // top is true only when the configured icon position equals left, ignoring case; a missing
        // position gives false.
        val top = agentMessageBubbleStyle?.icon?.position
            ?.lowercase(Locale.ROOT) == "LEFT".lowercase(
            Locale.ROOT
        )
        val defaultMsgPadding =
            getDimensionSize(co.lorbemex.android.ui.R.dimen.ujet_chat_message_padding)
        val avatarMargin = borderWidth + style.dpToPx(2f).toInt()
        // Runs only when a size is configured and visible is exactly true. Example: size 40 makes
        // the avatar 40dp wide, takes its height from getValueOrDefault on hasSameGroup, and sets
        // margin to 20dp in pixels.
        if (agentMessageBubbleStyle?.icon?.size != null && agentMessageBubbleStyle.icon?.visible == true) {
            agentMessageBubbleStyle.icon?.size?.let {
                val size = style.dpToPx(it.toFloat()).toInt()

                val layoutHeight = getValueOrDefault(hasSameGroup, size, 0)


                val margin = style.dpToPx(it / 2f).toInt()

                // Set the layoutparams for the profile icon to have the correct size.
                var profileParams: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(size, layoutHeight)
                // The avatar is aligned to the top of the first view present among message, photo
                // and document, checked in that order.
                var refId = 0

                if (messageText != null) {
                    refId = R.id.message
                } else {
                    if (photoImageView != null) {
                        refId = R.id.photo_image_view
                    } else if (docContainer != null) {
                        refId = R.id.document_container
                    }
                }
                profileParams.addRule(RelativeLayout.ALIGN_TOP, refId)
                // The negative top margin of half the avatar size lifts the avatar so it overlaps
                // the top edge of its anchor by half its size.
                profileParams.topMargin = -margin

                if (avatarBackground != null) {
                    avatarBackground.layoutParams = profileParams
                }

                // Set the layoutparams for the Containing message view to
                // Have the correct anchor and padding
                val textParam =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                textParam.topMargin = 0
                // The text is placed below the agent name and indented by the same half-size
                // margin.
                textParam.marginStart = margin
                textParam.addRule(RelativeLayout.BELOW, R.id.agent_name)

                if (messageText != null) {
                    messageText.layoutParams = textParam
                }

                val docParam =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                // Documents and photos sit lower by the avatar margin plus half the icon size.
                // Example: border 2px, 2dp converting to 4px, and margin 40px give a top margin of
                // 46px.
                docParam.topMargin = avatarMargin + margin
                docParam.marginStart = margin

                if (docContainer != null) {
                    docContainer.layoutParams = docParam
                }

                if (photoImageView != null) {
                    val imageParam = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    imageParam.topMargin = docParam.topMargin
                    imageParam.marginStart = margin
                    // The photo stretches to the parent width but keeps 120dp clear at its end.
                    imageParam.marginEnd = style.dpToPx(120f).toInt()
                    photoImageView.layoutParams = imageParam
                }

                // The text's start padding is the half-size margin, unless top is set, in which
                // case the default padding is used.
                if (messageText != null) {
                    messageText.setPaddingRelative(
                        if (top) defaultMsgPadding else margin, defaultMsgPadding, defaultMsgPadding, defaultMsgPadding
                    )
                }
            }
        }
        // When the icon position is left, these params replace the ones set above. The avatar,
        // sized from the configured icon or 20dp, sits at a fixed top margin, and the name, text,
        // document and photo are placed to its end.
        if (top) {
            val nameView = view.findViewById<TextView>(R.id.agent_name)

            val sizeDp = style.dpToPx(agentMessageBubbleStyle?.icon?.size?.toFloat() ?: 20F).toInt()

            var profileParams = RelativeLayout.LayoutParams(
                sizeDp,
                getValueOrDefault(hasSameGroup, sizeDp, 0)
            )

            // The top margin is the full avatar size dimension in pixels, which pushes the avatar
            // down past the name row.
            profileParams.topMargin = context.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_chat_message_avatar_size)

            if (avatarBackground != null) {
                avatarBackground.layoutParams = profileParams
            }

            val nameParam =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

            nameParam.addRule(RelativeLayout.END_OF, R.id.agent_avatar_background)
            nameParam.marginStart =
                getDimensionSize(co.lorbemex.android.ui.R.dimen.ujet_chat_message_avatar_size_half).toInt()

            nameView.layoutParams = nameParam

            val textParam =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

            // The same params object is assigned to both the message and document views below, so
            // a later change to it affects both.
            textParam.addRule(RelativeLayout.END_OF, R.id.agent_avatar_background)
            textParam.addRule(RelativeLayout.BELOW, R.id.agent_name)
            textParam.marginStart = getDimensionSize(co.lorbemex.android.ui.R.dimen.ujet_chat_message_avatar_size_half)

            if (messageText != null) {
                messageText.layoutParams = textParam
            }
            if (docContainer != null) {
                docContainer.layoutParams = textParam
            }

            if (photoImageView != null) {
                val imageParam = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

                imageParam.addRule(RelativeLayout.END_OF, R.id.agent_avatar_background)
                imageParam.addRule(RelativeLayout.BELOW, R.id.agent_name)
                imageParam.marginStart = getDimensionSize(co.lorbemex.android.ui.R.dimen.ujet_chat_message_avatar_size_half)
                imageParam.marginEnd = style.dpToPx(120f).toInt()
                photoImageView.layoutParams = imageParam
            }
        }

        // A configured visible of false hides both views. Otherwise, a hasSameGroup of false makes
        // them INVISIBLE, keeping their space, and a hasSameGroup of true leaves the display value
        // chosen above.
        if (agentMessageBubbleStyle?.icon?.visible == false) {
            avatarBackground?.visibility = View.GONE
            avatar?.visibility = View.GONE
        } else if (!hasSameGroup) {
            avatarBackground?.visibility = View.INVISIBLE
            avatar?.visibility = View.INVISIBLE
        }

        // Each padding side is raised to at least the default while larger values set above are
        // kept. Example: with a default of 12px, a start of 20px stays 20 and a top of 0 rises to
        // 12.
        if (messageText != null) {
            messageText.setPaddingRelative(
                Math.max(defaultMsgPadding, messageText.paddingStart),
                Math.max(defaultMsgPadding, messageText.paddingTop),
                Math.max(defaultMsgPadding, messageText.paddingEnd),
                Math.max(defaultMsgPadding, messageText.paddingBottom)
            )
        }


        // Update agent name based on group
        updateAgentName(view, headerConfig.agentName, hasSameGroup, hasSameSender)
    }

    /**
     * Shows the styled name when hasSameGroup and hasSameSender are both true. It uses INVISIBLE,
     * keeping the space, when only hasSameGroup is true, and GONE when hasSameGroup is false. A
     * null name still leaves the view visible with empty text. Layouts without the name view are
     * skipped.
     */
    fun updateAgentName(
        view: View,
        agentName: String?,
        hasSameGroup: Boolean,
        hasSameSender: Boolean
    ) {
        val agentNameText = view.findViewById<TextView>(R.id.agent_name)
        if (agentNameText != null) {
            val firstInGroup = hasSameGroup

            if (firstInGroup) {
                if (hasSameSender) {
                    UjetViewStyler.styleSecondaryText(
                        style,
                        agentNameText
                    )
                    UjetViewStyler.overrideTypeface(
                        style,
                        agentNameText
                    )
                    agentNameText.text = agentName
                    agentNameText.visibility = View.VISIBLE
                } else {
                    agentNameText.visibility = View.INVISIBLE
                }
            } else {
                agentNameText.visibility = View.GONE
            }
        }
    }

    /**
     * Formats the time with the locale resolved from the text view's own context, then applies
     * tertiary text style and typeface. The configured timestamp font override runs last, so the
     * two styler calls cannot overwrite what it sets; a null font from configuration is passed on
     * as is.
     */
    fun bindTimestamp(timeStampText: TextView, timestamp: Date) {
        val font: FontStyle? = configuration.stylesOptions?.chatStyles?.timeStamps?.font

        val locale = LocaleUtil.getLocale(timeStampText.context)
        timeStampText.text = TimeUtil.formatTime(timestamp, locale)
        UjetViewStyler.styleTertiaryText(style, timeStampText)
        UjetViewStyler.overrideTypeface(style, timeStampText)

        // Update font style override
        StyleUtil.updateFontStyle(context,timeStampText, font, style);
    }

    companion object

}
