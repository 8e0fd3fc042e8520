/*
 * Presents the chat screen by turning chat lifecycle callbacks and user actions into calls on
 * ChatContract.View, while it tracks whether the chat has ended, whether it is being resumed, and
 * the last reported chat status. The mutable flags chatEnded and resumingChat are shared with
 * ChatResumeCallback, and they gate later updates: once chatEnded is set, updateSendEnabled stops
 * re-enabling attachments. endChat and the rating branches all reach handleChatClosed, which uses
 * stored rate preferences to choose between a survey, rating or finishing. It also runs a
 * one-minute timeout for web form smart actions and a polled transcript PDF download on a
 * background coroutine, and it posts the results back to the main looper.
 */
package co.lorbemex.android.app.chat

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import co.lorbemex.android.R
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.response.MessageResponse
import co.lorbemex.android.app.chat.data.ChatMessageDataSource
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.GetMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.common.util.EventNotificationDataHelper
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.chat.WebForm
import co.lorbemex.android.commons.domain.chat.message.ChatEndedMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.constant.ChatStatus
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.data.model.ChatTranscriptResponse
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask

/**
 * Implements both the presenter contract and ChatListener; ChatResumeCallback,
 * EmailDeflectionCallback and TypingStoppedTask read and write the internal constructor properties
 * directly.
 */
