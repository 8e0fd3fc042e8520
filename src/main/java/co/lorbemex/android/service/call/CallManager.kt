/*
 * Keeps a single current call and drives its life on the server: creating one from a menu, taking
 * over a call id given from outside, polling its status, escalating it and ending it. Creation and
 * validation first record a pending menu and voicemail, or a pending call id. Repeat requests are
 * then dropped, and a result for a request that has since been replaced is ended on the server
 * instead of being adopted. Fetched or created calls go through applyFetchedCall or
 * onCallRefreshed, which replace currentCall, start a deferred poll and report to the listener.
 * onCallFinished clears currentCall, and the pending state decides whether the listener hears
 * about the end. Polling runs only while polling is true, and it reschedules itself on the main
 * looper after each successful fetch.
 */
package co.lorbemex.android.service.call

import android.content.Context
import android.text.TextUtils
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.data.model.Escalation
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.request.CallUpdateRequest
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.common.EmptyTaskCallback
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.common.util.ApiRequestUtil
import co.lorbemex.android.common.util.PreferredChannelUtil
import co.lorbemex.android.common.util.RecordingPermissionUtils
import co.lorbemex.android.common.util.SessionManagerUtil
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.constant.CallFailReason
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.smartaction.manager.SmartActionManager
import java.util.Locale

/**
 * Uses apiManager for call reads, updates and raw requests, and callFactory to create instant
 * calls. All state below is held in plain vars with no synchronization, and the scheduled poll
 * runs through MainLooper.
 */
