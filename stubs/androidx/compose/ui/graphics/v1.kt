/*
 * Compose bridge: androidx.compose.ui.graphics.v1 is the renamed Color (a value class over a ULong).
 * In compiled-form code a Color is a raw long; v1 is its boxed form (g = box-impl; real() gives
 * the real boxed Color). Static: k = copy$default(alpha, red, green, blue), m = equals-impl0.
 * v1.b is the Companion (type v1.a), from the call sites: d = Transparent, e = Unspecified
 * (the Icon tint), f = White (a = Black).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics

import androidx.compose.runtime.Bridged

class v1 private constructor(private val value: Long) : Bridged {
    class a internal constructor() {
        fun a(): Long = Color.Black.value.toLong()
        fun d(): Long = Color.Transparent.value.toLong()
        fun e(): Long = Color.Unspecified.value.toLong()
        fun f(): Long = Color.White.value.toLong()
    }

    /** unbox-impl */
    fun u(): Long = value

    override fun real(): Any = Color(value.toULong())
    override fun equals(other: Any?) = other is v1 && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = Color(value.toULong()).toString()

    companion object {
        @JvmField val b: a = a()

        /** box-impl */
        @JvmStatic fun g(value: Long): v1 = v1(value)

        /** copy$default */
        @JvmStatic fun k(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val c = Color(color.toULong())
            return c.copy(
                if (mask and 1 != 0) c.alpha else alpha,
                if (mask and 2 != 0) c.red else red,
                if (mask and 4 != 0) c.green else green,
                if (mask and 8 != 0) c.blue else blue
            ).value.toLong()
        }

        /** equals-impl0 */
        @JvmStatic fun m(a: Long, b: Long): Boolean = a == b
    }
}
