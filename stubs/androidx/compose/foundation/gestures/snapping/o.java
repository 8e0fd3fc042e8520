/*
 * Compose bridge: androidx.compose.foundation.gestures.snapping.o is the renamed SnapPosition; its
 * nested objects are the renamed Center/Start/End, each with its INSTANCE as a. The one called:
 * o.b = Start (declaration order Center, Start, End; a row of category cards lines up on its start).
 * Not the project's own code.
 */
package androidx.compose.foundation.gestures.snapping;

public final class o {
    private o() {}

    /** SnapPosition.Start */
    public static final class b {
        private b() {}

        public static final SnapPosition a = SnapPosition.Start.INSTANCE;
    }
}
