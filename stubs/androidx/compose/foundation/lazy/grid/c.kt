/*
 * Compose bridge: androidx.compose.foundation.lazy.grid.c is the renamed GridItemSpan (a value class over a
 * long holding the line span): a = box-impl; real turns it into the real GridItemSpan.
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy.grid

class c private constructor(private val packed: Long) {
    companion object {
        /** box-impl */
        @JvmStatic
        fun a(packed: Long): c = c(packed)

        @JvmStatic
        fun real(span: Any?): Any? = if (span is c) GridItemSpan(span.packed.toInt()) else span
    }
}
