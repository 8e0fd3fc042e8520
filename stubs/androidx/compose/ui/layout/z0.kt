/*
 * Compose bridge: androidx.compose.ui.layout.z0 is the renamed MeasurePolicy. z0 extends the real
 * MeasurePolicy; z0.of wraps a real policy (the runtime.b6 setter hands the real one on). A compiled-form
 * policy (z0 implemented in the tree) overrides d = measure (the renamed scope b1, the measurables as
 * y0s, raw Constraints) and may override e, g, i, j = minIntrinsicWidth, minIntrinsicHeight,
 * maxIntrinsicWidth, maxIntrinsicHeight (renamed scope x, measurables as ws). SpacedRowPolicy's g and j
 * both give the taller child's intrinsic height, the image at the fixed gap's width and the info at the
 * width left: both are height intrinsics (so i is the width one); g as the min of the pair is a guess.
 * What an implementer leaves alone keeps the real default.
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.BridgeMh
import androidx.compose.runtime.Bridged
import androidx.compose.ui.unit.Constraints

interface z0 : MeasurePolicy {
    /** measure */
    @Suppress("UNCHECKED_CAST")
    fun d(scope: b1, measurables: List<y0>, constraints: Long): a1 =
        a1.of(with(scope as MeasureScope) {
            measure(measurables.map { (it as? Bridged)?.real() ?: it } as List<Measurable>,
                BridgeMh.box(Constraints::class.java, constraints) as Constraints)
        })

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        d(b1.of(this), measurables.map { y0.of(it) }, BridgeMh.get(constraints, "unbox-impl") as Long)

    /** The real default of an intrinsic (MeasurePolicy's access$...$jd bridge). */
    private fun intrinsic(name: String, scope: x, measurables: List<w>, size: Int): Int =
        BridgeMh.call(BridgeMh.find(MeasurePolicy::class.java, "access\$$name\$jd", 4), this, scope,
            measurables.map { (it as? Bridged)?.real() ?: it }, size) as Int

    fun e(scope: x, measurables: List<w>, height: Int): Int =
        intrinsic("minIntrinsicWidth", scope, measurables, height)

    fun g(scope: x, measurables: List<w>, width: Int): Int =
        intrinsic("minIntrinsicHeight", scope, measurables, width)

    fun i(scope: x, measurables: List<w>, height: Int): Int =
        intrinsic("maxIntrinsicWidth", scope, measurables, height)

    fun j(scope: x, measurables: List<w>, width: Int): Int =
        intrinsic("maxIntrinsicHeight", scope, measurables, width)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        e(x.of(this), measurables.map { w.of(it) }, height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        g(x.of(this), measurables.map { w.of(it) }, width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        i(x.of(this), measurables.map { w.of(it) }, height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        j(x.of(this), measurables.map { w.of(it) }, width)

    private class W(val d: MeasurePolicy) : z0, Bridged {
        override fun real(): Any = d
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
            with(d) { measure(measurables, constraints) }
        override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
            with(d) { minIntrinsicWidth(measurables, height) }
        override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
            with(d) { minIntrinsicHeight(measurables, width) }
        override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
            with(d) { maxIntrinsicWidth(measurables, height) }
        override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
            with(d) { maxIntrinsicHeight(measurables, width) }
    }

    companion object {
        @JvmStatic
        fun of(p: MeasurePolicy): z0 = p as? z0 ?: W(p)
    }
}
