/*
 * Checks that FavoritesContainerResolverImpl walks up from a fragment to the nearest parent that
 * implements FavoritesContainer, or gives null when there is none. Fragments are nested through
 * child fragment managers on a real FragmentActivity and committed at once, so the parent chain is
 * in place before resolve runs.
 */
package com.renmero.mobile.android.feature.favorites.ui

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainer
import java.util.UUID
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each test builds a fragment tree, with a container at the root or no container at all, and
 * resolves from its deepest fragment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesContainerResolverImplTest {

    /**
     * The smallest FavoritesContainer a fragment can be; its values are empty because resolving
     * only matches on the type.
     */
    class Container : Fragment(), FavoritesContainer {
        override fun listingPageIds(): List<String> = emptyList()
        override fun collectionId(): String = ""
        override fun collectionName(): String = ""
        override fun contextId(): String = ""
        override fun templateId(): String = ""
        override fun setPageViewId(pageViewId: UUID) = Unit
        override fun getPageSource(): PageViewEvent.Source? = null
        override fun getSessionId(): UUID? = null
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * A null parent adds to the activity's manager and any other parent to its child manager;
     * commitNow attaches the fragment at once, with no tag and no view.
     */
    private fun add(parent: Fragment?, child: Fragment): Fragment {
        val manager = parent?.childFragmentManager ?: activity.supportFragmentManager
        manager.beginTransaction().add(child, null).commitNow()
        return child
    }

    @Test
    fun `a tab nested below the container, through another fragment, resolves to the container`() {
        val container = add(null, Container())
        // The tab's parent is a plain Fragment, so the resolver must look past more than one
        // level.
        val tab = add(add(container, Fragment()), Fragment())

        // assertSame requires the very container instance, not an equal one.
        assertSame(container, FavoritesContainerResolverImpl().resolve(tab))
    }

    @Test
    fun `a fragment outside any container resolves to null`() {
        // Two plain fragments with no container above them.
        val tab = add(add(null, Fragment()), Fragment())

        assertNull(FavoritesContainerResolverImpl().resolve(tab))
    }
}
