/*
 * Compose bridge: androidx.compose.foundation.pager.o is the renamed PageSize; it extends the real
 * interface. a = calculateMainAxisPageSize (the Density receiver as the renamed ui.unit.d), to which
 * the real member hands on. o.b is the renamed PageSize.Fixed(pageSize: Dp): it holds the real Fixed
 * (made through its synthetic constructor, the Dp a raw float) and hands a on to it; real() gives it back.
 * Not the project's own code.
 */
package androidx.compose.foundation.pager;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface o extends PageSize {
    /** calculateMainAxisPageSize */
    int a(androidx.compose.ui.unit.d density, int availableSpace, int pageSpacing);

    @Override
    default int calculateMainAxisPageSize(Density density, int availableSpace, int pageSpacing) {
        return a(androidx.compose.ui.unit.d.of(density), availableSpace, pageSpacing);
    }

    /** PageSize.Fixed(pageSize) */
    final class b implements o, Bridged {
        private final PageSize d;

        public b(float pageSize, DefaultConstructorMarker marker) {
            d = (PageSize) BridgeMh.make(PageSize.Fixed.class, new Class<?>[] {float.class, DefaultConstructorMarker.class},
                    pageSize, null);
        }

        @Override
        public int a(androidx.compose.ui.unit.d density, int availableSpace, int pageSpacing) {
            return d.calculateMainAxisPageSize(density, availableSpace, pageSpacing);
        }

        @Override public Object real() { return d; }
    }
}
