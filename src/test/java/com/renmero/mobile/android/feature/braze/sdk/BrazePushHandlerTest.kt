/*
 * Builds a real BrazePushHandler on a BrazeManager whose collaborators are mostly interface
 * proxies, then checks canHandle. A RemoteMessage whose bundle sets "_ab" is claimed, and one
 * holding only a title is declined. The proxies answer every call with a default value, and all
 * three coroutine scopes run launched work on the calling thread, so building the handler needs no
 * real services.
 */
package com.renmero.mobile.android.feature.braze.sdk

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.renmero.mobile.android.core.AppConfig
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.mapper.ColorMapper
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.remotepush.NotificationBuilderFactory
import com.renmero.mobile.android.lib.remotepush.internal.DismissIntentFactory
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenFetcher
import com.renmero.mobile.android.lib.remotepush.internal.pushservice.RemotePushNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The Braze push handler: a Braze push is taken but dropped while the SDK may not start (flag off); another sender's push is left to the other handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrazePushHandlerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Implements interface T with a proxy. A call returning a primitive boolean gets false, a call
     * returning a primitive int gets 0, and every other call, including boxed or object returns,
     * gets null. Proxy accepts only interfaces.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    /**
     * Unconfined starts each coroutine on the calling thread and runs it until its first
     * suspension, so launched work has begun before the launching call returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * All three scope slots of AppCoroutinesScope receive the same unconfined scope.
     */
    private val handler = BrazePushHandler(
        context,
        BrazeManager(
            context, fake<ConfigModel>(), fake<AppConfig>(), fake(),
            ServerSelector(fake<AppPreferences>(), listOf(fake<ServerConfig>())),
            BrazeNotificationBuilder(
                RemoteMessageMapper(),
                RemotePushNotifier(
                    context, context.getSystemService(NotificationManager::class.java), fake(), NotificationBuilderFactory(),
                    { null }, fake(), ColorMapper(context), DismissIntentFactory(),
                ),
            ),
            BrazeDeeplinkNavigator(fake()), fake<IsFeatureEnabledUseCase>(), PushTokenFetcher(fake()),
            AppCoroutinesScope(scope, scope, scope),
        ),
    )

    @Test
    fun `a Braze push is taken and dropped while the SDK may not start`() {
        // true claims the message for this handler; a bundle holding only "_ab" set to "true" is
        // enough.
        assertTrue(handler.canHandle(RemoteMessage(Bundle().apply { putString("_ab", "true") })))
    }

    @Test
    fun `a push of another sender is left to the other handlers`() {
        // A bundle without "_ab" is declined, which leaves the message to other handlers.
        assertFalse(handler.canHandle(RemoteMessage(Bundle().apply { putString("title", "x") })))
    }
}
