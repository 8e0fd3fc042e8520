/*
 * Builds the chat screen's views, owns the ChatPresenter and connects both to the running
 * UjetChatService. The presenter is created in onCreate with an interactor that forwards to
 * whichever service is bound, and onCreateView then builds the adapter, list, input bar, sheets
 * and web form. The binding is made in onResume and released in onStop. Each connection makes the
 * service the presenter's listener, hands the service's message manager to the adapter as its data
 * source, and resumes the chat. The ChatContract.View methods mostly toggle the progress bar and
 * status text, show snackbars and dialogs, or forward to the input bar and the sheets.
 */
package co.lorbemex.android.app.chat

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.data.ChatMessageDataSource
import co.lorbemex.android.app.chat.view.ChatActionsMenuView
import co.lorbemex.android.app.chat.view.ChatOptionsMenuView
import co.lorbemex.android.app.chat.viewholders.ChatEndedMessageViewHolder
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.survey.UjetSurveyActivity
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.GetMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.commons.domain.chat.ContentCardButton
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.domain.chat.message.QuickReplyButton
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyChatMessage
import co.lorbemex.android.commons.domain.chat.message.WebFormChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.UjetBinder
import co.lorbemex.android.service.UjetChatService
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification
import co.lorbemex.android.ui.widgets.ChatInputBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

/**
 * The chat screen that UjetChatActivity hosts: the message list, the input bar, the action and
 * option sheets and the web form sheet. It binds to UjetChatService while started; the presenter
 * drives it through ChatContract.View, and the helpers of this package (ChatFragment* listeners,
 * WebFormBottomSheetCallback, PostSessionOptInBannerAnimationListener ...) read its fields.
 */
