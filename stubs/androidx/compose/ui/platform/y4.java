/*
 * Compose bridge: androidx.compose.ui.platform.y4 is the renamed CompositionLocalsKt. Called
 * getters (the real locals; r.p turns consumed values of renamed types into them, see
 * runtime.BridgeValues): P = LocalDensity, Q = LocalFocusManager, V = LocalLayoutDirection,
 * d0 = LocalUriHandler, f0 = LocalWindowInfo (letters follow the real getters in alphabetical order:
 * P..V and V..f0 span exactly the real getters between them).
 * Not the project's own code.
 */
package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class y4 {
    private y4() {}

    /** LocalDensity */
    public static ProvidableCompositionLocal<?> P() { return CompositionLocalsKt.getLocalDensity(); }
    /** LocalFocusManager */
    public static ProvidableCompositionLocal<?> Q() { return CompositionLocalsKt.getLocalFocusManager(); }
    /** LocalLayoutDirection */
    public static ProvidableCompositionLocal<?> V() { return CompositionLocalsKt.getLocalLayoutDirection(); }
    /** LocalUriHandler */
    public static ProvidableCompositionLocal<UriHandler> d0() { return CompositionLocalsKt.getLocalUriHandler(); }
    /** LocalWindowInfo */
    public static ProvidableCompositionLocal<?> f0() { return CompositionLocalsKt.getLocalWindowInfo(); }
}
