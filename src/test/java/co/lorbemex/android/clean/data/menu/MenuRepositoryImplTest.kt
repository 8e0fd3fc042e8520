/*
 * Checks the menu repository's caching against the fixture's support server. The local
 * firstMenuName calls loadMenu, waits until either callback sets done, and returns the first
 * menu's name, or null on error. Between loads the test renames the server's first menu. An
 * unchanged name proves the second load came from the cache, and the new name after
 * invalidateCache proves a fresh fetch.
 */
package co.lorbemex.android.clean.data.menu

import co.lorbemex.android.clean.domain.LoadDataCallback
import co.lorbemex.android.clean.entity.menu.MenuRoot
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The menu repository reads the support server once, then its cache, until the cache is invalidated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class MenuRepositoryImplTest {

    @Test
    fun menusComeFromTheCacheAfterTheFirstLoad_untilInvalidated() {
        val app = SupportSdkFixture.init()
        val repository = Injection.provideMenuRepository(app)
        fun firstMenuName(): String? {
            var name: String? = null
            var done = false
            repository.loadMenu("en", null, object : LoadDataCallback<MenuRoot> {
                override fun onLoaded(data: MenuRoot) { name = data.menus[0].name; done = true }
                override fun onError() { done = true }
            })
            // awaitUntil returns false if done never flips, so a load that never answers fails
            // here instead of returning null.
            assertTrue(SupportSdkFixture.awaitUntil { done })
            return name
        }
        val menus = SupportSdkFixture.server.state.support.menus
        val orders = menus[0]
        try {
            assertEquals("Orders", firstMenuName())
            // Changes only the server's copy; whatever the repository has cached still carries the
            // old name.
            synchronized(SupportSdkFixture.server.state) { menus[0] = orders.copy(name = "Orders and returns") }
            assertEquals("Orders", firstMenuName())
            repository.invalidateCache()
            assertEquals("Orders and returns", firstMenuName())
        } finally {
            // Restores the original entry even when an assertion fails, because the server state
            // is shared with other tests.
            synchronized(SupportSdkFixture.server.state) { menus[0] = orders }
        }
    }
}
