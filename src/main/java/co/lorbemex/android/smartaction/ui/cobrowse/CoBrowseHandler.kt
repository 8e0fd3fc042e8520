/*
 * Runs cobrowse sessions for the current chat or voice call, using the cobrowse SDK and the
 * backend. startSession passes the SDK device metadata, a fresh nonce and callbacks. Activation
 * and remote-control requests from the SDK turn into UI prompts, and state changes refresh the
 * smart-action view. When the SDK reports a created session, the view URL goes to the smart-action
 * listener and is registered with the backend. An SDK creation error and a failed backend
 * registration both lead to onSessionCreationFailed, which reports "cobrowseFailed" and stops the
 * session.
 */
package co.lorbemex.android.smartaction.ui.cobrowse

import android.app.Activity

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.request.CobrowseCreateRequest
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.entrypoints.cobrowse.Cobrowse
import co.lorbemex.android.smartaction.manager.SmartActionManager

import java.util.UUID

/*
* Encapsulates logic of starting cobrowse sessions with the backend and the cobrowse SDK.
*/
internal class CoBrowseHandler(
        val ui: CoBrowseUI,
        val localRepository: LocalRepository,
        val apiManager: ApiManager) {

    /**
     * Adapts onSessionStateChanged to the SDK's listener type.
     */
    private val sessionStateListener = Cobrowse.SessionStateListener { onSessionStateChanged(it) }

    fun startSession(hostActivity: Activity, communication: Communication, factoryId: String) {
        val authenticator = Injection.provideAuthenticator(hostActivity.applicationContext)
        val deviceId = authenticator.deviceUuid
        // One nonce per session. It goes into the SDK metadata and into the backend request, so
        // both sides carry the same value.
        val nonce = UUID.randomUUID().toString()

        // The per-channel key comes from the communication. For example, channel "chat" with id 42
        // gives key "chatId" and value "chat_42".
        Cobrowse.createSession(
                hostActivity.application,
                mapOf(
                        "device_id" to deviceId,
                        "device_name" to "Mobile - Android",
                        "${communication.channel}Id" to "${communication.channel}_${communication.id}",
                        "nonce" to nonce),
                sessionStateListener,
                { requestActivation(communication) },
                { requestRemoteControl(communication) },
                { coBrowseSessionCreated(communication, factoryId, nonce, deviceId, it) },
                { onSessionCreationError(communication, it) },
                { requestRemoteControlStop(communication) })
    }

    fun stopCoBrowse() {
        // A failed stop is only logged, and the status bar is reset without checking the result.
        Cobrowse.stopSession(::logUserStopError)
        ui.updateStatusBarColor(false)
    }

    fun resolveCommunication(communicationType: CommunicationType?): Communication? {
        // Only Chat reads the chat. Every other type, including null, falls back to the current
        // call.
        if (communicationType == CommunicationType.Chat) {
            return localRepository.getChat()
                    .also { if (it == null) {
                        Logger.warning("Can't start user initiated coBrowse: current chat is not set")
                    } }
        }
        return localRepository.getCall()
                .also { if (it == null) {
                    Logger.warning("Can't start user initiated coBrowse: current voip call is not set")
                } }
    }

    private fun onSessionStateChanged(state: Cobrowse.State) {
        // Without a known communication type, state changes are ignored entirely.
        val type = SmartActionManager.communicationType ?: return
        val communication = resolveCommunication(type)
        // The id is only used for logging and may be null.
        val communicationId = communication?.id

        Logger.info("CoBrowse session changed to $state. Communication id: $communicationId")

        // With no smart-action view to update, only the log line is written.
        val smartActionView = SmartActionManager.getSmartActionView() ?: return
        // INACTIVE clears the loading state and ACTIVE sets it. PENDING disables the view instead.
        when (state) {
            Cobrowse.State.INACTIVE -> {
                ui.updateCoBrowseView(type, smartActionView, loadingState = false)
            }
            Cobrowse.State.ACTIVE -> {
                ui.updateCoBrowseView(type, smartActionView, loadingState = true)
            }
            Cobrowse.State.PENDING -> {
                CoBrowseUI.setViewDisabled(type, smartActionView)
            }
        }
    }

    /**
     * Internal so that the backend callback can log the same label, for example "chat 42".
     */
    internal fun describeCommunication(communication: Communication): String {
        return "${communication.channel} ${communication.id}"
    }

    private fun requestActivation(communication: Communication) {
        Logger.info("CoBrowse session activation request for ${describeCommunication(communication)}")
        ui.postActivationRequest()
    }

    private fun requestRemoteControl(communication: Communication) {
        Logger.info("CoBrowse session remote control request  for ${describeCommunication(communication)}")
        ui.postRemoteControlRequest()

    }

    private fun requestRemoteControlStop(communication: Communication) {
        Logger.info("CoBrowse session remote control request  for ${describeCommunication(communication)}")
        ui.postFullDeviceRequest()
    }

    /**
     * coBrowseViewUrl is the value the SDK hands over when the session is created.
     */
    private fun coBrowseSessionCreated(communication: Communication, factoryId: String, nonce: String, deviceId: String, coBrowseViewUrl: String) {
        Logger.info("CoBrowse session created for ${describeCommunication(communication)}")

        // The listener gets the URL and device id before backend registration, whether or not that
        // registration later succeeds.
        SmartActionManager.smartActionListener
            ?.onCoBrowseCodeGenerated(coBrowseViewUrl, deviceId)

        val request = CobrowseCreateRequest(factoryId, coBrowseViewUrl, nonce)
        val callback = CoBrowseSessionCreatedCallback(this, communication)

        // Registers the created session with the backend
        val builder = HttpRequest.Builder(apiManager.baseUrl, "{communicationType}/{communicationId}/cobrowse", HttpMethod.Post)
                .addBodyParam("communicationType", communication.displayName)
                .addBodyParam("communicationId", communication.id)
        // The body is the serialized request with the factory id, view URL and nonce. The header
        // declares it as UTF-8 JSON.
        builder.setJsonBody(apiManager.serializer.serialize(request))
        builder.addHeader("Content-Type", "application/json; charset=UTF-8")
        val httpRequest = builder.build()
        // The result goes to CoBrowseSessionCreatedCallback, which acts only on failure.
        apiManager.runner.execute(httpRequest, String::class.java, callback)
    }

    private fun onSessionCreationError(communication: Communication, error: Error) {
        Logger.error(error, "Failed to start a coBrowse session for ${describeCommunication(communication)}: ${error.message}")
        // SDK errors share the cleanup used when backend registration fails.
        onSessionCreationFailed()
    }

    /**
     * Called both from the SDK error path and from CoBrowseSessionCreatedCallback. It emits the
     * event first and then stops the session.
     */
    internal fun onSessionCreationFailed() {
        SmartActionManager.smartActionListener?.onEvent("cobrowseFailed")
        Cobrowse.stopSession(::logCreationFailure)
    }

    companion object {

        /**
         * A null stop error is logged as "null" and causes no other action.
         */
        private fun logCreationFailure(error: Error?) {
            Logger.info("CoBrowse session stopped due to session creation failure (stop error: ${error?.message})")
        }

        private fun logUserStopError(error: Error?) {
            Logger.info("Cobrowse session stopped by the user (stop error: ${error?.message})")
        }
    }
}
