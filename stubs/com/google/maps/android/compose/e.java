/*
 * Compose bridge: com.google.maps.android.compose.e is the renamed maps-compose CameraPositionState (a final
 * class, so e holds the real one: real() / e.real(x) unwrap it before it goes to the real GoogleMap).
 * i = Companion (a = getSaver, c = invoke$default), j = $stable, E = setPosition.
 * Not the project's own code.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.x;
import com.google.android.gms.maps.model.CameraPosition;

public final class e implements Bridged {
    public static final a i = new a();
    public static final int j = CameraPositionState.$stable;

    private final CameraPositionState d;

    private e(CameraPositionState d) { this.d = d; }

    public static e of(CameraPositionState d) { return d == null ? null : new e(d); }

    public static CameraPositionState real(Object x) { return x instanceof e ? ((e) x).d : (CameraPositionState) x; }

    /** setPosition */
    public void E(CameraPosition position) { d.setPosition(position); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o == this || (o instanceof e && ((e) o).d == d); }
    @Override public int hashCode() { return d.hashCode(); }

    /** The renamed CameraPositionState.Companion. */
    public static final class a {
        private a() {}

        /** getSaver: the real Saver, saving the held state and wrapping the restored one. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public x a() {
            return new x() {
                @Override public Object save(SaverScope scope, Object value) {
                    return ((androidx.compose.runtime.saveable.Saver) CameraPositionState.Companion.getSaver()).save(scope, real(value));
                }
                @Override public Object restore(Object value) {
                    return of(CameraPositionState.Companion.getSaver().restore((CameraPosition) value));
                }
            };
        }

        /** invoke$default */
        public static e c(a companion, CameraPosition position, int mask, Object marker) {
            return of((CameraPositionState) BridgeMh.call(BridgeMh.find(CameraPositionState.Companion.class, "invoke$default", 4),
                    CameraPositionState.Companion, position, mask, marker));
        }
    }
}
