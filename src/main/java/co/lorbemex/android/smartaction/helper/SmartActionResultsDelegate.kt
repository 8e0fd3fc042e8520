/*
 * Finishes pre-session smart actions and reports their outcome through the API.
 * sendSmartActionResult updates and persists the matching action from SmartActionsFactory, then
 * notifies the presenter and requests an unlock; sendMedia feeds photo and video results into it.
 * sendText and sendVerification send requests for the shared communication and the ongoing smart
 * action id, and their callbacks report "finished" or "failed" through sendActionStatus. Callers
 * must set the lateinit collaborators and communication first.
 */
package co.lorbemex.android.smartaction.helper

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.request.SendTextRequest
import co.lorbemex.android.api.request.VerifyRequest
import co.lorbemex.android.api.response.VerificationResponse
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.clean.presentation.psa.PsaPresenter
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.common.MediaUploader
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.factory.SmartActionsFactory
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.presession.PhotoPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.TextPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VerificationPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VideoPreSessionSmartAction

internal object SmartActionResultsDelegate {
    /**
     * These must be assigned before any method that reaches them runs; reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var apiManager: ApiManager
    lateinit var localRepository: LocalRepository
    lateinit var mediaUploader: MediaUploader

    /**
     * Target of sendText, sendVerification and sendMedia. While it is null, the first two return
     * without a request, and sendMedia skips the upload and logs a warning.
     */
    var communication: Communication? = null

    // The smart action screen while it is open; the chat service clears it when it stops.
    var activity: android.app.Activity? = null

    /**
     * Each supported branch updates the action only if the factory returns one. When it returns
     * null, the method still notifies the presenter and requests an unlock.
     */
    fun sendSmartActionResult(type: SmartActionType,
                              extraText: String?,
                              presenter: PsaPresenter?) {
        when (type) {
            SmartActionType.PHOTO -> {
                SmartActionsFactory.getAction(PhotoPreSessionSmartAction::class.java)?.let { action ->
                    action.endedAt = SmartActionHelper.getUtcTimestamp()
                    SmartActionManager.persistAction(action)
                }
            }
            SmartActionType.VIDEO -> {
                SmartActionsFactory.getAction(VideoPreSessionSmartAction::class.java)?.let { action ->
                    action.endedAt = SmartActionHelper.getUtcTimestamp()
                    SmartActionManager.persistAction(action)
                }
            }
            SmartActionType.TEXT -> {
                SmartActionsFactory.getAction(TextPreSessionSmartAction::class.java)?.let { action ->
                    if (extraText == null) {
                        return
                    }
                    (action as TextPreSessionSmartAction).text = extraText
                    action.isCompleted = true
                    action.status = "finished"
                    action.endedAt = SmartActionHelper.getUtcTimestamp()
                    SmartActionManager.persistAction(action)
                }
            }
            SmartActionType.VERIFICATION -> {
                SmartActionsFactory.getAction(VerificationPreSessionSmartAction::class.java)?.let { action ->
                    action.isCompleted = true
                    action.markVerified()
                    action.status = "finished"
                    action.endedAt = SmartActionHelper.getUtcTimestamp()
                    SmartActionManager.persistAction(action)
                }
            }
            else -> {
                // Unsupported types leave before the presenter and unlock steps, so nothing else
                // changes for them.
                Logger.warning("Smart action type not supported: $type")
                return
            }
        }
        if (presenter != null) {
            presenter.onSmartActionSelected(type, true)
        }
        SmartActionManager.markUnlockRequested()
    }

    fun sendActionStatusAsync(actionName: String, status: String) {
        SmartActionHelper.sendSmartActionStatus(apiManager, localRepository, actionName, status)
    }

    fun sendActionStatus(actionName: String, status: String?) {
        // A null status exits through the elvis return before any call, so no report is made; the
        // last argument is always 0 here.
        SmartActionHelper.sendPreSessionStatus(apiManager, localRepository, actionName, status ?: return, 0)
    }

    /**
     * Reports the outcome of a sent text back as the "text" action status.
     */
    val sendTextActionResults = object : ApiCallback<MutableMap<*, *>> {
        // Any onSuccess counts as finished, whatever the status code; only onFailure reports
        // "failed".
        override fun onSuccess(request: HttpRequest, response: ApiResponse<MutableMap<*, *>>) {
            sendActionStatus("text", "finished")
        }

        override fun onFailure(request: HttpRequest, e: Throwable) {
            sendActionStatus("text", "failed")
        }
    }

    fun sendText(extraText: String) {
        // A missing communication or display name ends the call silently, with no request and no
        // status report.
        val target = communication ?: return
        val project = target.displayName ?: return
        // Only positive ids are sent; for example, 0 or -1 becomes null, while 42 goes out as 42.
        val actionId = if (localRepository.ongoingSmartActionId > 0)
            localRepository.ongoingSmartActionId
        else
            null
        apiManager.sendText(project, target.id, SendTextRequest(extraText, actionId), sendTextActionResults)
    }

    fun sendMedia(type: MediaFile.Type?, canceled: Boolean, presenter: PsaPresenter?) {
        val target = communication
        if (target != null) {
            // When a communication exists, a null type stops here, so neither the upload nor the
            // result below happens. Without a communication, the code falls through to the result
            // check.
            type ?: return
            mediaUploader.uploadMedia(
                    target,
                    type,
                    localRepository.ongoingSmartActionId
            )
        } else {
            Logger.warning("No ongoing communication but tried to send %s", type)
        }

        val channelType = SmartActionManager.channelType
        val comType = SmartActionManager.communicationType
        // A result is recorded only for uncanceled media that has a presenter, on a chat, incoming
        // call or email channel.
        if (!canceled &&
                presenter != null &&
                (comType == CommunicationType.Chat
                        || comType == CommunicationType.IncomingCall
                        || channelType == ChannelType.ChannelEmail
                        ) &&
                type != null
        ) {
            // Types other than Photo and Video map to null and record no result.
            val smartActionType = when (type) {
                MediaFile.Type.Photo -> SmartActionType.PHOTO
                MediaFile.Type.Video -> SmartActionType.VIDEO
                else -> null
            }
            if (smartActionType != null) {
                sendSmartActionResult(
                        smartActionType,
                        null,
                        presenter
                )
            }
        }
    }

    /**
     * Uses the same guards and action id rule as sendText, with an inline callback that reports
     * the "verification" status.
     */
    fun sendVerification() {
        val target = communication ?: return
        val project = target.displayName ?: return
        val actionId = if (localRepository.ongoingSmartActionId > 0)
            localRepository.ongoingSmartActionId
        else
            null
        apiManager.requestVerification(project, target.id, VerifyRequest(actionId),
                object : ApiCallback<VerificationResponse> {
                    override fun onSuccess(request: HttpRequest, response: ApiResponse<VerificationResponse>) {
                        sendActionStatus("verification", "finished")
                    }

                    override fun onFailure(request: HttpRequest, e: Throwable) {
                        sendActionStatus("verification", "failed")
                    }
                })
    }
}
