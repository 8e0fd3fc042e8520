/*
 * Compose bridge: androidx.compose.material3.kb is the renamed material3 ScaffoldKt: f = Scaffold(modifier,
 * topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
 * contentColor, contentWindowInsets, content) = Scaffold-TvnljyQ (through a method handle with the caller's
 * composer and ints). The content gets its PaddingValues as the renamed h3 (BridgeLambdas.arg).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class kb {
    private kb() {}

    /** Scaffold-TvnljyQ */
    public static void f(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            Object contentWindowInsets, Function3 content, Composer composer, int changed, int mask) {
        BridgeMh.call(BridgeMh.find(ScaffoldKt.class, "Scaffold-TvnljyQ", 13), f0.unwrap(modifier),
                topBar == null ? null : BridgeLambdas.adapt(topBar), bottomBar == null ? null : BridgeLambdas.adapt(bottomBar),
                snackbarHost == null ? null : BridgeLambdas.adapt(snackbarHost),
                floatingActionButton == null ? null : BridgeLambdas.adapt(floatingActionButton),
                floatingActionButtonPosition, containerColor, contentColor, f0.unwrap(contentWindowInsets),
                BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
