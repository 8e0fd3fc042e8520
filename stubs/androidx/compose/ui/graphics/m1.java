/*
 * Compose bridge: androidx.compose.ui.graphics.m1 is the renamed Brush file class (BrushKt):
 * a = ShaderBrush(shader), handed back as the renamed Brush (l1).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

public final class m1 {
    private m1() {}

    /** ShaderBrush */
    public static l1 a(android.graphics.Shader shader) { return l1.of(BrushKt.ShaderBrush(shader)); }
}
