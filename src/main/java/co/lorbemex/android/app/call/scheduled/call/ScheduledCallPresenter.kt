/*
 * Decides what the scheduled-call screen shows from the stored call and its server status.
 * refreshCallStatus is the entry point. With no stored call, it opens the time picker if a
 * canceled-incoming-call entry exists and clears otherwise. With a stored call, it fetches the
 * call, stores it and picks a path by status: showScheduledMessage, onCallConnected or cancelCall.
 * Every view call is gated on isActive, because the results arrive asynchronously.
 */
package co.lorbemex.android.app.call.scheduled.call

import android.content.Context
import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.request.CallUpdateRequest
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.common.util.TimeUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CallFailReason
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.KVSType
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection
import java.util.Date

class ScheduledCallPresenter(
    private val context: Context,
    val view: ScheduledCallContract.View,
    val localRepository: LocalRepository,
    private val apiManager: ApiManager
) : ScheduledCallContract.Presenter {

    /**
     * Set once and never reset here, so each presenter cancels at most once; later calls only log.
     */
    private var canceling = false

    /**
     * Drops the stored call and the preferred VoIP provider, then reports the call finished so the
     * host can close.
     */
    fun clearCall() {
        Logger.debug("clear and restart")
        localRepository.call = null
        localRepository.setPreferredVoipProvider(null)

        if (view.isActive()) {
            view.onScheduledCallFinished()
        }
    }

    fun cancelCall() {
        if (canceling) {
            Logger.debug("Already canceling")
            return
        }

        canceling = true
        Logger.debug("cancel call")

        // With no stored call there is nothing to update on the server, so the state is cleared at
        // once.
        val call = localRepository.call
        if (call == null) {
            clearCall()
            return
        }

        apiManager.updateCall(
            call.id,
            CallUpdateRequest(
                CallStatus.Failed, CallFailReason.EndUserCanceled,
                "The scheduled call is canceled by end user"
            ),
            TaskCallbackWrapper(object : TaskCallback<Call> {
                // Failure and success both clear, so the local state is dropped even when the
                // server update fails.
                override fun onTaskFailure() {
                    clearCall()
                }

                override fun onTaskSuccess(data: Call) {
                    clearCall()
                }
            })
        )
    }

    /**
     * Returns without touching the view if scheduledAt is missing or unparseable, which leaves the
     * loading text. For a call two days away, the day count 2 selects the relative label that
     * follows the formatted time.
     */
    fun showScheduledMessage() {
        val call = localRepository.call
        val template = context.getString(R.string.ujet_scheduled_call_content)
        val name = call?.endUser?.name
        val scheduledTime = call?.scheduledAt
        val scheduledDate = TimeUtil.parseTime(scheduledTime) ?: return
        val translatedTime = TimeUtil.formatTime(scheduledDate, LocaleUtil.getLocale(context))
        val scheduledDay = TimeUtil.countDaysBetween(Date(), scheduledDate)
        val scheduledText = translatedTime + " " + TimeUtil.getRelativeDayLabel(context, scheduledDay)

        // The template takes the end user's name, which may be null, followed by the time text.
        val text = String.format(template, name, scheduledText)
        if (view.isActive()) {
            view.showDescription(text)
            view.showButtons()
        }
    }

    fun refreshCallStatus() {
        val call = localRepository.call
        if (call == null) {
            // A canceled-incoming-call entry means the user should pick a new time instead of just
            // ending.
            val cancelKVS = localRepository.getKVS(KVSType.IncomingCallCanceled)
            if (cancelKVS != null) {
                Logger.debug("reschedule call")
                localRepository.call = null
                localRepository.setPreferredVoipProvider(null)

                if (view.isActive()) {
                    view.openTimePicker()
                }
            } else {
                clearCall()
            }

            return
        }

        apiManager.getCall(call.id, object : ApiCallback<Call> {
            override fun onResponse(request: HttpRequest, response: ApiResponse<Call>) {
                // Any non-200 status is treated like a network error and cancels.
                if (response.statusCode == HttpURLConnection.HTTP_OK) {
                    val updatedCall = response.data
                    // The call is stored before branching, so the receiver and
                    // showScheduledMessage read fresh data. A null body stores null and falls to
                    // else; cancelCall then finds no call and clears.
                    localRepository.call = updatedCall

                    when (updatedCall?.callStatus) {
                        // These waiting statuses keep the dialog and show the schedule text.
                        CallStatus.Scheduled, CallStatus.Queued, CallStatus.Assigned -> {
                            showScheduledMessage()
                        }
                        CallStatus.Connected, CallStatus.Connecting,
                        CallStatus.VaConnected, CallStatus.VaAssigned -> {
                            if (view.isActive()) {
                                view.onCallConnected()
                            }
                        }
                        else -> cancelCall()
                    }
                } else {
                    cancelCall()
                }
            }

            override fun onError(request: HttpRequest, e: Throwable) {
                cancelCall()
            }
        })
    }

}
