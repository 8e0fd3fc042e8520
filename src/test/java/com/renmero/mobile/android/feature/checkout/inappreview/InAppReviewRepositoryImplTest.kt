package com.renmero.mobile.android.feature.checkout.inappreview

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.checkout.inappreview.data.InAppReviewRepositoryImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The review launch time is read back under the name it is stored under, apart from the web analytics sync time. */
class InAppReviewRepositoryImplTest {

    /** AppPreferences backed by a map: a setter stores under its property name, the getter reads it (0 when unset). */
    private val values = mutableMapOf<String, Any?>()
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        when {
            m.name.startsWith("set") -> { values[m.name.removePrefix("set")] = args[0]; null }
            m.name.startsWith("get") && m.returnType == Long::class.javaPrimitiveType -> values[m.name.removePrefix("get")] ?: 0L
            m.name.startsWith("get") -> values[m.name.removePrefix("get")]
            m.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as AppPreferences

    private val clock = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeProvider::class.java)) { _, m, _ ->
        if (m.name == "currentTimeMillis") 1_700_000_000_000L else null
    } as TimeProvider

    @Test
    fun aRecordedLaunchIsSeenAndASyncTimeIsNot() {
        val repository = InAppReviewRepositoryImpl(prefs, clock)
        prefs.setLastSyncTime(1_600_000_000_000L)
        assertFalse(repository.isReviewLaunched)

        repository.recordReviewLaunch()

        assertTrue(repository.isReviewLaunched)
    }
}
