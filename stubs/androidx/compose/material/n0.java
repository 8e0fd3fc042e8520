/*
 * Compose bridge: androidx.compose.material.n0 is the renamed material CardKt: a = Card(modifier, shape,
 * backgroundColor, contentColor, border, elevation, content) = Card-F-jzlyU, b = Card(onClick, modifier,
 * enabled, shape, backgroundColor, contentColor, border, elevation, interactionSource, content) =
 * Card-LPr_se0 (through method handles with the caller's composer and ints; renamed values unwrapped).
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class n0 {
    private n0() {}

    /** Card-F-jzlyU */
    public static void a(Modifier modifier, Object shape, long backgroundColor, long contentColor, Object border,
            float elevation, Function2 content, Composer composer, int changed, int mask) {
        BridgeMh.call(BridgeMh.find(CardKt.class, "Card-F-jzlyU", 10), f0.unwrap(modifier), f0.unwrap(shape),
                backgroundColor, contentColor, f0.unwrap(border), elevation, BridgeLambdas.adapt(content), composer,
                changed, mask);
    }

    /** Card-LPr_se0 */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Object shape, long backgroundColor,
            long contentColor, Object border, float elevation, Object interactionSource, Function2 content,
            Composer composer, int changed, int mask) {
        BridgeMh.call(BridgeMh.find(CardKt.class, "Card-LPr_se0", 13), onClick, f0.unwrap(modifier), enabled,
                f0.unwrap(shape), backgroundColor, contentColor, f0.unwrap(border), elevation, f0.unwrap(interactionSource),
                BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
