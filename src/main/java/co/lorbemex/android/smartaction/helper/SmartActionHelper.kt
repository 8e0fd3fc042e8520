/*
 * Reports smart action progress to the server and updates the shared pre-session action objects
 * from SmartActionsFactory. sendSmartActionStatus chooses the route. When an agent request is
 * ongoing, it PUTs an in-session status for the stored smart action id. Otherwise it falls back to
 * sendPreSessionStatus, which reads notifiedAt and endedAt from the factory's instance for the
 * type and POSTs them. Every request goes through apiManager.runner with a callback that only logs
 * the outcome, so no result or error ever reaches the caller. cancelSmartAction marks a type's
 * shared instance canceled and hands it to SmartActionManager.saveAction.
 */
package co.lorbemex.android.smartaction.helper

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.request.InSessionStatusRequest
import co.lorbemex.android.api.request.PreSessionStatusRequest
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.factory.SmartActionsFactory
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.presession.PhotoPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.TextPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VerificationPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VideoPreSessionSmartAction

import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object SmartActionHelper {

    /**
     * Sends pre session status to server.
     */
    fun sendPreSessionStatus(
        apiManager: ApiManager,
        localRepository: LocalRepository,
        smartActionType: String?,
        status: String,
        timerCount: Int
    ) {
        // The communication type and id for the request path come from the ongoing communication;
        // without one, nothing is sent.
        val communication = localRepository.ongoingCommunication ?: return
        val communicationType = communication.displayName
        val communicationId = communication.id

        // A null type sends nothing and returns silently.
        if (smartActionType != null) {
            // Any type other than verification, photo, video or text maps to null, and the check
            // below then returns without sending anything.
            val notifiedAt = when (smartActionType) {
                "verification" -> {
                    val action: VerificationPreSessionSmartAction =
                        SmartActionsFactory.getAction(VerificationPreSessionSmartAction::class.java) as VerificationPreSessionSmartAction
                    action.getNotifiedAt()
                }
                "photo" -> {
                    val action: PhotoPreSessionSmartAction =
                        SmartActionsFactory.getAction(PhotoPreSessionSmartAction::class.java) as PhotoPreSessionSmartAction
                    action.getNotifiedAt()
                }
                "video" -> {
                    val action: VideoPreSessionSmartAction =
                        SmartActionsFactory.getAction(VideoPreSessionSmartAction::class.java) as VideoPreSessionSmartAction
                    action.getNotifiedAt()
                }
                "text" -> {
                    val action: TextPreSessionSmartAction =
                        SmartActionsFactory.getAction(TextPreSessionSmartAction::class.java) as TextPreSessionSmartAction
                    action.getNotifiedAt()
                }
                else -> null
            }

            // Skips the request when the action's getNotifiedAt() gives null.
            if (notifiedAt == null) {
                return
            }

            // Looks up the same shared instance again; endedAt can be null here and is sent as is.
            val endedAt = when (smartActionType) {
                "verification" -> {
                    val action: VerificationPreSessionSmartAction =
                        SmartActionsFactory.getAction(VerificationPreSessionSmartAction::class.java) as VerificationPreSessionSmartAction
                    action.endedAt
                }
                "photo" -> {
                    val action: PhotoPreSessionSmartAction =
                        SmartActionsFactory.getAction(PhotoPreSessionSmartAction::class.java) as PhotoPreSessionSmartAction
                    action.endedAt
                }
                "video" -> {
                    val action: VideoPreSessionSmartAction =
                        SmartActionsFactory.getAction(VideoPreSessionSmartAction::class.java) as VideoPreSessionSmartAction
                    action.endedAt
                }
                "text" -> {
                    val action: TextPreSessionSmartAction =
                        SmartActionsFactory.getAction(TextPreSessionSmartAction::class.java) as TextPreSessionSmartAction
                    action.endedAt
                }
                else -> null
            }
            // The status is flagged mandatory only when SmartActionManager reports no dialog
            // showing at the moment of sending.
            val doShow = !SmartActionManager.dialogShowing

            // timerCount goes out as photosCount; the fallback from sendSmartActionStatus passes
            // 0. Data is an inner class, so it is built on its own outer instance, separate from
            // postData below.
            val data = PreSessionStatusRequest().Data(
                type = smartActionType,
                notifiedAt = notifiedAt,
                endedAt = endedAt,
                mandatory = doShow,
                photosCount = timerCount,
                status = status
            )
            val postData = PreSessionStatusRequest().apply {
                setPreSessionData(data)
            }

            // The path holds {commType} and {commId} placeholders whose names match the params
            // added below.
            val request = HttpRequest.Builder(
                apiManager.baseUrl,
                "{commType}/{commId}/pre_session_smart_action",
                HttpMethod.Post
            ).apply {
                addBodyParam("commType", communicationType)
                addBodyParam("commId", communicationId)
                // The serialized PreSessionStatusRequest is the JSON body, and the header below
                // declares it as UTF-8.
                setJsonBody(apiManager.serializer.serialize(postData))
                addHeader("Content-Type", "application/json; charset=UTF-8")
            }.build()

            // Only HTTP 200 is logged as sent. Any other code, including 204, is logged as a
            // warning, and nothing is retried.
            apiManager.runner.execute(request, Map::class.java, object : ApiCallback<Map<*, *>> {
                override fun onSuccess(request: HttpRequest, response: ApiResponse<Map<*, *>>) {
                    when (response.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            Logger.debug("Sent pre session smart action status request")
                        }
                        else -> {
                            Logger.warning("Failed to send pre session smart action status request with code : %d", response.statusCode)
                        }
                    }
                }

                override fun onFailure(request: HttpRequest, error: Throwable) {
                    Logger.warning(error, "Sending pre session smart action status request failed")
                }
            })
        }
    }

    /**
     * Notify that we received smartAction
     */
    fun notifySmartActionReceived(
        apiManager: ApiManager,
        type: String,
        communicationId: Int,
        smartActionId: Int
    ) {
        // Sends a PUT with only the three named params and no JSON body, unlike the two status
        // requests.
        val request = HttpRequest.Builder(
            apiManager.baseUrl,
            "{commType}/{commId}/smart_actions/{smartActionId}/notified",
            HttpMethod.Put
        ).apply {
            addBodyParam("commType", type)
            addBodyParam("commId", communicationId)
            addBodyParam("smartActionId", smartActionId)
        }.build()

        apiManager.runner.execute(request, Map::class.java, object : ApiCallback<Map<*, *>> {
            override fun onSuccess(request: HttpRequest, response: ApiResponse<Map<*, *>>) {
                when (response.statusCode) {
                    // Treats both 200 and 204 as success, where the status requests accept only
                    // 200.
                    HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> Logger.debug("Notified smart action received request")
                    else -> Logger.warning("Failed to notify smart action received request with code : %d", response.statusCode)
                }
            }

            override fun onFailure(request: HttpRequest, error: Throwable) {
                Logger.warning(error, "Notifying smart action received request failed")
            }
        })
    }

    /**
     * Cancel smart action
     */
    fun cancelSmartAction(smartActionType: String) {
        // An unknown type matches no branch, so nothing is changed or saved.
        when (smartActionType) {
            "verification" -> {
                val action: VerificationPreSessionSmartAction =
                    SmartActionsFactory.getAction(VerificationPreSessionSmartAction::class.java) as VerificationPreSessionSmartAction
                // The status is set before saveAction so the saved object carries it. Because the
                // factory shares one instance per class, every later lookup of this type also sees
                // "canceled".
                action.status = "canceled"
                SmartActionManager.saveAction(action)
            }

            "photo" -> {
                val action: PhotoPreSessionSmartAction =
                    SmartActionsFactory.getAction(PhotoPreSessionSmartAction::class.java) as PhotoPreSessionSmartAction
                action.status = "canceled"
                SmartActionManager.saveAction(action)
            }

            "video" -> {
                val action: VideoPreSessionSmartAction =
                    SmartActionsFactory.getAction(VideoPreSessionSmartAction::class.java) as VideoPreSessionSmartAction
                action.status = "canceled"
                SmartActionManager.saveAction(action)
            }

            "text" -> {
                val action: TextPreSessionSmartAction =
                    SmartActionsFactory.getAction(TextPreSessionSmartAction::class.java) as TextPreSessionSmartAction
                action.status = "canceled"
                SmartActionManager.saveAction(action)
            }
        }
    }

    /**
     * Get UTC Time Formatted
     */
    fun getUtcTimestamp(): String {
        // A new formatter is built on each call, so concurrent calls share no SimpleDateFormat
        // state. Locale.ENGLISH fixes the digits and text regardless of the device locale. The
        // timezone is UTC, so the literal Z is accurate: 14:05:09 UTC renders with T14:05:09Z.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(Date())
    }

    /**
     * Sends in session status to server, or the pre session status when no agent request is ongoing.
     */
    fun sendSmartActionStatus(
        apiManager: ApiManager,
        localRepository: LocalRepository,
        smartActionType: String?,
        status: String
    ) {
        // When this flag is set and there is no ongoing communication, the update is dropped
        // without falling back to the pre-session route.
        if (localRepository.isOngoingSmartActionAgentRequest) {
            val communication = localRepository.ongoingCommunication ?: return
            val communicationType = communication.displayName
            val communicationId = communication.id
            // The smart action id is read from the repository rather than passed in by the caller.
            val smartActionId = localRepository.ongoingSmartActionId

            val data = InSessionStatusRequest(status)
            // Built once and captured by the callback, so every log line for this request names
            // the communication, the action id and the status.
            val logMessage = "communication: $communicationType/$communicationId, " +
                    "smartActionId: $smartActionId, status: $status"

            val callback = object : ApiCallback<Map<*, *>> {
                override fun onSuccess(request: HttpRequest, response: ApiResponse<Map<*, *>>) {
                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        Logger.debug("Sent in session smart action status request, $logMessage")
                    } else {
                        Logger.warning("Failed to send in session smart action status request with code : ${response.statusCode}, $logMessage")
                    }
                }

                override fun onFailure(request: HttpRequest, error: Throwable) {
                    Logger.warning(error, "Sending in session smart action status request failed, $logMessage")
                }
            }

            val request =
                HttpRequest.Builder(apiManager.baseUrl, "{commType}/{commId}/smart_actions/{smartActionId}", HttpMethod.Put).apply {
                    addBodyParam("commType", communicationType)
                    addBodyParam("commId", communicationId)
                    addBodyParam("smartActionId", smartActionId)
                    setJsonBody(apiManager.serializer.serialize(data))
                    addHeader("Content-Type", "application/json; charset=UTF-8")
                }.build()

            apiManager.runner.execute(request, Map::class.java, callback)
        } else {
            // Falls back with timerCount 0, so photosCount is sent as 0. A null smartActionType
            // means no request is sent.
            sendPreSessionStatus(
                apiManager = apiManager,
                localRepository = localRepository,
                smartActionType = smartActionType,
                status = status,
                timerCount = 0
            )
        }
    }
}
