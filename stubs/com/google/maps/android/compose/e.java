/*
 * maps-compose bridge: com.google.maps.android.compose.e is the renamed CameraPositionState (a final
 * class): e holds the real one, which a0.h hands to GoogleMap. i = the Companion (its renamed type e.a):
 * a() = the state's Saver (the real saver, the state kept as e), c(companion, position, mask, marker) =
 * CameraPositionState(position) with the position defaulted when bit 0 of mask is set. E = setPosition,
 * j = $stable.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import com.google.android.gms.maps.model.CameraPosition;

public final class e implements Bridged {
    public static final int j = CameraPositionState.$stable;
    public static final a i = new a();

    private final CameraPositionState d;

    e(CameraPositionState d) {
        this.d = d;
    }

    @Override
    public Object real() {
        return d;
    }

    /** setPosition */
    public void E(CameraPosition position) {
        d.setPosition(position);
    }

    /** The renamed CameraPositionState.Companion. */
    public static final class a {
        private a() {}

        /** getSaver: saves the real state's position, restores a new e around the restored state. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Saver a() {
            Saver realSaver = CameraPositionState.Companion.getSaver();
            return new Saver() {
                @Override
                public Object save(SaverScope scope, Object value) {
                    return realSaver.save(scope, ((e) value).d);
                }

                @Override
                public Object restore(Object value) {
                    Object restored = realSaver.restore(value);
                    return restored == null ? null : new e((CameraPositionState) restored);
                }
            };
        }

        /** invoke$default: CameraPositionState(position), bit 0 of mask taking the default position. */
        public static e c(a companion, CameraPosition position, int mask, Object marker) {
            if ((mask & 1) == 0) return new e(CameraPositionState.Companion.invoke(position));
            return new e((CameraPositionState) BridgeMh.call(BridgeMh.find(CameraPositionState.Companion.class,
                    "invoke$default", 4), CameraPositionState.Companion, null, 1, null));
        }
    }
}