class ChatFragment : BaseFragment(), ChatContract.View, ChatAdapter.ChatItemClickListener,
    ServiceConnection {

    /**
     * Set only in onServiceConnected and cleared on disconnect or unbind. Every interactor call
     * reads it, so while it is null those calls do nothing or return false.
     */
    internal var chatService: UjetChatService? = null
    /**
     * Stays null when onCreate finds no activity, and then every presenter call made through it is
     * skipped.
     */
    internal var chatPresenterRef: ChatPresenter? = null
    internal var chatAdapter: ChatAdapter? = null
    internal var messageRecyclerView: RecyclerView? = null
    internal var chatInputBar: ChatInputBarLayout? = null
    internal var chatOptionsMenuView: ChatOptionsMenuView? = null
    internal var chatActionsMenuView: ChatActionsMenuView? = null
    internal var bottomSheetContainer: CoordinatorLayout? = null
    /**
     * Given to BottomSheetUtil.show for both the actions sheet and the options sheet, so the input
     * bar loses focus while either sheet is up and gets it back when the sheet is dismissed.
     */
    internal val bottomSheetListener = object : BottomSheetUtil.BottomSheetListener {
        override fun onShow() {
            chatInputBar?.setFocus(false)
        }

        override fun onDismiss() {
            chatInputBar?.setFocus(true)
        }
    }

    internal var webFormBottomSheet: View? = null
    internal var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    internal var bottomSheetMarginPx = 0f
    internal var bottomSheetExpandedByUser = false
    /**
     * Starts at 0, so computeBottomSheetPeekHeight returns 0 until something assigns it.
     */
    internal var headerContainerHeight = 0
    internal var postSessionOptInBanner: View? = null
    internal var postSessionOptInVisible = false

    internal var paused = false
    internal var endChatRequested = false
    internal var suppressScroll = false
    internal var suppressAutoScroll = false
    internal var pendingEscalationCheck = false
    /**
     * Read by the menuCallback each time the activity's menu is invalidated. setMenuState and
     * invalidateOptionsMenu write it.
     */
    internal var menuItemsVisible = false
    internal var menuItemsEnabled = true
    internal var pendingDownloadAttachmentUpdate = false
    /**
     * Position of the row whose transcript or attachment action is running. setActionsVisibility
     * uses it to find that row's ChatEndedMessageViewHolder.
     */
    internal var mediaAdapterPosition = RecyclerView.NO_POSITION
    internal var mediaType: String? = null
    internal var mediaDownloadSucceeded = false

    /**
     * Reads the singleton on every access instead of keeping a copy.
     */
    internal val configuration: Configuration
        get() = Configuration.getInstance()

    private var progressBar: ProgressBar? = null
    private var statusText: TextView? = null
    private var webFormView: WebView? = null
    /**
     * Records what bindService returned. It stops onResume from binding twice and makes
     * unbindChatService unbind only what was bound.
     */
    private var isBound = false
    /**
     * The bound service's message manager, as handed over by showDataSource.
     * updateQuickReplyButtons and resetChat read it.
     */
    private var dataSource: ChatMessageDataSource? = null

    /**
     * Runs before any view exists. Kotlin runs property initializers at construction, so
     * chatServiceInteractor is already set here even though it is declared further down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        chatPresenterRef = ChatPresenter(
            this,
            Injection.provideUjetContext(activity),
            BiometricsVerification(activity, this),
            LocalRepository.getInstance(activity, Configuration.getInstance())!!,
            chatServiceInteractor,
            Injection.provideUseCaseHandler(),
            GetCompany(Injection.provideCompanyRepository(activity)),
            GetMenu(Injection.provideMenuRepository(activity), Injection.provideLanguageChooser(activity)),
            GetSelectedMenuId(Injection.provideMenuRepository(activity)),
            Injection.provideApiManager(activity),
            Configuration.getInstance()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.ujet_fragment_chat, container, false)
        val activity = requireActivity()
        bottomSheetContainer = view.findViewById(R.id.ujet_chat_container)
        progressBar = view.findViewById(R.id.ujet_chat_progress)
        statusText = view.findViewById(R.id.ujet_chat_status_text)
        postSessionOptInBanner = view.findViewById(R.id.ujet_chat_post_session_banner)

        // The adapter gets its click listener and data observer before the list attaches it, so
        // the first layout already reports to both.
        val adapter = ChatAdapter(activity, ujetStyle, viewLifecycleOwner)
        adapter.itemClickListener = this
        adapter.registerAdapterDataObserver(ChatFragmentAdapterObserver(this))
        chatAdapter = adapter
        messageRecyclerView = view.findViewById<RecyclerView>(R.id.ujet_chat_messages).also {
            // With stackFromEnd, items fill from the bottom, so a short chat sits next to the
            // input bar.
            it.layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
            it.adapter = adapter
            it.addOnScrollListener(ChatFragmentScrollListener(this))
        }

        val inputBar = view.findViewById<ChatInputBarLayout>(R.id.ujet_chat_input_bar)
        inputBar.init(
            ujetStyle,
            ChatFragmentInputBarListener(this, inputBar),
            configuration.hideMediaAttachmentInChat,
            configuration.stylesOptions,
            getString(R.string.ujet_chat_notification_va_escalation)
        )
        chatInputBar = inputBar
        chatActionsMenuView = ChatActionsMenuView(
            activity, ujetStyle, configuration.stylesOptions,
            configuration.hideMediaAttachmentInChat, ChatFragmentChatActionsMenuListener(this)
        )
        chatOptionsMenuView = ChatOptionsMenuView(
            activity, !configuration.blockChatTerminationByEndUser, null, ujetStyle,
            ChatFragmentChatOptionsMenuListener(this)
        )
        // The chat's menu in the bar, as the loading screen before the chat shows it: its options item, shown and
        // enabled as the chat's menu state says, opens the options sheet; exit closes the screen
        registerNavigationBarMenu(R.menu.ujet_menu_chat, itemSelectedCallback = { itemId ->
            when (itemId) {
                // Returning true marks the item as handled after the sheet has been opened.
                R.id.ujet_menu_item_chat_options -> true.also { showOptionsMenu() }
                R.id.ujet_menu_item_exit -> true.also { activity.finish() }
                else -> false
            }
        }, menuCallback = { menu ->
            menu.findItem(R.id.ujet_menu_item_chat_options)?.apply {
                isVisible = menuItemsVisible
                isEnabled = menuItemsEnabled
            }
        })

        val webFormSheet = view.findViewById<View>(R.id.ujet_chat_web_form_sheet)
        webFormBottomSheet = webFormSheet
        webFormView = view.findViewById(R.id.ujet_chat_web_form)
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet is a direct
        // child of a CoordinatorLayout with a BottomSheetBehavior in its layout params.
        bottomSheetBehavior = BottomSheetBehavior.from(webFormSheet).also {
            it.addBottomSheetCallback(
                WebFormBottomSheetCallback(view.findViewById(R.id.ujet_chat_web_form_header), this, activity)
            )
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        paused = false
        val context = context ?: return
        if (!isBound) {
            // With flags 0 the system does not create the service. The connection arrives only
            // once the service is running, for example after startChat's startService.
            isBound = context.bindService(Intent(context, UjetChatService::class.java), this, 0)
        }
    }

    override fun onPause() {
        // Set before super so anything reacting to the pause already sees the flag.
        paused = true
        super.onPause()
    }

    override fun onStop() {
        chatInputBar?.onStop()
        // Pairs with the bind in onResume. A pause without a stop keeps the service bound.
        unbindChatService()
        super.onStop()
    }

    override fun onDestroyView() {
        chatInputBar?.clearResources()
        // Detaching lets the list release the adapter's view holders together with the destroyed
        // view.
        messageRecyclerView?.adapter = null
        super.onDestroyView()
    }

    private fun unbindChatService() {
        // Both listeners are cleared before unbinding so the service and the data source stop
        // calling into the adapter and presenter once the screen stops.
        dataSource?.setListener(null)
        chatService?.chatListener = null
        chatService = null
        if (isBound) {
            isBound = false
            try {
                // unbindService throws IllegalArgumentException when the connection is not
                // registered. That case is only logged.
                context?.unbindService(this)
            } catch (e: RuntimeException) {
                Logger.debug("Skip unbind chat service")
            }
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Returns without touching any state when the binder is not a UjetBinder, its service
        // reference is gone, or the service is not a UjetChatService.
        val chatService = (service as? UjetBinder)?.service?.get() as? UjetChatService ?: return
        // The field is set before resumeChat, so anything resumeChat does through the interactor
        // already sees the bound service.
        this.chatService = chatService
        chatService.chatListener = chatPresenterRef
        // The chat's messages, as the service keeps them, are the list's
        showDataSource(chatService.chatMessageManager)
        chatPresenterRef?.resumeChat()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only the reference is cleared. isBound stays true, because the binding is still
        // registered and onStop must still unbind it. A later reconnection comes back through
        // onServiceConnected.
        chatService = null
    }

    /**
     * The presenter reaches the bound service through this interactor. The service holds no
     * counterpart of the draft, customer-name and read-marker calls, so those only log;
     * with no service bound, every call is dropped.
     */
    private val chatServiceInteractor: ChatServiceInteractor = object : ChatServiceInteractor {
        // Null when no service is bound, it has no chat manager, or no chat exists yet.
        override val chatId: String?
            get() = chatService?.chatManager?.chat?.id?.toString()

        override fun sendChatMessage(sendableMessage: SendableChatMessage?): Boolean {
            // A true result means the message went to the service, not that it was delivered.
            val service = chatService ?: return false
            sendableMessage ?: return false
            service.sendMessage(sendableMessage)
            return true
        }

        // Called to send the end user's typed text (the input's send, a stored input replayed).
        override fun isMessageSendable(text: String): Boolean {
            val service = chatService
            // Blank text such as three spaces returns false and sends nothing.
            if (text.isBlank() || service == null) return false
            // The local id comes from incrementAndGet: a counter at 4 gives the pending message id
            // 5 and leaves the counter at 5.
            service.sendMessage(EndUserChatMessage.createPending(service.chatLocalIdGenerator.counter.incrementAndGet(), Date(), text))
            return true
        }

        override fun sendTextMessage(text: String) {
            Logger.debug("Chat text message: ${text.length} characters")
        }

        override fun startChat() {
            val context = context ?: return
            // A started service lets the flag-0 binding made in onResume connect.
            context.startService(Intent(context, UjetChatService::class.java))
        }

        // Called when the end user stops typing (TypingStoppedTask, an emptied input), not to end the chat.
        override fun endChat() {
            chatService?.chatTransport?.onTypingStopped()
        }

        override val isConnected: Boolean
            get() = chatService != null

        override fun retryConnection() {
            startChat()
        }

        // Called when the end user types (a non-empty input).
        override fun clearHistory() {
            chatService?.chatTransport?.onTypingStarted()
        }

        override fun markMessageRead(lastDisplayPosition: Int) {
            Logger.debug("Chat read up to $lastDisplayPosition")
        }

        // Called where the chat ends (the end user's end, a finished chat to rate, a deflection to e-mail): ends the
        // chat on the server; answers whether there was a chat to end.
        override fun isChatActive() = chatService?.chatManager?.chat?.also { chatService?.endChat() } != null

        override fun setDraftMessage(draftMessage: String) {
            Logger.debug("Chat draft message: ${draftMessage.length} characters")
        }

        override fun setCustomerName(customerName: String) {
            Logger.debug("Chat input changed")
        }
    }

    internal fun updateQuickReplyButtons() {
        val source = dataSource
        // Passes the newest message, or null when the source is missing or empty. With 3 messages
        // it reads index 2.
        val lastMessage = if (source != null && source.count > 0) source.getMessageAt(source.count - 1) else null
        chatInputBar?.updateQuickReplyButtons(lastMessage, chatMessageRecyclerView = messageRecyclerView)
    }

    /**
     * Unlike setMenuState, this leaves menuItemsEnabled as it is.
     */
    internal fun invalidateOptionsMenu(visible: Boolean) {
        menuItemsVisible = visible
        activity?.invalidateOptionsMenu()
    }

    internal fun computeBottomSheetPeekHeight(): Int = headerContainerHeight

    internal fun downloadTranscript(isButton: Boolean, position: Int) {
        val context = context ?: return
        // Stored before the request so setActionsVisibility can find the row when the presenter
        // reports progress or an error.
        mediaAdapterPosition = position
        // The download's folder: the SDK names the transcript's file in it (ApiRunnerProcessProcessor1)
        chatPresenterRef?.initiateTranscriptPdf(context.cacheDir, isButton)
    }

    internal fun showEscalationDialog() {
        val context = context ?: return
        showDialog(context.getString(R.string.ujet_chat_notification_va_escalation), null, context.getString(R.string.ujet_common_ok))
    }

    /**
     * Relays the web form's window messages to the app: an answer from the form stops the
     * presenter's form timeout.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    internal fun injectPostMessageScript(view: WebView?) {
        view ?: return
        view.evaluateJavascript(
            "window.addEventListener('message', function(e) { UjetWebForm.postMessage(JSON.stringify(e.data)); });",
            null
        )
    }

    private inner class WebFormBridge {
        @JavascriptInterface
        fun postMessage(message: String?) {
            Logger.debug("Web form message: $message")
            chatPresenterRef?.cancelWebFormTimeout()
        }
    }

    internal fun loadWebForm(url: String) {
        val webView = webFormView ?: return
        @SuppressLint("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(WebFormBridge(), "UjetWebForm")
        webView.webViewClient = WebFormWebViewClient(this)
        webView.loadUrl(url)
        webFormBottomSheet?.visibility = View.VISIBLE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Set true when the sheet opens, then handed to resetBottomSheetExpandedByUser in a
        // coroutine tied to the view's lifecycle. That coroutine is cancelled if the view is
        // destroyed first.
        bottomSheetExpandedByUser = true
        viewLifecycleOwner.lifecycleScope.launch { resetBottomSheetExpandedByUser() }
    }

    // ChatAdapter.ChatItemClickListener

    override fun onQuickReplyClick(message: VirtualAgentQuickReplyChatMessage, button: QuickReplyButton) {
        // The button's title is sent as the end user's own text, and a false result (blank title
        // or no service) is ignored.
        chatServiceInteractor.isMessageSendable(button.title)
    }

    override fun onWebFormClick(message: WebFormChatMessage, position: Int) {
        message.webForm?.let { chatPresenterRef?.handleWebFormMessage(it) }
    }

    override fun onMessageClick(message: ChatMessage?, position: Int) {
        message ?: return
        mediaAdapterPosition = position
        // Always opens the message's first attachment, at index 0.
        chatPresenterRef?.openMessageAttachment(message, 0)
    }

    override fun onAttachmentClick(attachments: ArrayList<*>, position: Int, curUrl: String) {
        // Only curUrl is used; the attachment list and position are ignored.
        openLink(curUrl)
    }

    override fun onMessageRetry(message: SendableChatMessage) {
        // Resends the same message object. It is dropped when no service is bound.
        chatServiceInteractor.sendChatMessage(message)
    }

    override fun onRetryAll() {
        chatServiceInteractor.retryConnection()
    }

    override fun onChatEnded() {
        chatPresenterRef?.onChatEnded()
    }

    override fun onContentCardClick(contentCard: ContentCard) {
        contentCard.link?.let { openLink(it) }
    }

    override fun onContentCardButtonClick(button: ContentCardButton, contentCard: ContentCard, position: Int) {
        button.link?.let { openLink(it) }
    }

    override fun onHeaderClick(position: Int) {
        // A header click counts as a button-started download.
        downloadTranscript(true, position)
    }

    // ChatContract.View

    override fun isActive(): Boolean = isAdded && !isDetached && activity != null

    override fun setRefreshing(refresh: Boolean) {
        setProgressVisible(refresh)
    }

    override fun showMessageRes(text: Int) {
        showSnackbar(getString(text))
    }

    override fun showToast(text: String?) {
        val context = context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {
        setProgressVisible(false)
    }

    override fun showLoading() {
        setProgressVisible(true)
    }

    override fun showOfflineState() {
        setOnlineStatus(false, null)
    }

    override fun showNoNetwork() {
        showSnackbar(getString(R.string.ujet_error_connectivity_issue))
    }

    override fun hideKeyboard() {
        val context = context ?: return
        chatInputBar?.hideKeyboard(context)
    }

    override fun showSnackbar(text: String) {
        val view = view ?: return
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    override fun clearInput() {
        chatInputBar?.setHint(null)
    }

    /**
     * Always null; the input bar holds the text.
     */
    override fun getInputText(): String? = null

    override fun clearMessages() {
        // Leaves the messages in place. resetChat is the method that clears the data source.
        scrollToBottom()
    }

    override fun showAttachmentMenu() {
        val context = context ?: return
        val menu = chatActionsMenuView ?: return
        BottomSheetUtil.show(context, bottomSheetContainer, menu, bottomSheetListener)
    }

    private fun showOptionsMenu() {
        val context = context ?: return
        val menu = chatOptionsMenuView ?: return
        BottomSheetUtil.show(context, bottomSheetContainer, menu, bottomSheetListener)
    }

    override fun scrollToBottom() {
        val count = chatAdapter?.itemCount ?: 0
        // With 5 items it scrolls to position 4; an empty list is left alone.
        if (count > 0) messageRecyclerView?.scrollToPosition(count - 1)
    }

    override fun setDismissible(dismissible: Boolean) {
        activity?.setFinishOnTouchOutside(dismissible)
    }

    override fun notifyDataChanged() {
        chatAdapter?.notifyDataSetChanged()
    }

    // The options sheet's end-chat label (ChatFragmentChatOptionsMenuListener reads it: the exit label ends at once)
    override fun setTitleRes(titleRes: Int) {
        chatOptionsMenuView?.endChatButton?.text = getString(titleRes)
    }

    override fun startBiometricVerification(biometricsVerification: BiometricsVerification) {
        biometricsVerification.startVerification()
    }

    override fun restoreScrollPosition() {
        scrollToBottom()
    }

    /**
     * Runs on every service connection. The adapter becomes the source's listener, then gets the
     * source, then is fully refreshed. unbindChatService removes the listener again.
     */
    override fun showDataSource(dataSource: ChatMessageDataSource) {
        this.dataSource = dataSource
        dataSource.setListener(chatAdapter)
        chatAdapter?.dataSource = dataSource
        chatAdapter?.notifyDataSetChanged()
    }

    override fun setInputEnabled(enabled: Boolean) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        chatInputBar?.setChatInputVisible(requireActivity(), enabled)
    }

    override fun showMessage(message: String, type: Int) {
        showSnackbar(message)
    }

    override fun setSubtitle(subtitle: String) {
        statusText?.text = subtitle
        statusText?.visibility = View.VISIBLE
    }

    override fun setHeader(title: String, subtitle: String) {
        setTitle(title)
        setSubtitle(subtitle)
    }

    override fun setOnlineStatus(online: Boolean, status: String?) {
        chatAdapter?.connected = online
        statusText?.text = status
        // A null or empty status hides the status text.
        statusText?.visibility = if (status.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    override fun setHistoryLoaded(complete: Boolean) {
        setProgressVisible(!complete)
    }

    override fun setTitle(title: String) {
        setActionBarTitle(title)
    }

    override fun shareFile(fileName: String?, filePath: File?) {
        val context = context ?: return
        val file = filePath ?: return
        // The authority is the package name plus ".ujet.fileprovider"; a package a.b gives
        // a.b.ujet.fileprovider. It must match a declared FileProvider, and getUriForFile throws
        // IllegalArgumentException for a file outside that provider's paths.
        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".ujet.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The read-permission flag lets the app picked in the chooser open the shared content URI.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun setSendButtonEnabled(enabled: Boolean) {
        chatInputBar?.setEscalateEnabled(enabled)
    }

    override fun setAutoScroll(autoScroll: Boolean) {
        suppressAutoScroll = !autoScroll
    }

    override fun showAgentTyping(agentInfo: String) {
        setSubtitle(agentInfo)
    }

    override fun showUnreadCount(unreadCount: Int) {
        setBadgeCount(unreadCount)
    }

    override fun showImagePreview(imageUrl: String?) {
        imageUrl?.let { openLink(it) }
    }

    override fun setVoiceEnabled(enabled: Boolean) {
        chatInputBar?.setEscalateEnabled(enabled)
    }

    override fun setAttachEnabled(enabled: Boolean) {
        // False leaves the actions button as it is; only true changes it.
        if (enabled) chatInputBar?.showChatActionsMenuButton()
    }

    override fun openLink(url: String) {
        try {
            // ActivityNotFoundException is a RuntimeException, so a link that no app can open is
            // only logged.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: RuntimeException) {
            Logger.debug("No activity to open $url")
        }
    }

    override fun showRetry() {
        setRetryVisible(true)
    }

    override fun setCoBrowseEnabled(enable: Boolean) {
        chatInputBar?.showChatActionsMenuButton()
    }

    /**
     * The positive button has no listener, so pressing it only dismisses the dialog.
     */
    override fun showDialog(title: String, message: String?, actionText: String) {
        val context = context ?: return
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(actionText, null)
            .show()
    }

    /**
     * Builds a new CoBrowseUI on every call.
     */
    override fun getCoBrowseUi(): CoBrowseUI {
        val activity = requireActivity()
        return CoBrowseUI(
            activity,
            LocalRepository.getInstance(activity, Configuration.getInstance())!!,
            Injection.provideApiManager(activity),
            this
        )
    }

    override fun getHostFragmentManager(): FragmentManager = childFragmentManager

    override fun getChatView(): View? = view

    override fun resetChat() {
        dataSource?.clear()
        chatAdapter?.notifyDataSetChanged()
    }

    override fun setActionsVisibility(showLoader: Boolean, isError: Boolean, isFromAttachMenu: Boolean) {
        setProgressVisible(showLoader)
        // The holder lookup yields null when the row is off screen or is not a
        // ChatEndedMessageViewHolder, and then no inline button changes. An error shows the
        // snackbar on both paths.
        if (isFromAttachMenu) (messageRecyclerView?.findViewHolderForAdapterPosition(mediaAdapterPosition) as? ChatEndedMessageViewHolder)?.updateDownloadInlineButtonUI(showLoader, isError)
        else chatOptionsMenuView?.setDownloadInProgress(showLoader, isError)
        if (isError) showSnackbar(getString(R.string.ujet_error_chat_connect_fail_android))
    }

    override fun finish() {
        activity?.finish()
    }

    override fun setMenuState(enabled: Boolean, visible: Boolean) {
        menuItemsEnabled = enabled
        menuItemsVisible = visible
        // Invalidating makes the menuCallback read the new flags.
        activity?.invalidateOptionsMenu()
    }

    override fun setBadgeCount(count: Int) {
        // The count goes only into the actions view's content description; 3 becomes "3".
        chatActionsMenuView?.contentDescription = count.toString()
    }

    override fun setPromptVisible(boolean: Boolean) {
        postSessionOptInVisible = boolean
        postSessionOptInBanner?.visibility = if (boolean) View.VISIBLE else View.GONE
        if (boolean) {
            // Each true call adds one more layout listener.
            postSessionOptInBanner?.viewTreeObserver?.addOnGlobalLayoutListener(
                PostSessionOptInBannerAnimationListener(this)
            )
        }
    }

    override fun setInfoVisible(visible: Boolean) {
        statusText?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showEndChatDialog() {
        // Each call builds a new listener and runs its end-chat path.
        ChatFragmentChatOptionsMenuListener(this).onEndChatClicked()
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTypingVisible(visible: Boolean) {
        // True changes nothing.
        if (!visible) statusText?.visibility = View.GONE
    }

    override fun hideInfoText(hide: Boolean) {
        setInfoVisible(!hide)
    }

    override fun setRetryVisible(visible: Boolean) {
        // Showing the retry state hides the progress bar, and hiding it shows the bar.
        setProgressVisible(!visible)
    }

    override fun setSoundEnabled(enabled: Boolean) {
        Logger.debug("Chat sound enabled: $enabled")
    }

    override fun showSurvey(byAgent: Boolean) {
        val activity = activity ?: return
        // The survey starts and this screen then finishes; byAgent is ignored.
        UjetSurveyActivity.start(activity)
        activity.finish()
    }

    override fun showTitle(title: String?) {
        title?.let { setTitle(it) }
    }

    override fun showTranscriptLimitReached() {
        showSnackbar(getString(R.string.ujet_error_request))
    }
}
