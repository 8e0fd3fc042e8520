/*
 * Listens to push events and reacts to each one on the main thread. For IVR and incoming-call
 * connect events it first checks whether the matching call service is already running, and only
 * acts if it is not. An IVR call opens UjetActivity with the call id. An incoming call fetches the
 * call and hands the result to a callback tied to an incoming-call notification manager. Test
 * events post a confirmation notification. Each init call that passes the push check launches
 * another collector on the same lazily built provider.
 */
package co.lorbemex.android.managers

import android.content.Context
import android.content.Intent
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.activity.incomingcall.IncomingCallNotificationManager
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.common.util.ServiceUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.push.PushEventProviderImpl
import co.lorbemex.android.push.generic.ConnectIVRCall
import co.lorbemex.android.push.generic.ConnectIncomingCall
import co.lorbemex.android.push.generic.GenericPushEventHandler
import co.lorbemex.android.push.generic.GenericPushEventProvider
import co.lorbemex.android.push.generic.GenericPushEventProviderImpl
import co.lorbemex.android.push.generic.StartIncomingCallCallback
import co.lorbemex.android.push.generic.TestNotification
import co.lorbemex.android.service.UjetCallService
import co.lorbemex.android.service.UjetInAppIvrCallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object PushManager {

  /**
   * Built lazily, so the provider and the PushEventProviderImpl initialization it forces happen
   * only on the first init that allows push notifications.
   */
  private val eventProvider by lazy { createEventProvider() }

  fun init(context: Context) {
    if (!Configuration.getInstance().allowsPushNotifications) {
      return
    }
    // Dispatchers.Main keeps startActivity and notification calls on the main thread. The scope is
    // not stored, so nothing here can cancel the collector.
    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
      eventProvider.events.collect { event ->
        when (event) {
          is ConnectIVRCall -> {
            val callId = event.callId
            // A running service means the call is already being handled, so the event is only
            // logged.
            if (ServiceUtil.isServiceRunning(
                context, UjetInAppIvrCallService::class.java
              )
            ) Logger.debug("Call connected on agent side -> Service is running")
            else {
              Logger.error("Start UjetActivity with call id %d", callId)

              val intent = Intent(context, UjetActivity::class.java).apply {
                // The call id travels to UjetActivity as an extra under this key.
                putExtra("pstn_call_id", callId)
                // NEW_TASK is needed because the context may not be an Activity. REORDER_TO_FRONT
                // brings an existing UjetActivity instance forward instead of stacking a new one.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
              }
              context.startActivity(intent)
              ApplicationUtil.notifyUser(context)
            }
          }
          is ConnectIncomingCall -> {
            val callId = event.callId
            if (ServiceUtil.isServiceRunning(
                context, UjetCallService::class.java
              )
            ) Logger.debug("Call connected on agent side -> Service is running")
            else {
              // These dependencies are gathered fresh for every incoming-call event to build the
              // notification manager the callback uses.
              val apiManager = Injection.provideApiManager(context)
              val cachedConfiguration =
                LocalRepository.getInstance(context, Configuration.getInstance())
              val useCaseHandler = Injection.provideUseCaseHandler()
              val languageChooser = Injection.provideLanguageChooser(context)
              val chooseLanguage = ChooseLanguage(languageChooser)
              val incomingCallNotificationManager = IncomingCallNotificationManager(
                context, apiManager, cachedConfiguration, useCaseHandler, chooseLanguage
              )
              val incomingCallCallback =
                StartIncomingCallCallback(callId, context, incomingCallNotificationManager)
              val apiManager2 = Injection.provideApiManager(context)!!
              // The fetched call is delivered to the callback, which carries the call id, context
              // and notification manager.
              apiManager2.getCall(callId, incomingCallCallback)
            }
          }
          is TestNotification -> {
            GenericPushEventHandler.postPushConfiguredNotification(context)
          }
          // Null events are ignored.
          null -> {}
        }
      }
    }
  }

  /**
   * Referencing the object forces its initializer to run before the generic provider is built.
   */
  private fun createEventProvider(): GenericPushEventProvider {
    // Makes sure the PushEventProviderImpl object is initialized
    PushEventProviderImpl
    return GenericPushEventProviderImpl()
  }

}
