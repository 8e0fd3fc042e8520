/*
 * Compose bridge: adapters for the renamed ComposableLambdaKt (p.java). A compiled-form composable
 * lambda casts its composer argument to androidx.compose.runtime.r, so real Compose gets it behind
 * an adapter that turns the real composer into an r (r.of) before the call, and a real layout scope
 * argument into its renamed type (RowScope -> w3, ColumnScope -> j0, BoxWithConstraintsScope -> e0, BoxScope -> y,
 * LazyItemScope -> lazy.e, LazyGridItemScope -> lazy.grid.z, FlowRowScope -> p1, AnimatedVisibilityScope -> animation.j, PaddingValues -> h3,
 * PagerScope -> pager.u0).
 * Not the project's own code.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.r
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.w3
import androidx.compose.foundation.layout.y

object BridgeLambdas {
    /**
     * A composable lambda as the compiled-form function type it is at run time. Kotlin's own cast to a
     * FunctionN checks the arity, and a composable lambda (Function2 first) fails that check for any
     * other N, so the cast is left to the caller's type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> cast(block: Any?): T = block as T

    /** A real scope argument as its renamed type; anything else as it is. */
    @JvmStatic
    fun arg(a: Any?): Any? = when (a) {
        is androidx.compose.foundation.layout.FlowRowScope -> androidx.compose.foundation.layout.p1.of(a)
        is RowScope -> w3.of(a)
        is ColumnScope -> j0.of(a)
        is androidx.compose.foundation.layout.BoxWithConstraintsScope -> androidx.compose.foundation.layout.e0.of(a)
        is coil3.compose.SubcomposeAsyncImageScope -> a // the compiled-form content takes the coil scope itself
        is BoxScope -> y.of(a)
        is androidx.compose.foundation.lazy.LazyItemScope -> androidx.compose.foundation.lazy.e.of(a)
        is androidx.compose.foundation.lazy.grid.LazyGridItemScope -> androidx.compose.foundation.lazy.grid.z.of(a)
        is androidx.compose.animation.AnimatedVisibilityScope -> androidx.compose.animation.j.of(a)
        is androidx.compose.foundation.layout.PaddingValues -> androidx.compose.foundation.layout.h3.of(a)
        is androidx.compose.foundation.pager.PagerScope -> androidx.compose.foundation.pager.u0.of(a)
        else -> a
    }

    /** A compiled-form composable lambda as one that takes a real composer (second-to-last argument). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun adapt(block: Any): Any = when (block) {
        is ComposableLambda -> block
        is Function2<*, *, *> -> { c: Composer, ch: Int -> (block as Function2<Any?, Any?, Any?>).invoke(r.of(c), ch) }
        is Function3<*, *, *, *> -> { a: Any?, c: Composer, ch: Int -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(arg(a), r.of(c), ch) }
        is Function4<*, *, *, *, *> -> { a: Any?, b: Any?, c: Composer, ch: Int -> (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(arg(a), arg(b), r.of(c), ch) }
        is Function5<*, *, *, *, *, *> -> { a: Any?, b: Any?, d: Any?, c: Composer, ch: Int -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(arg(a), arg(b), arg(d), r.of(c), ch) }
        is Function6<*, *, *, *, *, *, *> -> { a: Any?, b: Any?, d: Any?, e: Any?, c: Composer, ch: Int -> (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(arg(a), arg(b), arg(d), arg(e), r.of(c), ch) }
        else -> block
    }
}
