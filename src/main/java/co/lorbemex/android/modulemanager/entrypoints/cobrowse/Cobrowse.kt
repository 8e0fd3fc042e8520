/*
 * A Cobrowse API whose default method bodies only write through Log.d or return INACTIVE and
 * false. The companion object implements the same interface by forwarding every call to one
 * instance. That instance comes lazily from EntryPointFactory.provideEntryPoint on the first
 * companion call and is reused afterwards. Callers therefore invoke Cobrowse.createSession and the
 * other methods directly on the companion, while defaultImplementation keeps every default body
 * unchanged.
 */
package co.lorbemex.android.modulemanager.entrypoints.cobrowse

import android.app.Application
import android.util.Log

import co.lorbemex.android.modulemanager.EntryPointFactory

interface Cobrowse {

    /**
     * Session lifecycle values returned by getSessionState and passed to SessionStateListener.
     */
    enum class State {
        INACTIVE,
        PENDING,
        ACTIVE
    }

    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed wherever a listener is
     * required.
     */
    fun interface SessionStateListener {
        fun onSessionStateUpdated(state: State)
    }

    // Callbacks that are not provided are ignored
    fun createSession(
        application: Application,
        customData: Map<String, String>,
        sessionStateListener: SessionStateListener,
        onSessionActivationRequest: () -> Unit = {},
        onSessionRemoteControlRequest: () -> Unit = {},
        onSessionCreated: (String) -> Unit = {},
        onSessionCreationError: (Error) -> Unit = {},
        onSessionFullDeviceRequest: () -> Unit = {}
    ) {
        Log.d("CobrowsePlaceholder", "This is a placeholder in case cobrowse module is not added as dependency")
    }

    /**
     * The default reports INACTIVE, which matches isEnabled returning false.
     */
    fun getSessionState(): State {
        return State.INACTIVE
    }

    fun grantActivateSessionRequest(requestGranted: Boolean) {
        Log.d("CobrowsePlaceholder", "This is a placeholder in case cobrowse module is not added as dependency")
    }

    fun grantFullDeviceRequest(requestGranted: Boolean) {
        Log.d("CobrowsePlaceholder", "This is a placeholder in case cobrowse module is not added as dependency")
    }

    fun grantRemoteControlRequest(requestGranted: Boolean) {
        Log.d("CobrowsePlaceholder", "This is a placeholder in case cobrowse module is not added as dependency")
    }

    fun isEnabled(): Boolean {
        return false
    }

    /**
     * The default body never invokes callback, so a caller waiting on it for completion gets no
     * signal.
     */
    fun stopSession(callback: (Error) -> Unit) {
        Log.d("CobrowsePlaceholder", "This is a placeholder in case cobrowse module is not added as dependency")
    }

    companion object : Cobrowse {

        /**
         * by lazy resolves the entry point once, on first use, in the default synchronized mode;
         * later calls reuse it, and if provideEntryPoint throws, the next access tries again.
         */
        private val instance: Cobrowse by lazy { EntryPointFactory.provideEntryPoint(Cobrowse::class.java) }

        /**
         * An anonymous object that uses only the interface's default bodies and is visible within
         * the module.
         */
        internal val defaultImplementation: Cobrowse = object : Cobrowse {}

        /**
         * An override cannot declare default values, so the interface's defaults still apply to
         * calls made through the companion; every argument is then forwarded unchanged.
         */
        override fun createSession(
            application: Application,
            customData: Map<String, String>,
            sessionStateListener: SessionStateListener,
            onSessionActivationRequest: () -> Unit,
            onSessionRemoteControlRequest: () -> Unit,
            onSessionCreated: (String) -> Unit,
            onSessionCreationError: (Error) -> Unit,
            onSessionFullDeviceRequest: () -> Unit
        ) {
            instance.createSession(
                application,
                customData,
                sessionStateListener,
                onSessionActivationRequest,
                onSessionRemoteControlRequest,
                onSessionCreated,
                onSessionCreationError,
                onSessionFullDeviceRequest
            )
        }

        override fun getSessionState(): State {
            return instance.getSessionState()
        }

        override fun grantActivateSessionRequest(requestGranted: Boolean) {
            instance.grantActivateSessionRequest(requestGranted)
        }

        override fun grantFullDeviceRequest(requestGranted: Boolean) {
            instance.grantFullDeviceRequest(requestGranted)
        }

        override fun grantRemoteControlRequest(requestGranted: Boolean) {
            instance.grantRemoteControlRequest(requestGranted)
        }

        override fun isEnabled(): Boolean {
            return instance.isEnabled()
        }

        override fun stopSession(callback: (Error) -> Unit) {
            instance.stopSession(callback)
        }
    }
}
