package testing

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import co.lorbemex.android.UjetOption
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiRunner
import co.lorbemex.android.api.lib.Authenticator
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.clean.data.company.CompanyRepositoryImpl
import co.lorbemex.android.clean.data.company.source.CompanyRemoteDataSource
import co.lorbemex.android.clean.data.audiblemessages.AudibleMessageRepositoryImpl
import co.lorbemex.android.clean.data.audiblemessages.source.AudibleMessageLocalDataSource
import co.lorbemex.android.clean.data.audiblemessages.source.AudibleMessageRemoteDataSource
import co.lorbemex.android.clean.data.company.source.CompanyLocalDataSource
import co.lorbemex.android.clean.data.deflectedevent.DeflectedEventRepositoryImpl
import co.lorbemex.android.clean.data.device.DeviceRepositoryImpl
import co.lorbemex.android.clean.data.enduser.EndUserRepositoryImpl
import co.lorbemex.android.clean.data.inappivrcall.InAppIvrCallRepositoryImpl
import co.lorbemex.android.clean.data.inappivrcall.source.InAppIvrCallLocalDataSource
import co.lorbemex.android.clean.data.inappivrcall.source.InAppIvrCallRemoteDataSource
import co.lorbemex.android.clean.data.menu.MenuRepositoryImpl
import co.lorbemex.android.clean.data.menu.source.MenuLocalDataSource
import co.lorbemex.android.clean.data.menu.source.MenuRemoteDataSource
import co.lorbemex.android.clean.data.survey.SurveyRepositoryImpl
import co.lorbemex.android.clean.presentation.deflectedevent.DeflectedEventManager
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.util.AppExecutors
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/**
 * The support SDK configured as the shop configures it, against the server stand-in: tests of the SDK's jobs run with
 * `@Config(application = SupportSdkFixture.HostApplication::class)`, call [init] first, then start the job, or host a
 * fragment or dialog with [show].
 */
object SupportSdkFixture {

    /**
     * Stands for the shop's application, which answers the SDK's requests: it hands back the payload signed as a JWT
     * (as the shop's server signs it; the stand-in checks no signature), at once on the calling (main) thread, so no
     * test leaves a sign-in pending.
     */
    open class HostApplication : Application(), UjetRequestListener {
        override fun onRequestPushToken(): String? = null

        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) {
            val b64 = Base64.getUrlEncoder().withoutPadding()
            val jwt = b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
                b64.encodeToString(JSONObject(payload).toString().toByteArray()) + ".local"
            callback.onToken(jwt)
        }
    }

    /** A screen of the SDK's own base in the SDK's theme, with the container the SDK's fragments are pushed into. */
    class Host : UjetBaseActivity() {
        override fun setupContent() = setTheme(R.style.Ujet)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
    }

    /**
     * The stand-in server, one for the test process: the SDK keeps its ApiManager (and its endpoint) for the life of
     * the process, so every test reaches the same one.
     */
    val server: LocalServer by lazy { LocalServer().start() }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Stores the company settings with the SDK's endpoint_url set to the stand-in, then Ujet.init. */
    fun init(options: UjetOption = UjetOption.Builder().build()): Application {
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", server.supportUrl)
            .commit()
        // A sign-in an earlier test left pending (its main-looper post dropped when that test ended) holds back every
        // later one of the process-wide Authenticator: it is marked handled, so this test's requests sign in anew.
        Authenticator.instance?.let { auth ->
            fun field(name: String) = Authenticator::class.java.getDeclaredField(name).apply { isAccessible = true }
            field("lastHandledRequestId").setInt(auth, field("latestRequestId").getInt(auth))
        }
        // The SDK holds its ApiManager, ApiRunner, Authenticator and request/use-case threads for the process: an earlier test's may hold
        // another endpoint, a sign-in left pending (which holds back every later one) or busy threads, so each test
        // starts with new ones.
        ApiManager.instance = null
        Authenticator.instance = null
        ApiRunner.instance = null
        UseCaseHandler.INSTANCE = null
        AppExecutors.instance = null
        CompanyRepositoryImpl.instanceRef = null
        CompanyRemoteDataSource.cachedRef = null
        // Injection keeps the rest for the process too: repositories bound to an earlier test's ApiManager (its
        // stand-in may be stopped) or to an earlier test's application (its preferences: the stored company, chat,
        // call and language), so they are built anew as well.
        CompanyLocalDataSource.instanceRef = null
        MenuRepositoryImpl.instanceRef = null
        MenuLocalDataSource.instanceRef = null
        MenuRemoteDataSource.instanceRef = null
        AudibleMessageRepositoryImpl.instanceRef = null
        AudibleMessageLocalDataSource.cachedRef = null
        AudibleMessageRemoteDataSource.cachedRef = null
        InAppIvrCallRepositoryImpl.instanceRef = null
        InAppIvrCallLocalDataSource.instanceRef = null
        InAppIvrCallRemoteDataSource.instanceRef = null
        DeviceRepositoryImpl.instanceRef = null
        EndUserRepositoryImpl.instance = null
        SurveyRepositoryImpl.instance = null
        DeflectedEventRepositoryImpl.instance = null
        DeflectedEventManager.instance = null
        UjetContext.instance = null
        UploadRepository.currentInstance = null
        LocalRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        assertTrue(Ujet.init(app, options))
        return app
    }

    /** A started [Host] screen. */
    fun host(): Host {
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Host::class.java))
        return Robolectric.buildActivity(Host::class.java).setup().get()
    }

    /** Hosts [fragment] in a [Host] screen (a dialog is shown, a screen pushed into the container), then idles. */
    fun <F : Fragment> show(fragment: F, tag: String = fragment.javaClass.simpleName, host: Host = host()): F {
        when (fragment) {
            is DialogFragment -> fragment.show(host.supportFragmentManager, tag)
            is BaseFragment -> FragmentHelper.pushFragment(host, fragment, tag)
            else -> host.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, tag).commit()
        }
        idle()
        return fragment
    }

    /** Runs what the main looper holds (posted work, fragment transactions). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (the SDK's requests run on its own threads), at most [timeoutMs]. */
    fun awaitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            idle()
            Thread.sleep(20)
        }
        idle()
        return true
    }
}
