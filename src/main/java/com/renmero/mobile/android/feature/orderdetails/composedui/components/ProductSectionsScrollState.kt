/*
 * Keeps one reported value per section key and uses it to scroll a lazy list to that section.
 * Callers record values with putSectionIndex and prune them with retainSections or clear.
 * scrollToSection waits up to one second for a value before its final scroll.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class ProductSectionsScrollState(
    private val sectionIndices: SnapshotStateMap<ExpansionStateKey, Int> = mutableStateMapOf(),
) {

    fun clear() {
        sectionIndices.clear()
    }

    fun putSectionIndex(sectionKey: ExpansionStateKey, index: Int) {
        sectionIndices[sectionKey] = index
    }

    /**
     * The keys view is backed by the map, so entries whose key is not in sections are dropped from
     * the state map itself.
     */
    fun retainSections(sections: Set<ExpansionStateKey>) {
        sectionIndices.keys.retainAll(sections)
    }

    suspend fun scrollToSection(
        listState: LazyListState,
        sectionIndex: Int,
        sectionKey: ExpansionStateKey,
        offset: Int,
    ) {
        // With no value stored yet, this first jump brings the section into view so it can report
        // one.
        if (sectionIndices[sectionKey] == null) {
            listState.scrollToItem(sectionIndex, -offset)
        }
        // Wait until the section reports its position, or give up after the timeout
        val indexBefore = withTimeoutOrNull(SECTION_INDEX_FETCH_TIMEOUT_MS) {
            snapshotFlow { sectionIndices[sectionKey] }.filterNotNull().first()
        }
        // With a stored value of 120 and an offset of 40, the scroll offset is 80; after a timeout
        // it is -40.
        listState.scrollToItem(sectionIndex, (indexBefore ?: 0) - offset)
    }

    private companion object {
        const val SECTION_INDEX_FETCH_TIMEOUT_MS = 1_000L
    }
}
