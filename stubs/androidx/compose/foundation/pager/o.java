/*
 * Compose bridge: androidx.compose.foundation.pager.o is the renamed PageSize; it extends the real
 * interface. a = calculateMainAxisPageSize (the Density receiver as the renamed ui.unit.d), to which
 * the real member hands on.
 */
package androidx.compose.foundation.pager;

import androidx.compose.ui.unit.Density;

public interface o extends PageSize {
    /** calculateMainAxisPageSize */
    int a(androidx.compose.ui.unit.d density, int availableSpace, int pageSpacing);

    @Override
    default int calculateMainAxisPageSize(Density density, int availableSpace, int pageSpacing) {
        return a(androidx.compose.ui.unit.d.of(density), availableSpace, pageSpacing);
    }
}