class ChatPresenter(
  internal val view: ChatContract.View,
  internal val ujetContext: UjetContext,
  private val biometricsVerification: BiometricsVerification,
  internal val localRepository: LocalRepository,
  internal val chatServiceInteractor: ChatServiceInteractor,
  internal val useCaseHandler: UseCaseHandler,
  private val getCompany: GetCompany,
  internal val getMenu: GetMenu,
  private val getSelectedMenuId: GetSelectedMenuId,
  private val apiManager: ApiManager,
  private val configuration: Configuration
) : ChatContract.Presenter, ChatListener {

  /**
   * Holds the single pending web form timeout; it is replaced for each new form and set to null
   * when it fires or when cancelWebFormTimeout cancels it.
   */
  private var webFormTimer: Timer? = null
  /**
   * Set by onVirtualAgentStarted; while it is null, updateVirtualAgentState always hides the
   * prompt.
   */
  private var virtualAgentSettings: VirtualAgentSettings? = null

  internal val sessionTimer = Timer()
  /**
   * Once true, updateSendEnabled drops any request to re-enable attachments; several end paths set
   * it, and some then overwrite it with the chat's timeout flag.
   */
  internal var chatEnded = false
  /**
   * While true, onChatAgentChanged skips its UI refresh and onChatTransferred keeps the send
   * button enabled; assignment, closing, removal and resume errors clear it.
   */
  internal var resumingChat = false
  /**
   * Written only by resumeChat from cached company settings; it stays false when those settings
   * are missing.
   */
  private var chatPreviewEnabled = false
  internal val isChatPreviewEnabled: Boolean
    get() = chatPreviewEnabled
  internal var typingStoppedTask: TypingStoppedTask? = null

  /**
   * True from the moment a form is handed to the listener until its timeout fires or
   * cancelWebFormTimeout runs; cancelWebFormTimeout does nothing while it is false.
   */
  private var webFormListening = false
  /**
   * Guards initiateTranscriptPdf so it does not start a second transcript request while one is
   * being generated or polled.
   */
  private var transcriptInProgress = false
  private var webFormTimeoutActive = false

  /**
   * A new scope is created for each download, and it is cancelled and cleared once a download
   * finishes.
   */
  private var transcriptScope: CoroutineScope? = null

  var chatStatus: ChatStatus? = null

  /**
   * Compared against the lowercased text after the last dot of a human agent video path.
   */
  private val unsupportedVideoExtensions = listOf("wmv", "avi")

  override val chatContainerView: View
    get() = view.getChatView()!!

  override fun onRefresh() {
    view.startBiometricVerification(biometricsVerification)
  }

  override fun onScrollToBottom() {
    // Callbacks that arrive after the view becomes inactive are ignored.
    if (!view.isActive) return

    view.clearMessages()
  }

  override fun showWaitingScreen() {
    if (!view.isActive) return

    view.showLoading()
  }

  override fun hideWaitingScreen() {
    view.setRetryVisible(false)
  }

  override fun onRetry() {
    view.setRetryVisible(true)
  }

  override fun onAttachmentPicked() {
    view.resetChat()
  }

  override fun onUrlClicked(url: String) {
    view.showSnackbar(url)
    // Marked as ended before handleChatClosed, so later re-enable requests in updateSendEnabled
    // are ignored.
    chatEnded = true
    view.hideKeyboard()
    handleChatClosed(false)
  }

  override fun addMessages(vararg messages: ChatMessage) {
    // Only ChatEndedMessage entries are acted on; other messages have no effect here, and each end
    // message in the batch repeats the handling.
    for (message: ChatMessage in messages) {
      if (message is ChatEndedMessage) {
        if (isRatingEnabled()) {
          // With rating enabled, the end reason sent to the service is either timeout or agent,
          // taken from the message.
          endChat(if (message.isTimeout) "timeout" else "agent")
        } else {
          view.showEndChatDialog()
          updateSendEnabled(false)
          view.setSendButtonEnabled(false)
          // Assigned after updateSendEnabled(false) has already run; a non-timeout end leaves
          // chatEnded false, so a later updateSendEnabled(true) can re-enable attachments.
          chatEnded = message.isTimeout
          view.setTitleRes(R.string.ujet_chat_exit)
          view.setMenuState(false, false)
          view.setRetryVisible(false)
          view.setSendButtonEnabled(false)
        }
      }
    }
  }

  override fun showErrorResId(@StringRes resId: Int) {
    view.showMessageRes(resId)
  }

  override fun showErrorMessage(code: Int, content: String?) {
    // Example: a 409 with body text shows that text as the online status and marks the chat ended;
    // a 409 with a null or empty body, or any other code, shows the offline state.
    if (code == HttpURLConnection.HTTP_CONFLICT && !content.isNullOrEmpty()) {
      chatEnded = true
      view.setOnlineStatus(true, content)
      view.setTitleRes(R.string.ujet_chat_exit)
    } else {
      view.showOfflineState()
    }
  }

  override fun onChatAgentAssigned(chat: Chat, agent: Agent?) {
    resumingChat = false
    // Set unconditionally here; the non-rating branch below replaces it with the chat's timeout
    // flag.
    chatEnded = true
    chatStatus = chat.chatStatus
    view.setTitleRes(R.string.ujet_chat_exit)
    // The timeout check wins over the Finished status; a chat in neither state sends no end
    // reason.
    if (chat.hasTimeout()) {
      chatServiceInteractor.sendTextMessage("timeout")
    } else if (chat.chatStatus == ChatStatus.Finished) {
      chatServiceInteractor.sendTextMessage("agent")
    }
    if (isRatingEnabled()) {
      chatServiceInteractor.isChatActive()
      view.hideKeyboard()
      handleChatClosed(false)
    } else {
      // Example: an assignment without a timeout sets chatEnded back to false after the send
      // controls were already disabled.
      val id = chat.hasTimeout()
      view.showEndChatDialog()
      updateSendEnabled(false)
      view.setSendButtonEnabled(false)
      chatEnded = id
      view.setTitleRes(R.string.ujet_chat_exit)
      view.setMenuState(false, false)
      view.hideInfoText(true)
      // Progress stays visible only while the chat is Queued, Assigned or VaAssigned.
      val endedStatuses = listOf(ChatStatus.Queued, ChatStatus.Assigned, ChatStatus.VaAssigned)
      view.setProgressVisible(endedStatuses.contains(chat.chatStatus))
      view.setSendButtonEnabled(false)
      updateSendEnabled(false)
      view.setOnlineStatus(false, null)
      showAgent(agent, chat.statusText)
    }
  }

  override fun setInputEnabled(state: Boolean, clear: Boolean) {
    view.setMenuState(state, clear)
  }

  override fun onChatSelected(chat: Chat) {
    view.setSendButtonEnabled(false)
  }

  private fun isRatingEnabled() : Boolean {
    // True only when the configuration blocks end-user termination and the post-session-required
    // preference is false or absent; every rating branch in the callbacks depends on this.
    return configuration.blockChatTerminationByEndUser &&
      !localRepository.rateRepository.preferences.getBoolean("co.lorbemex.android.post_session.required", false)
  }

  internal fun endChat(message: String) {
    // Set first so that no later call re-enables attachments; the end reason is then sent before
    // the active-state check and the close handling.
    chatEnded = true
    chatServiceInteractor.sendTextMessage(message)
    chatServiceInteractor.isChatActive()
    view.hideKeyboard()
    view.setTitleRes(R.string.ujet_chat_exit)
    handleChatClosed(false)
  }

  override fun onChatAgentJoined(chat: Chat, agent: Agent) {
    showAgent(agent, chat.statusText)
    val statusText = chat.statusText ?: ""
    view.showTitle(statusText)
  }

  override fun onChatAgentChanged(chat: Chat, newAgent: Agent?) {
    // During a resume the agent and send UI are left unchanged, but the status is still recorded
    // and the rating end still applies.
    if (!resumingChat) {
      updateSendEnabled(true)
      view.setSendButtonEnabled(false)
      showAgent(newAgent, chat.statusText)
      view.hideInfoText(true)
    }
    chatStatus = chat.chatStatus
    if (isRatingEnabled()) {
      endChat("agent")
    }
  }

  override fun onTransferStateChanged(state: TransferState) {
    // Maps by ordinal position: ordinal 2 enables input, ordinal 3 disables it, and any other
    // ordinal leaves it unchanged. Reordering TransferState's constants changes which states these
    // are.
    val enabled = when (state.ordinal) {
      2 -> true
      3 -> false
      else -> null
    }
    enabled?.let(view::setInputEnabled)
  }

  fun onDataSourceTransferState(source: ChatMessageDataSource, state: TransferState) {
    // Unlike onTransferStateChanged, this also shows the data source and the end chat dialog
    // before it applies the same ordinal mapping.
    view.showDataSource(source)
    view.showEndChatDialog()
    val enabled = when (state.ordinal) {
      2 -> true
      3 -> false
      else -> null
    }
    enabled?.let(view::setInputEnabled)
  }

  override fun onVideoCallStarted() {
    view.restoreScrollPosition()
  }

  override val coBrowseUI: CoBrowseUI?
    get() = view.getCoBrowseUi()

  override fun onChatClosed(chat: Chat) {
    resumingChat = false
    chatStatus = chat.chatStatus
    view.setSoundEnabled(false)
    updateSendEnabled(false)
    showAgent(null, chat.statusText)
    view.hideInfoText(true)
    val endedStatuses = listOf(ChatStatus.Queued, ChatStatus.Assigned, ChatStatus.VaAssigned)
    view.setProgressVisible(endedStatuses.contains(chat.chatStatus))
    val statusText = chat.statusText ?: ""
    view.showImagePreview(statusText)
    updateVirtualAgentState(chat)
    // Refreshing is on only for a transferable chat in Assigned status; any other status, or a
    // chat that is not transferable, turns it off.
    view.setRefreshing(chat.isTransferable && chat.chatStatus == ChatStatus.Assigned)
  }

  override fun onChatTransferred(chat: Chat) {
    // Enabled for Queued, Assigned or VaAssigned, or for any status while a resume is in progress.
    view.setSendButtonEnabled(chat.chatStatus == ChatStatus.Queued ||
        chat.chatStatus == ChatStatus.Assigned ||
        chat.chatStatus == ChatStatus.VaAssigned ||
        resumingChat
    )
    view.startBiometricVerification(biometricsVerification)
  }

  override fun onChatAgentRemoved(chat: Chat, formerAgent: Agent?) {
    resumingChat = false
    chatStatus = chat.chatStatus
    view.setSoundEnabled(false)
    view.hideInfoText(true)
    val endedStatuses = listOf(ChatStatus.Queued, ChatStatus.Assigned, ChatStatus.VaAssigned)
    view.setProgressVisible(endedStatuses.contains(chat.chatStatus))
    showAgent(formerAgent, chat.statusText)
    val statusText = chat.statusText ?: ""
    view.showTitle(statusText)
    updateVirtualAgentState(chat)
    view.setRefreshing(chat.isTransferable && chat.chatStatus == ChatStatus.Assigned)
  }

  override fun onChatEnded() {
    view.finish()
  }

  override fun showNoNetwork() {
    view.showNoNetwork()
  }

  override fun openUrl(url: String) {
    view.showSnackbar(url)
    updateSendEnabled(true)
    view.setSendButtonEnabled(false)
  }

  override fun setLoading(loading: Boolean) {
    if (view.isActive) {
      // The loading flag is passed straight through as the co-browse enabled state, and only while
      // the view is active.
      view.setCoBrowseEnabled(loading)
    }
  }

  override fun onMessageSent(text: String) {
    view.showSnackbar(text)
  }

  override fun hideKeyboard() {
    view.hideInfoText(true)
    view.setProgressVisible(false)
    view.setSendButtonEnabled(false)
  }

  override fun restoreInputText() {
    if (!view.isActive) {
      return
    }

    // A null shared preferences object yields null text, so nothing is restored.
    val text = SmartActionManager.sharedPreferences?.getString("input_text", null)

    if (text?.isNotEmpty() == true) {
      chatServiceInteractor.isMessageSendable(text)
      // Cleared after the text is handed to the interactor, so the text is restored only once.
      SmartActionManager.clearInputText()
    }
  }

  override val fragmentManager: FragmentManager
    get() = view.getHostFragmentManager()

  override fun onVirtualAgentStarted(vaConfig: VirtualAgentSettings?, chat: Chat) {
    virtualAgentSettings = vaConfig
    updateVirtualAgentState(chat)
  }

  fun handleWebFormMessage(formMessage: WebForm) {
    // All three of smartActionId, externalFormId and signature must be present; an empty string
    // counts as missing.
    if (formMessage.smartActionId == null ||
      formMessage.externalFormId.isNullOrEmpty() ||
      formMessage.signature.isNullOrEmpty()
    ) {
      view.showUnreadCount(R.string.ujet_chat_form_loading_failed_message)
      Logger.error("web form error: one of the required value in FormMessage is empty: smartActionId: ${formMessage.smartActionId}, externalFormId: ${formMessage.externalFormId}, signature: ${formMessage.signature}")
      return
    } else {
      val formData = mapOf(
        "type" to "form_message_received",
        "smart_action_id" to (formMessage.smartActionId ?: -1),
        "signature" to (formMessage.signature ?: ""),
        "external_form_id" to (formMessage.externalFormId ?: "")
      )
      var timeout = false
      val startTime = System.currentTimeMillis()

      // Cancelling the previous timer first leaves at most one form timeout pending.
      webFormTimer?.cancel()
      webFormTimer = Timer()
      webFormListening = true
      webFormTimeoutActive = true
      // The task runs on the Timer's own thread, so the UI message is posted to the main looper
      // while the fields are reset directly.
      webFormTimer?.schedule(object : TimerTask() {
        override fun run() {
          timeout = true

          MainLooper.post {
            view.showUnreadCount(R.string.ujet_chat_form_time_out_message)
            Logger.error("web form error: timed out")
          }
          webFormTimer?.cancel()
          webFormTimer = null
          webFormListening = false
        }
      }, SMART_ACTION_DATA_RESPONSE_TIME_LIMIT)
      // With no listener registered the form is not delivered, but the timeout still runs.
      UjetInternal.ujetWebFormListener?.ujetWebFormDidReceive(formData, WebFormEventListener())
    }
  }

  internal fun handleChatClosed(byAgent: Boolean) {
    // The rating flow applies only when the rate-possible preference is true and
    // post-session-required is false; otherwise the stored rate data is cleared and the view
    // finishes.
    if (localRepository.rateRepository.preferences.getBoolean("co.lorbemex.android.rate.possible", false) &&
      !localRepository.rateRepository.preferences.getBoolean("co.lorbemex.android.post_session.required", false)
    ) {
      when {
        // A pending survey takes priority over rating; the rate-possible flag is cleared and the
        // survey is marked unanswered before it is shown.
        localRepository.rateRepository.pendingCommunication()?.surveyEnabled() == true -> {
          localRepository.rateRepository.setRatePossible(false)
          localRepository.rateRepository.markSurveyUnanswered()
          view.showSurvey(byAgent)
        }
        localRepository.rateRepository.canRate() -> {
          view.setDismissible(byAgent)
        }
        else -> {
          localRepository.rateRepository.clear()
          view.finish()
          // The attachment menu is shown only for closes made by the agent, and only when
          // isRatingEnabled is false.
          if (byAgent && !isRatingEnabled()) {
            view.showAttachmentMenu()
          }
        }
      }
    } else {
      localRepository.rateRepository.clear()
      view.finish()
      if (byAgent && !isRatingEnabled()) {
        view.showAttachmentMenu()
      }
    }
  }

  private fun updateSendEnabled(state: Boolean) {
    // Once the chat has ended, it can only be disabled
    if (!chatEnded || !state) {
      // Attachments are enabled only when requested and isRatingEnabled is false; for example,
      // state true with rating enabled still disables them.
      view.setAttachEnabled(state && !isRatingEnabled())
    }
  }

  fun cancelWebFormTimeout() {
    // Returns early once the timeout has fired, because the timer task clears webFormListening.
    if (!webFormListening) return

    try {
      webFormListening = false
      if (webFormTimeoutActive) {
        webFormTimer?.cancel()
        webFormTimer = null
      }
    } catch (t: Throwable) {
      Logger.error(t.message.toString())
    }
  }

  private fun showAgent(agent: Agent?, statusText: String?) {
    agent?.let {
      // A null agent leaves the avatar and name untouched.
      view.showToast(it.avatarUrl)
      view.setSubtitle(it.displayName)
    }

    // Order of preference: the chat status text, else the current input text; when both are empty,
    // nothing is previewed.
    if (!statusText.isNullOrEmpty()) {
      view.showImagePreview(statusText)
    } else {
      val text = view.getInputText()

      if (!text.isNullOrEmpty()) {
        view.showImagePreview(text)
      }
    }
  }

  fun resumeChat() {
    // Runs on the main thread; on error, chatPreviewEnabled keeps its previous value.
    useCaseHandler.executeOnMainThread(getCompany, GetCompany.RequestValues(true, 0), object : UseCase.UseCaseCallback<GetCompany.ResponseValue> {
      override fun onSuccess(response: GetCompany.ResponseValue) {
        val company = response.company

        chatPreviewEnabled = company.chatSettings?.chatPreviewEnabled ?: false
        Logger.debug("Chat preview enabled $chatPreviewEnabled")
      }

      override fun onError() {
        Logger.warning("Couldn't get cached company data")
      }
    })

    val notificationManager = Injection.provideUjetEventNotificationManager()
    // The resume flags are always set; the SessionResumed event fires only if a session is active
    // and a listener is registered.
    notificationManager.sessionResumed = true
    notificationManager.sessionResumeData = "chat"

    if (notificationManager.sessionActive) {
      val ujetEventListener = UjetInternal.ujetEventListener

      if (ujetEventListener != null) {
        val ujetEvent = UjetEventType.SessionResumed
        ujetEventListener.onEvent(ujetEvent, EventNotificationDataHelper.createEventMap(ujetEvent, "chat"))
      }
    }
  }

  private fun updateVirtualAgentState(chat: Chat) {
    // Example: settings enabled but the chat Queued gives false, and null settings always give
    // false.
    val vaActiveState = virtualAgentSettings?.isEnabled == true &&
        chat.chatStatus == ChatStatus.VaAssigned

    view.setPromptVisible(vaActiveState)
  }

  fun openMessageAttachment(message: ChatMessage, selectedMediaFilePosition: Int) {
    // Dispatch is by runtime type in this order; an unmatched message type does nothing, and so
    // does a null filename or URL.
    if (message is EndUserPhotoChatMessage) {
      message.mediaFile.filename?.let {
        view.showAgentTyping(it)
      }
    } else if (message is VideoChatMessage) {
      message.mediaFile.filename?.let {
        view.openLink(it)
      }
    } else if (message is HumanAgentPhotoChatMessage) {
      // An index at or beyond the list size yields nothing, and so does a null cache path.
      message.mediaFiles.takeIf { it.size > selectedMediaFilePosition }?.get(selectedMediaFilePosition)?.cacheFilePath?.run {
        view.showAgentTyping(this)
      }
    } else if (message is HumanAgentVideoChatMessage) {
      message.mediaFiles.takeIf { it.size > selectedMediaFilePosition }?.get(selectedMediaFilePosition)?.cacheFilePath?.let { filePath ->
        val fileExtension = filePath.substringAfterLast('.', "")
        if(!unsupportedVideoExtensions.contains(fileExtension.lowercase())){
          view.openLink(filePath)
        } else {
          view.showSnackbar("Can't open file")
        }
      }
    } else if (message is VirtualAgentPhotoChatMessage) {
      message.photoUrl?.let {
        view.showAgentTyping(it)
      }
    }
  }

  private fun startTranscriptPdfDownload(emailAddress: File, responseChatId: Int, isButton: Boolean) {
    // A SupervisorJob keeps a failing child from cancelling the whole scope.
    transcriptScope =
      CoroutineScope(Dispatchers.Default + SupervisorJob())
    transcriptInProgress = true
    transcriptScope?.launch {
      var attemptCount = 1
      // With the limit at 6 and the counter starting at 1, at most five download calls are made,
      // separated by 3-second delays.
      while (attemptCount < CHAT_TRANSCRIPRT_NUMBER_OF_ATTEMPT) {
        val result =
          apiManager.downloadChatPdfTranscript(emailAddress, responseChatId)
        // Success needs both a successful result and a finished status; anything else counts as
        // not ready.
        if (result.isSuccess && result.getOrNull()?.status == "finished") {
          MainLooper.post {
            view.shareFile(
              fileName = result.getOrNull()?.fileName,
              filePath = result.getOrNull()?.file
            )
          }
          transcriptScope?.cancel()
          transcriptScope = null
          transcriptInProgress = false
          MainLooper.post {
            view.setActionsVisibility(
              showLoader = false,
              isError = false,
              isFromAttachMenu = isButton
            )
          }
          break
        } else {
          // A failed result reports an error to the view but does not stop the loop, so a later
          // attempt can still succeed.
          if (result.isFailure) {
            transcriptInProgress = false
            MainLooper.post {
              view.setActionsVisibility(
                showLoader = false,
                isError = true,
                isFromAttachMenu = isButton
              )
            }
          }
          // Example: attempts 1 to 4 wait 3000 ms before retrying; attempt 5 reports an error and
          // breaks.
          if (attemptCount < CHAT_TRANSCRIPRT_NUMBER_OF_ATTEMPT - 1) {
            delay(1 * 3000L)
          } else {
            transcriptInProgress = false
            MainLooper.post {
              view.setActionsVisibility(
                showLoader = false,
                isError = true,
                isFromAttachMenu = isButton
              )
            }
            break
          }
          attemptCount++
        }
      }
    }
  }

  fun initiateTranscriptPdf(emailAddress: File, isButton: Boolean) {
    // A second request while one is running only resets the action loader and returns.
    if (transcriptInProgress) {
      view.setActionsVisibility(showLoader = false, isError = false, isFromAttachMenu = isButton)
      return
    }
    transcriptInProgress = true
    val chatId = localRepository.ongoingCommunication.id
    val callback = object : ApiCallback<ChatTranscriptResponse> {
      override fun onSuccess(request: HttpRequest, response: ApiResponse<ChatTranscriptResponse>) {
        // Only HTTP 200 with status initiated starts polling; the returned transcript id is shown
        // as the badge count and is used for the download.
        if (response.statusCode == HttpURLConnection.HTTP_OK && (response.data as? ChatTranscriptResponse)?.status == "initiated") {
          (response.data as? ChatTranscriptResponse)?.chatTranscriptId?.run {
            val chatTranscriptId = this.toInt()
            view.setBadgeCount(chatTranscriptId)
            startTranscriptPdfDownload(emailAddress, chatTranscriptId, isButton)
          }
        } else {
          Logger.error("Chat Transcript PDF Generation error ${response.statusCode}: ${response.errorMessage}")
          transcriptInProgress = false
          // On failure the body is parsed as a MessageResponse; type max_request shows the limit
          // message without an error state, and any other outcome shows an error.
          val messageData = Uson().deserialize(response.body, MessageResponse::class.java)

          val isMaxRequest = (messageData?.type == "max_request")
          
          if (isMaxRequest) {
            view.showTranscriptLimitReached()
            view.setActionsVisibility(
              showLoader = false,
              isError = false,
              isFromAttachMenu = isButton
            )
          } else {
            view.setActionsVisibility(
              showLoader = false,
              isError = true,
              isFromAttachMenu = isButton
            )
          }
        }
      }

      override fun onError(request: HttpRequest, e: Throwable) {
        transcriptInProgress = false
        view.setActionsVisibility(showLoader = false, isError = true, isFromAttachMenu = isButton)
      }
    }
    val request = HttpRequest.Builder(
      apiManager.baseUrl, "chats/{chatId}/generate_transcript_pdf",
      HttpMethod.Post
    )
      .addBodyParam("chatId", chatId)
      .build()
    // The callback's failure paths reset transcriptInProgress so a new request can start.
    apiManager.runner.execute(request, ChatTranscriptResponse::class.java, callback)
  }

  companion object {
    /**
     * 60 × 1000 = 60,000 ms, which is one minute.
     */
    private const val SMART_ACTION_DATA_RESPONSE_TIME_LIMIT = 60L * 1000L
    internal const val CHAT_TRANSCRIPRT_NUMBER_OF_ATTEMPT = 6
  }
}
