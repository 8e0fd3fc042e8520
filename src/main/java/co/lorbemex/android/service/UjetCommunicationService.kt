package co.lorbemex.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.IBinder

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger

import java.util.Locale

/**
 * Base service for a communication session; subclasses handle the local close-SDK and
 * end-communication broadcasts.
 */
abstract class UjetCommunicationService : LifecycleService() {

    abstract fun onCloseSdk()

    abstract fun onEndCommunication()

    /** API manager used to perform http requests. */
    lateinit var apiManager: ApiManager

    lateinit var ujetContext: UjetContext

    /** Local repository storing local data. */
    lateinit var localRepository: LocalRepository

    /** Local upload repository. */
    lateinit var uploadRepository: UploadRepository

    lateinit var originLocale: Locale

    /** Broadcast receiver for the local close SDK and end communication broadcasts. */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "co.lorbemex.broadcast.close_sdk" -> onCloseSdk()
                "co.lorbemex.broadcast.end_communication" -> onEndCommunication()
            }
        }
    }

    /**
     * Called when a [Context] invokes [bindService] to
     * perform an IPC with the service.
     *
     * @param intent The Intent that was used to bind to this service.
     *
     * @return Return a [UjetBinder] through
     * which clients can call on methods to this service.
     */
    final override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // Every bind gets a new UjetBinder wrapping this service.
        return UjetBinder(this)
    }

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        // The lateinit fields are only set here, so subclasses must call super.onCreate before
        // using them.
        apiManager = Injection.provideApiManager(this)
        ujetContext = Injection.provideUjetContext(this)
        localRepository = LocalRepository.getInstance(this, Configuration.getInstance())
        uploadRepository = Injection.provideUploadRepository(this)

        // Captured before the language listener can change it, so onDestroy can restore it.
        originLocale = LocaleUtil.getLocale(this)
        Injection.provideLanguageChooser(this).setOnLanguageChangeListener { languageCode ->
            LocaleUtil.setLanguage(this, languageCode)
        }

        // Cleared again in onDestroy.
        UjetInternal.communicationService = this

        val filters = IntentFilter()
        filters.addAction("co.lorbemex.broadcast.close_sdk")
        filters.addAction("co.lorbemex.broadcast.end_communication")
        // Only broadcasts sent through LocalBroadcastManager in this process reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filters)
    }

    @CallSuper
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)

        uploadRepository.clearAll()

        UjetInternal.communicationService = null

        // getExternalFilesDir returns null when external storage is unavailable and listFiles
        // returns null on I/O error; either way cleanup is skipped. Only files named with the
        // ujet_photo_ prefix are removed, and a failed delete is only logged.
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {
            if (it.exists() && it.isDirectory) {
                it.listFiles()?.forEach { f ->
                    if (f.name.startsWith("ujet_photo_")) {
                        if (f.delete()) {
                            Logger.debug("%s was deleted", f.name)
                        } else {
                            Logger.debug("File to delete %s", f.name)
                        }
                    }
                }
            }
        }

        // Same cleanup for videos with the ujet_video_ prefix.
        getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.let {
            if (it.exists() && it.isDirectory) {
                it.listFiles()?.forEach { f ->
                    if (f.name.startsWith("ujet_video_")) {
                        if (f.delete()) {
                            Logger.debug("%s was deleted", f.name)
                        } else {
                            Logger.debug("File to delete %s", f.name)
                        }
                    }
                }
            }
        }

        // Restores the locale captured in onCreate before the service is torn down.
        LocaleUtil.setLocale(this, originLocale)
        super.onDestroy()
    }

    /**
     * Called when all clients have disconnected from a particular interface published by the service.
     *
     * @return Return true if you would like to have the service's [onRebind] method
     *         later called when new clients bind to it.
     */
    final override fun onUnbind(intent: Intent): Boolean {
        // Final so subclasses cannot change rebind behaviour.
        return super.onUnbind(intent)
    }

}
