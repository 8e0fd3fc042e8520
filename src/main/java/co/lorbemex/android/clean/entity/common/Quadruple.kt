package co.lorbemex.android.clean.entity.common

/**
 * Four values together, like Kotlin's Triple with a fourth: the channel screen's row ids and texts.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
