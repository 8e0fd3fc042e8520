package co.lorbemex.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * The host's clearUserData: with no chat or call running, a disconnect the host asked for is answered when the user
 * data is cleared, once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetClearUserDataTest {

    @Test
    fun clearUserData_answersThePendingDisconnectOnce() {
        SupportSdkFixture.init()
        var answers = 0
        Ujet.disconnect { answers++ }
        assertEquals(UjetStatus.None, Ujet.getStatus())
        assertEquals(0, answers)

        Ujet.clearUserData()
        Ujet.clearUserData()

        assertEquals(1, answers)
    }
}
