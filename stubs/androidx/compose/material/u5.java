/*
 * Compose bridge: androidx.compose.material.u5 is the renamed material ScaffoldKt: n = Scaffold(modifier,
 * scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
 * isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape, drawerElevation,
 * drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor, content) =
 * Scaffold-27mzLpw (through a method handle with the caller's composer and ints). The content gets its
 * PaddingValues as the renamed h3 (BridgeLambdas.adapt).
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class u5 {
    private u5() {}

    /** Scaffold-27mzLpw */
    public static void n(Modifier modifier, Object scaffoldState, Function2 topBar, Function2 bottomBar,
            Function3 snackbarHost, Function2 floatingActionButton, int floatingActionButtonPosition,
            boolean isFloatingActionButtonDocked, Function3 drawerContent, boolean drawerGesturesEnabled,
            Object drawerShape, float drawerElevation, long drawerBackgroundColor, long drawerContentColor,
            long drawerScrimColor, long backgroundColor, long contentColor, Function3 content, Composer composer,
            int changed, int changed1, int mask) {
        BridgeMh.call(BridgeMh.find(ScaffoldKt.class, "Scaffold-27mzLpw", 22), f0.unwrap(modifier), scaffoldState,
                topBar == null ? null : BridgeLambdas.adapt(topBar), bottomBar == null ? null : BridgeLambdas.adapt(bottomBar),
                snackbarHost == null ? null : BridgeLambdas.adapt(snackbarHost),
                floatingActionButton == null ? null : BridgeLambdas.adapt(floatingActionButton),
                floatingActionButtonPosition, isFloatingActionButtonDocked,
                drawerContent == null ? null : BridgeLambdas.adapt(drawerContent), drawerGesturesEnabled,
                f0.unwrap(drawerShape), drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor,
                backgroundColor, contentColor, BridgeLambdas.adapt(content), composer, changed, changed1, mask);
    }
}
