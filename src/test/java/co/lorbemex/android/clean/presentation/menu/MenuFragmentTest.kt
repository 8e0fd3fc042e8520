package co.lorbemex.android.clean.presentation.menu

import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The top menu screen lists the support server's top-level menus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class MenuFragmentTest {

    @Test
    fun listsTheTopLevelMenus() {
        SupportSdkFixture.init()
        val fragment = SupportSdkFixture.show(MenuFragment().apply { arguments = bundleOf("menu_id" to 0) })

        SupportSdkFixture.awaitUntil { fragment.menus.isNotEmpty() }

        assertEquals(listOf("Orders", "Account"), fragment.menus.map { it?.name })
    }
}
