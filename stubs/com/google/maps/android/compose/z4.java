/*
 * Compose bridge: com.google.maps.android.compose.z4 is the renamed maps-compose MarkerState (a final class,
 * so z4 holds the real one: z4.real(x) unwraps it before it goes to a real Marker).
 * e = Companion (a = getSaver, b = invoke), f = $stable.
 * Not the project's own code.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.x;
import com.google.android.gms.maps.model.LatLng;

public final class z4 implements Bridged {
    public static final a e = new a();
    public static final int f = MarkerState.$stable;

    private final MarkerState d;

    private z4(MarkerState d) { this.d = d; }

    public static z4 of(MarkerState d) { return d == null ? null : new z4(d); }

    public static MarkerState real(Object x) { return x instanceof z4 ? ((z4) x).d : (MarkerState) x; }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o == this || (o instanceof z4 && ((z4) o).d == d); }
    @Override public int hashCode() { return d.hashCode(); }

    /** The renamed MarkerState.Companion. */
    public static final class a {
        private a() {}

        /** getSaver: the real Saver, saving the held state and wrapping the restored one. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public x a() {
            return new x() {
                @Override public Object save(SaverScope scope, Object value) {
                    return ((androidx.compose.runtime.saveable.Saver) MarkerState.Companion.getSaver()).save(scope, real(value));
                }
                @Override public Object restore(Object value) {
                    return of(MarkerState.Companion.getSaver().restore((LatLng) value));
                }
            };
        }

        /** invoke */
        public z4 b(LatLng position) {
            return of(MarkerState.Companion.invoke(position));
        }
    }
}
