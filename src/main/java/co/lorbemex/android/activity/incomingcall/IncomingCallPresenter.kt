/*
 * Drives the incoming scheduled-call screen through its view contract. resumeState picks a path
 * from the state passed in at construction: accept the call, decline it through the server, or
 * load the call and ring. In the ringing path the cached call is shown first, then the fetched
 * one, and a one-minute main-thread timer declines the call if nothing else ends it first. Both
 * decline paths send the same failed/EndUserRejected update, clear the stored call, and then
 * either close the screen or save the call's menu selection, which finishes the screen. isCanceled
 * and isViewDestroyed stop late network results and the timer from acting after a timeout or after
 * the view is gone.
 */
package co.lorbemex.android.activity.incomingcall

import android.os.Handler
import android.os.Looper
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.request.CallUpdateRequest
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.constant.CallFailReason
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.data.constant.IncomingCallState
import co.lorbemex.android.data.constant.KVSType
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

/**
 * IncomingCallPresenter for incoming scheduled call
 */
internal class IncomingCallPresenter(
    private val ujetContext: UjetContext,
    private val localRepository: LocalRepository,
    val apiManager: ApiManager,
    val view: IncomingCallContract.View,
    private val useCaseHandler: UseCaseHandler,
    private val saveSelectedMenu: SaveSelectedMenu,
    val callId: Int,
    private val callState: IncomingCallState?
) :
    IncomingCallContract.Presenter {

    /**
     * Set after the first showCallInfo so ringing starts only once, even when both the cached call
     * and the fetched call are shown. For example, the cached show starts the ringer and the
     * fetched show only updates the name.
     */
    private var isCallShown = false

    /**
     * Public so the activity's onDestroy can remove the pending timeout; it stays null until the
     * first scheduleTimeout.
     */
    var timeoutHandler: Handler? = null
    /**
     * Guards scheduleTimeout, because resumeState runs on every onResume and would otherwise post
     * a new one-minute timer each time.
     */
    private var isTimeoutScheduled = false

    // The call is canceled after ringing for one minute
    private val callRingingLimitMs = java.util.concurrent.TimeUnit.MINUTES.toMillis(1)

    /**
     * Set by the activity in onDestroy; cancelCallByTimeout returns at once when it is true.
     */
    var isViewDestroyed = false

    /**
     * Set at the end of cancelCallByTimeout so that a getCall result arriving later neither stores
     * nor re-shows the call.
     */
    private var isCanceled = false

    /**
     * A terminal status ends the screen instead of showing it, and marks the call canceled in
     * local storage just as clearCallState does. On the activity side, setProgressVisible(true)
     * enables the accept and dismiss buttons.
     */
    private fun showCallInfo(call: Call) {
        if (call.callStatus?.isTerminal == true) {
            // Hang up
            localRepository.call = null
            localRepository.setKVS(
                KVSType.IncomingCallCanceled, "yes"
            )
            hideView()
            Logger.info("Call was already finished")
            return
        }
        // Checked after the terminal case so storage is still cleared even when the view is
        // already gone.
        if (!view.isActive()) {
            return
        }
        view.setProgressVisible(true)
        val agent = call.agent
        if (agent != null) {
            view.showAgentName(agent.displayName)
        } else {
            view.showCallAccepted()
        }
        if (!isCallShown) {
            view.showRingingState()
        }
        isCallShown = true
    }

    /**
     * Guards showCallEnded so callbacks that land after the activity is finishing or destroyed do
     * not touch it.
     */
    private fun hideView() {
        if (view.isActive()) {
            view.showCallEnded()
        }
    }

    /**
     * Posts at most one timer per presenter. With callRingingLimitMs at 60000 ms,
     * cancelCallByTimeout runs one minute after the first ringing resume unless onDestroy removes
     * it.
     */
    private fun scheduleTimeout() {
        if (isTimeoutScheduled) {
            return
        }
        isTimeoutScheduled = true
        timeoutHandler = Handler(Looper.getMainLooper()).also {
            // Cancel the call if the ringing timeout passed
            it.postDelayed(::cancelCallByTimeout, callRingingLimitMs)
        }
    }

    /**
     * Runs on every onResume, so a branch can run again for the same callState. callState is fixed
     * at construction, and a later intent does not change it here.
     */
    override fun resumeState() {
        when (callState) {
            // Accepting hands off to showCountdown, which closes the task and starts the call
            // service with callId.
            IncomingCallState.CallAccepted -> {
                // Accept the call
                if (view.isActive()) {
                    with(view) {
                        showCallConnecting()
                        showCountdown(callId)
                    }
                }
            }
            IncomingCallState.CallDeclined -> {
                // Cancel call through server API
                if (view.isActive()) {
                    // Disables both buttons while the decline request is in flight.
                    view.setProgressVisible(false)
                }
                val request = CallUpdateRequest(
                        CallStatus.Failed,
                        CallFailReason.EndUserRejected,
                        "The incoming scheduled call is canceled by end user")
                apiManager.updateCall(callId, request, object : ApiCallback<Call> {
                    override fun onResponse(request: HttpRequest, response: ApiResponse<Call>) {
                        // Clears the stored call before checking the status, so even a failed HTTP
                        // status leaves the call marked canceled locally.
                        clearCallState()

                        val statusCode = response.statusCode
                        if (statusCode == HttpURLConnection.HTTP_OK) {
                            Logger.info("Succeeded to cancel the scheduled call: $callId")
                            // Response should have a updated Call
                            val data = response.data as Call?
                                    ?: return hideView()

                            // Save the menu selection result
                            if (data.callType != CallType.Scheduled) {
                                hideView()
                                return
                            }
                            // A menuId of 0 or below means there is no selection to keep. For
                            // example, menuId 7 goes to saveMenuSelection and then to
                            // finishScreen, while 0 just closes the screen.
                            val menuId = data.menuId
                            if (menuId <= 0) {
                                return hideView()
                            }
                            saveMenuSelection(menuId)
                        } else {
                            hideView()
                            Logger.info(
                                    "Failed to cancel the scheduled call: $callId with http code: ${response.statusCode}")
                        }
                    }

                    // A network failure shows the connect-failure toast before closing, unlike the
                    // HTTP-error branch, which closes without a message.
                    override fun onError(request: HttpRequest, e: Throwable) {
                        clearCallState()

                        if (view.isActive()) {
                            view.showCallDeclined()
                            view.showCallEnded()
                        }

                        Logger.warning(
                                e, "Failed to cancel the scheduled call: $callId with http code: ${e.message}")
                    }
                })
            }
            else -> {
                // callId comes from the intent extra, which defaults to 0, so 0 means the extra
                // was absent.
                if (callId == 0) {
                    // Invalid call id. Reject.
                    hideView()
                    Logger.warning("Incoming call id is not set")
                    return
                }

                // Local data if any
                localRepository.call?.let {
                    // Only a cached call with the same id is shown; it gives the screen content
                    // before the network reply arrives.
                    if (it.id == callId) {
                        showCallInfo(it)
                    }
                }

                // Call info
                apiManager.getCall(callId, TaskCallbackWrapper(object : TaskCallback<Any> {
                    // A failed fetch ends the screen and marks the call canceled, the same as a
                    // terminal status.
                    override fun onTaskFailure() {
                        // Hang up
                        localRepository.call = null
                        localRepository.setKVS(
                            KVSType.IncomingCallCanceled, "yes"
                        )
                        hideView()
                    }

                    override fun onTaskSuccess(params: Any?) {
                        val call = params as Call
                        // Ignore the result once the call has been canceled
                        if (isCanceled) return
                        // Stores the fetched call so the next resume can show it from cache at
                        // once.
                        localRepository.call = call
                        showCallInfo(call)
                    }
                }))

                // Scheduled when the fetch starts, not when it succeeds, so the timeout also runs
                // while the request is pending.
                scheduleTimeout()
            }
        }
    }

    /**
     * Fired by the main-looper timer. Sends the same decline update as the CallDeclined branch but
     * closes the view right away, without waiting for the response. The response still clears
     * storage and may save the menu selection.
     */
    private fun cancelCallByTimeout() {
        if (isViewDestroyed) return

        val request = CallUpdateRequest(
                CallStatus.Failed,
                CallFailReason.EndUserRejected,
                "The incoming scheduled call is canceled by end user")
        apiManager.updateCall(callId, request, object : ApiCallback<Call> {
            override fun onResponse(request: HttpRequest, response: ApiResponse<Call>) {
                clearCallState()

                val statusCode = response.statusCode
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    Logger.info("Succeeded to cancel the scheduled call: $callId")
                    // Response should have a updated Call
                    val data = response.data as Call?
                            ?: return hideViewFromCallback()

                    // Save the menu selection result; otherwise just close the screen
                    if (data.callType != CallType.Scheduled) {
                        hideViewFromCallback()
                        return
                    }
                    val menuId = data.menuId
                    if (menuId <= 0) {
                        return hideViewFromCallback()
                    }
                    saveMenuSelection(menuId)
                } else {
                    hideViewFromCallback()
                    Logger.info(
                            "Failed to cancel the scheduled call: $callId with http code: ${response.statusCode}")
                }
            }

            override fun onError(request: HttpRequest, e: Throwable) {
                clearCallState()

                // Show error to user in the incoming call screen
                if (view.isActive()) {
                    view.showCallDeclined()
                    view.showCallEnded()
                }

                Logger.warning(
                        e, "Failed to cancel the scheduled call: $callId with http code: ${e.message}")
            }
        })

        // UI
        hideView()
        // Set after hideView; the getCall success callback checks it.
        isCanceled = true
        Logger.info("Canceled the scheduled call $callId by timeout")
    }

    /**
     * Lets the activity's decline callbacks close the view through the presenter, since hideView
     * is private.
     */
    fun hideViewFromCallback() {
        hideView()
    }

    /**
     * Public for the activity's own decline handlers. The KVS flag is the same one set when a call
     * is found finished or cannot be fetched.
     */
    fun clearCallState() {
        // Clear call record
        localRepository.call = null
        localRepository.setKVS(KVSType.IncomingCallCanceled, "yes")
    }

    /**
     * Save the menu selection result
     */
    fun saveMenuSelection(menuId: Int) {
        // Runs SaveSelectedMenu on the main thread with ujetContext.menuKey. Both success and
        // error call finishScreen, so the screen moves to the time picker whether or not the save
        // worked.
        useCaseHandler.executeOnMainThread(saveSelectedMenu,
                SaveSelectedMenu.RequestValues(menuId,
                        ujetContext.menuKey),
                object : UseCase.UseCaseCallback<SaveSelectedMenu.ResponseValue> {
                    override fun onSuccess(response: SaveSelectedMenu.ResponseValue) {
                        if (view.isActive()) {
                            view.finishScreen()
                        }
                    }

                    override fun onError() {
                        if (view.isActive()) {
                            view.finishScreen()
                        }
                    }
                })
    }
}