internal class CallManager(private val apiManager: ApiManager,
                           private val callFactory: CallFactory) {

    /**
     * Receives every outcome the manager reports. Each call goes through the nullable listener
     * field, so events are dropped while it is null.
     */
    interface CallStatusListener {

        fun onMenuSelected(menuId: Int)

        fun onRecordingPermissionRequired(menuId: Int)

        fun onCallCreating()

        fun onCallLoaded(call: Call)

        fun onCallUpdated(call: Call)

        fun onCallFinished(call: Call?, reason: CallFailReason?, failReason: String?)

        fun onCallCancelled()

        fun onCallFailed(message: String, errorCode: Int, errorDetail: String?)

        fun onVirtualAgentSettings(settings: VirtualAgentSettings?, call: Call)

        fun onNoChannel()

        fun onError()
    }

    var listener: CallStatusListener? = null
    /**
     * Only this class assigns it: fetched or refreshed calls replace it, and onCallFinished sets
     * it back to null.
     */
    var currentCall: Call? = null
        private set
    /**
     * Id of a call being fetched by validate; 0 means none. While nonzero it stops onCallFinished
     * from reaching the listener. It is cleared when that call is applied, skipped or fails to
     * load.
     */
    private var pendingCallId: Int = 0

    /**
     * Menu id of a call being created; 0 means none. Together with whether pendingVoicemail is
     * empty, it identifies the creation in flight. createCall uses it to ignore a duplicate, and
     * requestCall's callback uses it to spot a result that has been replaced.
     */
    private var pendingMenuId: Int = 0
    private var pendingVoicemail: String? = null

    /**
     * Gates both schedulePoll and pollCall. onCallFinished clears it, and it is set again here
     * when a call arrives while pollPending is true.
     */
    var polling: Boolean = false
    /**
     * When true, a call that is created afterwards is ended right after it is adopted.
     */
    var serviceDestroyed: Boolean = false
    /**
     * Set by pollCall when a poll found no current call. The next applied or refreshed call then
     * turns polling on and starts the schedule.
     */
    private var pollPending: Boolean = false
    /**
     * Counts status-update retries inside finishCurrentCall and is reset at the start of each
     * finish.
     */
    private var retryCount: Int = 0

    /**
     * Starts creating a call for menuId, ending any current call first. The voicemail text matters
     * only as empty or not. For example, a second request for menu 5 with no voicemail is dropped
     * while one is pending, but a voicemail request for menu 5 goes through and replaces the
     * pending pair.
     */
    fun createCall(menuId: Int, voicemail: String?, language: String) {
        // Menu 0 is the "nothing pending" marker for pendingMenuId, so it cannot be requested.
        if (menuId == 0) {
            listener?.onCallFailed("No menu id to create a call", 0, null)
            return
        }

        if (pendingMenuId == menuId && TextUtils.isEmpty(pendingVoicemail) ==
                TextUtils.isEmpty(voicemail)) {
            Logger.verbose("Already creating a call with menu: %d, voicemail: %s",
                    menuId, voicemail)
            return
        }

        if (TextUtils.isEmpty(voicemail)) {
            Logger.info("Create a call with menu id: %d", menuId)
        } else {
            Logger.info("Create a voicemail with menu id: %d, voicemail: %s", menuId, voicemail)
        }

        // Recorded before the request so that requestCall's guard passes and later duplicates are
        // caught. A newer createCall overwrites these values, which makes the older callback treat
        // its call as unwanted.
        pendingMenuId = menuId
        pendingVoicemail = voicemail

        val requestCallRunner = Runnable { requestCall(this, menuId, voicemail, language) }

        // With a call open, the request runs only after finishCurrentCall's server update has
        // answered or failed.
        if (currentCall == null) {
            requestCallRunner.run()
        } else {
            finishCurrentCall(null, null, requestCallRunner)
        }
    }

    /**
     * Ends the current call on the server, with the update chosen by updateCallStatus, and runs
     * doAfter once the server answers. If there is no open call, doAfter runs at once.
     */
    fun finishCurrentCall(failReason: CallFailReason?, message: String?, doAfter: Runnable?) {
        if (currentCall == null || currentCall!!.isEnded) {
            doAfter?.run()
        } else {
            val callId = currentCall?.id
            Logger.info("Finish the ongoing call %d", callId)
            retryCount = 0

            // The same callback serves the retries. Each response whose call is still neither
            // Finished nor Failed re-sends an update built from the call's new status, and doAfter
            // runs only when this loop stops.
            val callback = object : ApiCallback<Call> {
                override fun onResponse(request: HttpRequest, response: ApiResponse<Call>) {
                    val call = response.data as Call?
                    if (call == null) {
                        Logger.warning("Failed to cancel the call %d by %s", callId,
                                response.errorMessage)
                        doAfter?.run()
                    } else {
                        listener?.onCallLoaded(call)

                        val callStatus = call.callStatus
                        if (callStatus != null && callStatus != CallStatus.Finished &&
                                callStatus != CallStatus.Failed) {
                            // Retry the status update at most three times
                            if (retryCount++ < 3) {
                                updateCallStatus(failReason, message, call.id,
                                        call.callStatus ?: return, this)
                                SessionManagerUtil.endSession()
                                return
                            }
                        }
                        doAfter?.run()
                    }
                    // Reached on every response that is not retried, after doAfter. The retry
                    // branch ends the session itself before returning.
                    SessionManagerUtil.endSession()
                }

                // A transport failure gives up without retrying and still runs doAfter.
                override fun onError(request: HttpRequest, throwable: Throwable) {
                    Logger.warning(throwable, "Failed to cancel the call %d", callId)

                    doAfter?.run()
                }
            }

            val callId1 = currentCall?.id ?: return
            val currentStatus = currentCall?.callStatus ?: return
            updateCallStatus(failReason, message, callId1, currentStatus, callback)
            // Clears currentCall at once, without waiting for the server update. A following
            // createCall or validate therefore sees no current call while the update is still
            // outstanding.
            onCallFinished(currentCall ?: return, failReason, message)
        }
    }

    /**
     * Stops polling and drops currentCall. The listener's onCallFinished fires only when neither a
     * call id nor a menu is pending, so a call ended to make room for a pending one is not
     * reported as finished. The listener gets currentCall as it was before it is cleared.
     */
    fun onCallFinished(call: Call, reason: CallFailReason?, message: String?) {
        if (pendingCallId > 0) {
            Logger.info("Call %d finished, next call %d", call.id, pendingCallId)
        } else if (pendingMenuId > 0) {
            Logger.info("Call %d finished, creating next call with menu %d, " +
                    "voicemail %s", call.id, pendingMenuId, pendingVoicemail)
        } else {
            Logger.info("Call %d finished as %s", call.id, call.callStatus?.wireName,
                    call.failReason)
        }

        polling = false

        if (pendingCallId == 0 && pendingMenuId == 0) {
            listener?.onCallFinished(currentCall, reason, message)
        }

        currentCall = null
    }

    /**
     * Any change notice carrying the current call's id is treated as its end, with the fail reason
     * taken from the stored call. Calls with other ids are ignored.
     */
    fun onCallChanged(call: Call) {
        if (currentCall != null && currentCall!!.id == call.id) {
            onCallFinished(call, CallFailReason.fromWireName(currentCall?.failReason), null)
        }
    }

    /**
     * Asks the server to escalate the current call; a successful escalation reloads it. Does
     * nothing when there is no current call.
     */
    fun escalateCall() {
        val call = currentCall ?: return
        val request = HttpRequest.Builder(apiManager.baseUrl, "calls/{call_id}/escalations", HttpMethod.Post)
                .addBodyParam("call_id", call.id)
                .build()
        apiManager.runner.execute(request, Escalation::class.java, EscalateCallCallback(this, call))
    }

    /**
     * Reloads the current call by id and hands it to onCallRefreshed, which ignores it if the
     * current call has changed meanwhile. A failed fetch is reported as onCallFailed with code 0.
     */
    fun refresh() {
        if (currentCall != null) {
            val callback = object : TaskCallback<Call> {
                override fun onTaskSuccess(result: Call) {
                    onCallRefreshed(this@CallManager, result)
                }

                override fun onTaskFailure() {
                    listener?.onCallFailed("Failed to get the ongoing call", 0, null)
                }
            }

            apiManager.getCall(currentCall!!.id, TaskCallbackWrapper(callback))
        }
    }

    // Picks the update to send for the call depending on its current status
    fun updateCallStatus(failReason: CallFailReason?, message: String?, callId: Int,
                         callStatus: CallStatus, callback: ApiCallback<Call>) {
        // Queued and Assigned always fail as EndUserAbandoned, and Connected or VaConnected always
        // finish, whatever failReason is passed. failReason is used only for the other statuses;
        // without it, Scheduled becomes EndUserCanceled and anything else becomes Finished.
        if (callStatus == CallStatus.Queued || callStatus == CallStatus.Assigned) {
            apiManager.updateCall(callId,
                    CallUpdateRequest(CallStatus.Failed, CallFailReason.EndUserAbandoned, message),
                    callback)
        } else if (callStatus == CallStatus.Connected || callStatus == CallStatus.VaConnected) {
            apiManager.updateCall(callId, CallUpdateRequest(CallStatus.Finished, null, null),
                    callback)
        } else if (failReason != null) {
            apiManager.updateCall(callId, CallUpdateRequest(CallStatus.Failed, failReason, message),
                    callback)
        } else if (callStatus == CallStatus.Scheduled) {
            apiManager.updateCall(callId,
                    CallUpdateRequest(CallStatus.Failed, CallFailReason.EndUserCanceled, null),
                    callback)
        } else {
            apiManager.updateCall(callId, CallUpdateRequest(CallStatus.Finished, null, null),
                    callback)
        }
    }

    /**
     * Makes callId the current call. With no current call it fetches and applies it, and with the
     * same id it refreshes. For a different id it fetches the call and then skips it, adopts it
     * directly when the current call is a voicemail, or ends the current call first.
     */
    fun validate(callId: Int) {
        val call = currentCall

        Logger.debug("Validating the call %d, current: %d, concerned: %d", callId,
                call?.id ?: 0, pendingCallId)

        if (call == null) {
            pendingCallId = callId

            val callback = object : TaskCallback<Call> {
                override fun onTaskSuccess(result: Call) {
                    applyFetchedCall(this@CallManager, result)
                }

                // A failed fetch reports the missing id and forgets the pending id.
                override fun onTaskFailure() {
                    pendingCallId = 0
                    listener?.onCallFailed(String.format(Locale.US,
                            "Call %d doesn't exists", callId), 0, null)
                }
            }

            apiManager.getCall(callId, TaskCallbackWrapper(callback))
        } else if (call.id == callId) {
            refresh()
        } else {
            pendingCallId = callId

            val callback = object : TaskCallback<Call> {
                override fun onTaskSuccess(result: Call) {
                    val newCall = result

                    // An ended or voicemail call is never taken over, and the current call stays
                    // as it is.
                    if (newCall.isVoicemail || newCall.isEnded) {
                        pendingCallId = 0
                        Logger.info("Skip the call %d because %s", newCall.id,
                                newCall.callStatus?.name)
                    } else if (currentCall?.isVoicemail == true) {
                        // The current voicemail call is not ended on the server. applyFetchedCall
                        // takes the new call only if its id is not lower than the current call's
                        // id.
                        applyFetchedCall(this@CallManager, newCall)
                    } else {
                        finishCurrentCall(null, null, Runnable {
                            applyFetchedCall(this@CallManager, newCall)
                        })
                    }
                }

                override fun onTaskFailure() {
                    pendingCallId = 0

                    // With no call left to show, the listener is told of a finish with all-null
                    // arguments.
                    if (currentCall == null) {
                        listener?.onCallFinished(null, null, null)
                    }

                    Logger.warning("Ignore the new call %d because not exists", callId)
                }
            }

            apiManager.getCall(callId, TaskCallbackWrapper(callback))
        }
    }

    /**
     * Queues one pollCall on the main looper while polling is on. The delay follows the status
     * code: no status gives -1 and any code below 6 gives 5 s, while code 6 or more gives 30 s.
     */
    fun schedulePoll() {
        if (!polling) {
            return
        }

        val delay = if ((currentCall?.callStatus?.code ?: -1) < 6) {
            5_000
        } else {
            30_000
        }

        // pollCall checks polling again when it fires, so clearing the flag turns a queued poll
        // into a no-op.
        MainLooper.postDelayed(Runnable { pollCall(this@CallManager) }, delay.toLong())
    }

    /**
     * Loads the company, then the menus, and picks a channel for the first menu from its available
     * channels, using the preferred channel from the injected context. With a channel, it applies
     * an eligible pre-session smart action setting and reports onMenuSelected, asks for recording
     * permission, or creates the call directly. No menu or no channel gives onNoChannel, and a
     * failed menu request gives onError.
     */
    fun loadCompanyAndMenus(context: Context) {
        var company: Company? = null

        fun loadMenus() = ApiRequestUtil.getMenus(context, { response ->
            if (response.isSuccess) {
                // Only the first menu returned is used.
                val menu = response.menus.firstOrNull() ?: run {
                    listener?.onNoChannel()
                    return@getMenus
                }
                val selectedChannel = PreferredChannelUtil.getPreferredChannel(
                    menu.channels.getAvailableChannels(company),
                    Injection.provideUjetContext(context).preferredChannel
                )
                // Saved before the channel check, so it is stored even when no channel is
                // available.
                ApiRequestUtil.saveSelectedMenu(context, menu.id)

                if (selectedChannel != null) {
                    val preSessionSetting = menu.sdkMenuSetting.preSessionSmartActionSetting
                    if (preSessionSetting != null
                        && preSessionSetting.isEligible(menu, selectedChannel)
                    ) {
                        SmartActionManager.applyPreSessionSettings(preSessionSetting)
                        SmartActionManager.updateEnabledActions(preSessionSetting)
                        // dialogShowing follows the setting's skip option.
                        SmartActionManager.dialogShowing = preSessionSetting != null
                            && preSessionSetting.isSkipEnabled()
                        SmartActionManager.communicationType = CommunicationType.IncomingCall
                        listener?.onMenuSelected(menu.id)
                    } else {
                        val recordingOption = menu.recordingOption
                        // Only the exact value record_ask_user defers creation. Any other or
                        // missing option creates the call at once, passing the status from
                        // RecordingPermissionUtils as createCall's third argument.
                        if (recordingOption != null && !recordingOption.isEmpty()
                            && "record_ask_user" == recordingOption) {
                            listener?.onRecordingPermissionRequired(menu.id)
                        } else {
                            createCall(menu.id, null,
                                RecordingPermissionUtils.getRecordingPermissionStatus(context))
                        }
                    }
                } else {
                    listener?.onNoChannel()
                }
            }
        }, {
            listener?.onError()
        })

        // The menus are requested once the company lookup has ended, so company is set when it
        // could be fetched, and stays null if the lookup failed.
        ApiRequestUtil.getCompanyForceUpdated(context, { response ->
            company = response.company
            loadMenus()
        }, { loadMenus() })
    }

    companion object {

        /**
         * Returns the first registered CallTransportFactory whose transport type equals
         * transportType, or null if none matches.
         */
        fun getTransportFactory(transportType: String): CallTransportFactory? {
            val factories = EntryPointFactory.provideEntryPoints(CallTransportFactory::class.java)
            for (factory in factories) {
                if (factory.getTransportType() == transportType) {
                    return factory
                }
            }
            return null
        }

        /**
         * Applies a reloaded call only if its id still matches the current call, so late responses
         * for an ended or replaced call are dropped. Settings are refetched only when the selected
         * menu changed. The call then replaces currentCall, a deferred poll starts, the listener
         * gets onCallLoaded, and an ended call is finished.
         */
        private fun onCallRefreshed(manager: CallManager, call: Call) {
            if (manager.currentCall != null && manager.currentCall!!.id == call.id) {
                if (manager.currentCall == null ||
                        manager.currentCall!!.selectedMenuId != call.selectedMenuId) {
                    fetchVirtualAgentSettings(manager, call.selectedMenuId, call.language)
                }

                manager.currentCall = call

                // Polling was requested while no call existed, so it starts now and the request is
                // cleared so that it starts only once.
                if (manager.pollPending) {
                    manager.polling = true
                    manager.schedulePoll()
                    manager.pollPending = false
                }

                manager.listener?.onCallLoaded(call)

                if (call.isEnded) {
                    manager.onCallFinished(call, CallFailReason.fromWireName(call.failReason),
                            null)
                }
            }
        }

        /**
         * Adopts a created or validated call unless its id is lower than the current call's id.
         * For example, with current 42, a fetched 40 is ignored while 42 or 43 replaces it. It
         * clears pendingCallId when that names this call and refetches virtual agent settings for
         * call.menuId.
         */
        private fun applyFetchedCall(manager: CallManager, call: Call) {
            val callId = call.id
            if (callId >= (manager.currentCall?.id ?: 0)) {
                manager.currentCall = call

                if (manager.pollPending) {
                    manager.polling = true
                    manager.schedulePoll()
                    manager.pollPending = false
                }

                if (call.id == manager.pendingCallId) {
                    manager.pendingCallId = 0
                }

                manager.listener?.onCallUpdated(call)

                fetchVirtualAgentSettings(manager, call.menuId, call.language)

                // pendingCallId was already cleared above, so finishing an already-ended call here
                // reaches the listener unless a menu creation is pending.
                if (call.isEnded) {
                    manager.onCallFinished(call, CallFailReason.fromWireName(call.failReason),
                            null)
                }
            }
        }

        /**
         * Requests settings for the menu in the given language on the voice_call channel. The
         * answer is paired with whatever call is current when it arrives.
         */
        private fun fetchVirtualAgentSettings(manager: CallManager, menuId: Int, language: String?) {
            val callback = VirtualAgentSettingsCallback(menuId, language, manager)
            val request = HttpRequest.Builder(manager.apiManager.baseUrl,
                    "menus/{menuId}/virtual_agent_settings", HttpMethod.Get)
                    .addBodyParam("menuId", menuId)
                    .addQueryParam("lang", language)
                    .addQueryParam("channel", "voice_call")
                    .build()
            manager.apiManager.runner.execute(request, VirtualAgentSettings::class.java, callback)
        }

        /**
         * One poll step: it fetches the current call and, if polling is still on when the result
         * returns, refreshes and schedules the next step. The chain therefore runs until polling
         * is cleared or a fetch fails, and a failed fetch reports onCallFailed and schedules
         * nothing more.
         */
        private fun pollCall(manager: CallManager) {
            if (!manager.polling) {
                return
            }

            val callId = manager.currentCall?.id ?: 0
            // With no call yet, the request is remembered so that applyFetchedCall or
            // onCallRefreshed can restart polling.
            if (callId <= 0) {
                manager.pollPending = true
                return
            }

            val callback = object : TaskCallback<Call> {
                override fun onTaskSuccess(result: Call) {
                    if (manager.polling) {
                        onCallRefreshed(manager, result)
                        manager.schedulePoll()
                    }
                }

                override fun onTaskFailure() {
                    if (manager.polling) {
                        manager.listener?.onCallFailed("Failed to get the ongoing call", 0, null)
                    }
                }
            }

            manager.apiManager.getCall(callId, TaskCallbackWrapper(callback))
        }

        /**
         * Creates the call only if menuId and voicemail still match the pending request, because
         * finishCurrentCall may run doAfter after a newer createCall has replaced them.
         */
        private fun requestCall(manager: CallManager, menuId: Int, voicemail: String?,
                                language: String) {
            if (manager.pendingMenuId == menuId && TextUtils.isEmpty(manager.pendingVoicemail) ==
                    TextUtils.isEmpty(voicemail)) {
                val callback = object : CallFactory.Callback {
                    override fun onSuccess(call: Call) {
                        // Checked again when the factory answers, so a replaced request's call is
                        // ended on the server instead of being adopted.
                        if (manager.pendingMenuId == menuId &&
                                TextUtils.isEmpty(manager.pendingVoicemail) == TextUtils.isEmpty(
                                        voicemail)) {
                            manager.pendingMenuId = 0
                            manager.pendingVoicemail = null

                            applyFetchedCall(manager, call)

                            // The service went away during creation, so the new call is ended
                            // right after it is adopted.
                            if (manager.serviceDestroyed) {
                                Logger.warning("Finish the call %d after service destroyed",
                                        call.id)

                                if (manager.currentCall != null) {
                                    manager.finishCurrentCall(null, null, null)
                                }
                            }
                        } else {
                            Logger.warning("Creating an another call with menu %d, voicemail: %s",
                                    manager.pendingMenuId, manager.pendingVoicemail)

                            val callStatus = call.callStatus

                            // A call past the waiting states is marked Finished. A waiting call
                            // fails with EndUserCanceled if it is Scheduled, or EndUserAbandoned
                            // if it is Queued or Assigned, with the message "behind call" and no
                            // callback.
                            if (callStatus == null || callStatus != CallStatus.Scheduled &&
                                    callStatus != CallStatus.Queued &&
                                    callStatus != CallStatus.Assigned) {
                                manager.apiManager.updateCall(call.id,
                                        CallUpdateRequest(CallStatus.Finished, null, null),
                                        TaskCallbackWrapper(EmptyTaskCallback()))
                            } else {
                                val onFailReason = if (call.callStatus == CallStatus.Scheduled) {
                                    CallFailReason.EndUserCanceled
                                } else {
                                    CallFailReason.EndUserAbandoned
                                }
                                manager.apiManager.updateCall(call.id,
                                        CallUpdateRequest(CallStatus.Failed, onFailReason,
                                                "behind call"), null)
                            }
                        }
                    }

                    // With no provider, the pending request is cleared and reported as a
                    // cancellation.
                    override fun onNoProvider() {
                        manager.pendingMenuId = 0
                        manager.pendingVoicemail = null

                        manager.listener?.onCallCancelled()
                    }

                    override fun onError(errorCode: Int, errorDetail: String?) {
                        manager.pendingMenuId = 0
                        manager.pendingVoicemail = null

                        manager.listener?.onCallFailed("Failed to create a call", errorCode,
                                errorDetail)
                    }

                    // Unlike the other outcomes, this leaves pendingMenuId and pendingVoicemail
                    // set and only reports onCallCreating.
                    override fun onCancel() {
                        manager.listener?.onCallCreating()
                    }
                }

                manager.callFactory.createInstantCall(menuId, voicemail, language, callback)
            }
        }
    }
}
