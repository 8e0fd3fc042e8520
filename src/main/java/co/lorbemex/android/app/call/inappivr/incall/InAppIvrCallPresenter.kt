/*
 * Connects the in-call dialog to the in-app IVR call service and turns service events into view
 * updates. bindIvrService starts the service in the foreground if it is not running, binds to it
 * and loads the call arguments asynchronously. On connection, onServiceConnected registers this
 * presenter as the service's state listener and starts biometrics verification. The service then
 * reports readiness and call end through the listener methods, and the presenter reads the stored
 * call from LocalRepository to set the agent name, avatar and menu path. isBound and ivrService
 * are the shared state that unbindIvrService uses to detach the listener and release the binding
 * while bound.
 */
package co.lorbemex.android.app.call.inappivr.incall

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.execute
import co.lorbemex.android.clean.domain.execute
import co.lorbemex.android.clean.domain.inappivrcall.usecase.GetInAppIvrCallArgs
import co.lorbemex.android.common.util.ServiceUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.UjetAgent
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.UjetBinder
import co.lorbemex.android.service.UjetInAppIvrCallService
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

class InAppIvrCallPresenter(
    activity: FragmentActivity,
    private val biometricsVerification: BiometricsVerification,
    private val localRepository: LocalRepository,
    private val view: InAppIvrCallContract.View,
    private val useCaseHandler: UseCaseHandler,
    private val getInAppIvrCallArgs: GetInAppIvrCallArgs
) : InAppIvrCallContract.Presenter, ServiceConnection, InAppIvrCallStateListener {
    /**
     * The activity serves as the context used to start, bind and stop the service.
     */
    private val context: Context = activity
    /**
     * Set on bind and on connection, and cleared in unbindIvrService's finally block, so a failed
     * unbind is not attempted again.
     */
    private var isBound = false
    private var ivrService: UjetInAppIvrCallService? = null

    /**
     * Unbinds first so that no more service events reach this presenter. It shows CSAT when the
     * rate repository allows rating and clears that repository otherwise, then finishes the
     * activity in both cases.
     */
    override fun onCallEnded() {
        unbindIvrService()
        val rateRepository = localRepository.rateRepository
        if (rateRepository.canRate()) {
            view.showCsatAndFinish()
        } else {
            rateRepository.clear()
        }
        view.finishActivity()
    }

    override fun getHostFragmentManager(): FragmentManager {
        return view.getHostFragmentManager()
    }

    override fun createCoBrowseUI(): CoBrowseUI? {
        return view.createCoBrowseUI()
    }

    override fun logAgentNames() {
        localRepository.call?.participants?.forEachIndexed { _, ujetAgent: UjetAgent ->
            ujetAgent.agent?.displayName
        }
    }

    override fun showBiometrics() {
        view.startBiometricsVerification(biometricsVerification)
    }

    override fun dismissConnectivityDialog() {
        view.dismissConnectivityDialog()
    }

    override fun showConnectivityDialog() {
        view.showConnectivityDialog()
    }

    fun bindIvrService() {
        // The service is started here because a binding with flags 0 does not create it; it must
        // already be running for onServiceConnected to arrive.
        if (!ServiceUtil.isServiceRunning(context, UjetInAppIvrCallService::class.java)) {
            val service = Intent(context, UjetInAppIvrCallService::class.java)
            ContextCompat.startForegroundService(context, service)
        }
        val service = Intent(context, UjetInAppIvrCallService::class.java)
        context.bindService(service, this, 0)
        isBound = true
        // Call info is applied only when the returned call id matches the stored call's id, so
        // arguments that belong to another call are ignored.
        useCaseHandler.execute(getInAppIvrCallArgs, GetInAppIvrCallArgs.RequestValues(), { response: GetInAppIvrCallArgs.ResponseValue ->
            val call = localRepository.call
            if (call != null && response.callArgs?.callId == call.id) {
                updateCallInfo(call)
            }
        })
    }

    fun unbindIvrService() {
        Logger.debug("Unbind service")
        // The listener is cleared only if it still refers to this presenter, which leaves any
        // other registered listener in place.
        if (ivrService != null && ivrService!!.inAppIvrCallStateListener === this) {
            ivrService!!.inAppIvrCallStateListener = null
        }
        if (isBound) {
            try {
                context.unbindService(this)
            } catch (e: RuntimeException) {
                Logger.debug("Skip unbind service")
            } finally {
                isBound = false
            }
        }
    }


    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        isBound = true
        // If the binder is not a UjetBinder, the service stays null and no listener is set, but
        // biometrics verification still starts.
        ivrService = (iBinder as? UjetBinder)?.service?.get() as UjetInAppIvrCallService?
        ivrService?.inAppIvrCallStateListener = this

        // Show biometric
        view.startBiometricsVerification(biometricsVerification)
    }

    /**
     * Losing the service connection ends the screen: the binding is released, the service
     * reference is dropped and the activity is finished.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {
        unbindIvrService()
        ivrService = null
        view.finishActivity()
    }

    /**
     * When no call is stored, the service is stopped instead of showing call info.
     */
    override fun onIvrCallReady() {
        val call = localRepository.call
        call?.let {
            Logger.debug("Ivr call is ready: %d", call.id)
            updateCallInfo(it)
        } ?: run {
            Logger.warning("Call not exists")
            Logger.debug("stopService")
            val intent = Intent(context, UjetInAppIvrCallService::class.java)
            context.stopService(intent)
        }
    }

    /**
     * For example, a call with an agent name and an empty avatar URL shows the name and keeps the
     * agent view visible, while a null or empty name and URL hide it. The menu path is always set,
     * even when it is null.
     */
    private fun updateCallInfo(call: Call) {
        var agentInfoChanged = false
        val agent = call.agent
        val agentName = agent?.displayName
        if (agentName?.isNotEmpty() == true) {
            agentInfoChanged = true
            view.setAgentName(call.agent?.displayName?.toString())
        }

        val avatarUrl = call.agent?.avatarUrl
        if (avatarUrl?.isNotEmpty() == true) {
            agentInfoChanged = true
            view.loadAgentAvatar(call.agent?.avatarUrl?.toString())
        }
        view.setAgentVisible(agentInfoChanged)
        view.setMenuPath(call.menuLabels)
    }
}
