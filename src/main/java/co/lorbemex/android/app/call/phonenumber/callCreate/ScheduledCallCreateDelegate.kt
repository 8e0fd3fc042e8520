/*
 * Turns a phone number and time entered by the user into a scheduled call. onCallCreated checks
 * both, reads the selected menu id in the background, then asks the call factory to schedule the
 * call. A ScheduledCallCreateCallback carries the factory's outcome back to onCallScheduled or
 * onScheduleFailed, which change the screen only while the view is still active. start does
 * nothing, so no call order between the two methods is needed.
 */
package co.lorbemex.android.app.call.phonenumber.callCreate

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.app.call.phonenumber.PhoneNumberInputContract
import co.lorbemex.android.app.call.scheduled.call.UjetScheduledCallActivity
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.call.CallFactory
import co.lorbemex.android.service.common.CustomDataDelegate
import java.util.Date

/**
 * Scheduled call create delegate: schedules a call to the number the user entered, at the time
 * picked before, in the selected menu; then the scheduled-call screen takes over.
 */
internal class ScheduledCallCreateDelegate(private val context: FragmentActivity,
                                           private val ujetContext: UjetContext,
                                           apiManager: ApiManager,
                                           localRepository: LocalRepository,
                                           private val view: PhoneNumberInputContract.View,
                                           private val useCaseHandler: UseCaseHandler,
                                           chooseLanguage: ChooseLanguage,
                                           private val getSelectedMenuId: GetSelectedMenuId,
                                           private val deflectedEventId: String?) : CallCreateDelegate {

    /**
     * One factory, built with the application context, serves every scheduling request this
     * delegate makes.
     */
    private val callFactory = CallFactory(context.applicationContext, ujetContext, apiManager,
            chooseLanguage, useCaseHandler, localRepository, CustomDataDelegate())

    /**
     * Nothing needs loading beforehand: the menu id is read only when onCallCreated runs.
     */
    override fun start() {}

    /**
     * The presenter passes the formatted phone number and the scheduled time. Without either no
     * call can be scheduled.
     */
    override fun onCallCreated(callId: String?, ivrPhoneNumber: String?, createdAt: Date?) {
        // The phone number arrives in the callId parameter, and the scheduled time arrives in
        // createdAt.
        val phoneNumber = callId
        // An empty or null number, or a missing time, fails at once with the request error, and no
        // menu lookup is made.
        if (phoneNumber.isNullOrEmpty() || createdAt == null) {
            onScheduleFailed()
            return
        }
        // The selected menu id is looked up for the context's company key; the call is scheduled
        // only after that id is known.
        useCaseHandler.executeInBackgroundWithCallback(
            getSelectedMenuId, GetSelectedMenuId.RequestValues(ujetContext.companyKey),
            object : UseCase.UseCaseCallback<GetSelectedMenuId.ResponseValue> {
                override fun onSuccess(response: GetSelectedMenuId.ResponseValue) {
                    // Passing this delegate to the callback routes a success to onCallScheduled
                    // and every failure to onScheduleFailed.
                    callFactory.createScheduledCall(response.menuId, phoneNumber, createdAt,
                            ScheduledCallCreateCallback(this@ScheduledCallCreateDelegate))
                }

                // A failed menu lookup is reported exactly like a failed schedule.
                override fun onError() {
                    onScheduleFailed()
                }
            })
    }

    /**
     * The call is logged even if the screen has gone; only an active view is finished and replaced
     * by the scheduled-call screen.
     */
    fun onCallScheduled(call: Call) {
        Logger.info("Call %d scheduled", call.id)
        if (!view.isActive) return
        view.finish()
        context.startActivity(Intent(context, UjetScheduledCallActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Every failure path ends here: bad input, menu lookup error, factory error or no provider. An
     * inactive view gets nothing, so no error is shown on a closed screen.
     */
    fun onScheduleFailed() {
        if (view.isActive) {
            view.showError(context.getString(R.string.ujet_error_request))
        }
    }
}
