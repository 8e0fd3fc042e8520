/*
 * Compose bridge: androidx.compose.ui.graphics.l3 is the renamed RectangleShapeKt: a = RectangleShape
 * (as the renamed s3).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

public final class l3 {
    private l3() {}

    /** getRectangleShape */
    public static s3 a() { return s3.of(RectangleShapeKt.getRectangleShape()); }
}
