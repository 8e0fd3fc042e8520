/*
 * Checks the tabs that SlotTabMapper.mapTabs makes from a list of slot priorities: their test
 * tags, duration groups and badge titles, and the empty result for a single priority.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import android.app.Application
import com.renmero.mobile.android.lib.slot.domain.SlotPriority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The slot duration tabs: one per priority, multi-day slots on the regular tab, none for a single priority. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotTabMapperTest {

    private val mapper = SlotTabMapper(RuntimeEnvironment.getApplication().resources)

    @Test
    fun `tabs follow the priorities and only the selected one has a badge`() {
        // MultiDay then Saver gives two tabs in that order. The MultiDay tab carries the Regular
        // duration group rather than MultiDay, and only the first tab has a badge title.
        val tabs = mapper.mapTabs(listOf(SlotPriority.MultiDay, SlotPriority.Saver), true, false, false)
        assertEquals(listOf("saver_slots_switch_tag_saver_button", "saver_slots_switch_tag_standard_button"), tabs.map { it.testTag })
        assertEquals(listOf(listOf(SlotPriority.Regular), listOf(SlotPriority.Saver)), tabs.map { it.durationGroups })
        assertNotNull(tabs[0].badgeTitle)
        assertNull(tabs[1].badgeTitle)
    }

    @Test
    fun `a single priority gives no tabs`() {
        // With one priority the result is empty even when every flag is true.
        assertEquals(emptyList<Any>(), mapper.mapTabs(listOf(SlotPriority.Regular), true, true, true))
    }
}
