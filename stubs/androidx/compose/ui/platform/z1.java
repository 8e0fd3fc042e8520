/*
 * Compose bridge: androidx.compose.ui.platform.z1 is the renamed AndroidCompositionLocals_androidKt:
 * g = LocalConfiguration, h = LocalContext, k = LocalResources, l = LocalView (from what each call
 * site casts the consumed value to).
 * Not the project's own code.
 */
package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class z1 {
    private z1() {}

    /** LocalConfiguration */
    public static ProvidableCompositionLocal<android.content.res.Configuration> g() { return AndroidCompositionLocals_androidKt.getLocalConfiguration(); }
    /** LocalContext */
    public static ProvidableCompositionLocal<android.content.Context> h() { return AndroidCompositionLocals_androidKt.getLocalContext(); }
    /** LocalResources */
    public static ProvidableCompositionLocal<android.content.res.Resources> k() { return AndroidCompositionLocals_androidKt.getLocalResources(); }
    /** LocalView */
    public static ProvidableCompositionLocal<android.view.View> l() { return AndroidCompositionLocals_androidKt.getLocalView(); }
}
