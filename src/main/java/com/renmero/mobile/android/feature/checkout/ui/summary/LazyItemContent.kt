/*
 * Renders one summary row of a lazy list. Given the list scope, the row index, a composer and
 * change flags, it merges scope and index changes into the flags. Unless the composer lets the row
 * be skipped, it looks up the SummaryItem at that index and runs its content with the composer.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.foundation.lazy.e
import androidx.compose.runtime.r
import androidx.compose.runtime.t
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SummaryItem

class LazyItemContent(
    private val items: List<SummaryItem>,
) : (e, Int, r, Int) -> Unit {
    override fun invoke(scope: e, index: Int, composer: r, changed: Int) {
        // Fold scope and index changes into the flags unless the caller already supplied them
        var dirty = changed
        if (changed and 0b0110 == 0) {
            dirty = dirty or if (composer.W(scope)) 0b0100 else 0b0010
        }
        if (changed and 0b00110000 == 0) {
            dirty = dirty or if (composer.c(index)) 0b00100000 else 0b00010000
        }
        // skip holds only when the masked bits equal 0b10010010 exactly: dirty 0b10010010 gives
        // true, while 0b10010011 or 0b10100010 gives false.
        val skip = dirty and 0b10010011 == 0b10010010
        val shouldExecute = composer.r(!skip, dirty and 0b1)
        if (shouldExecute) {
            if (t.j()) {
                t.m(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // An index outside items throws here.
            val item = items[index]
            composer.X(-1847667219)
            item.content.invoke(composer, 0)
            composer.R()
            if (t.j()) {
                t.l()
            }
        } else {
            composer.N()
        }
    }
}
