/*
 * Compose bridge: androidx.compose.ui.graphics.y1 is the renamed ColorProducer (a = invoke, the raw
 * Color long). Compiled-form Java implements it, and Java cannot spell the real member (invoke-0d7_KjU),
 * so y1 is its own interface; y1.real turns one into a real ColorProducer where it is handed on.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics

interface y1 {
    /** invoke */
    fun a(): Long

    companion object {
        @JvmStatic fun real(x: Any?): ColorProducer? = when (x) {
            null -> null
            is ColorProducer -> x
            is y1 -> ColorProducer { Color(x.a().toULong()) }
            else -> throw IllegalArgumentException("not a ColorProducer: $x")
        }
    }
}
