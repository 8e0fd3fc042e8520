package com.renmero.mobile.android.testing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.robolectric.Robolectric

/**
 * An interface whose calls [answer] gives by method name and arguments: null by default, and an empty flow for
 * getEventFlow (a tracker's). equals is identity.
 */
inline fun <reified T> fake(
    crossinline answer: (String, Array<Any?>?) -> Any? = { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null },
): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
        when (m.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> T::class.java.simpleName
            else -> answer(m.name, args)
        }
    } as T

/** [fake] answering by method name alone, null by default. */
inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T = fake { name, _ -> answer(name) }

/** An interface that a test's path never calls: every call answers false, 0 or null. */
inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    when (method.returnType) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        else -> null
    }
} as T

/** AppPreferences holding booleans in [flags] by property name: isX reads what setX stored (false if none). */
fun flagPreferences(flags: MutableMap<String, Boolean>): AppPreferences =
    Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        when {
            m.name.startsWith("set") -> { flags[m.name.removePrefix("set")] = args[0] as Boolean; null }
            m.name.startsWith("is") -> flags[m.name.removePrefix("is")] ?: false
            else -> null
        }
    } as AppPreferences

/** A page view tracker handing out a new id for each page view, which it tells [onPageView] of; no current id, no events. */
class FakePageViewTracker(private val onPageView: (PageViewEvent) -> Unit = {}) : PageViewTracker {
    override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID().also { onPageView(initialEvent) }
    override fun getCurrentPageViewId(): UUID? = null
    override fun getLastPageViewId(): UUID? = null
    override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
    override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
}

/** A plain host fragment; a public static class so the FragmentManager can recreate it. */
class HostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)
}

/** A [HostFragment] added to a started activity: the fragment a Compose screen under test resolves. */
fun hostFragment(): HostFragment {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    return HostFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
}
