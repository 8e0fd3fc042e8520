/*
 * Compose bridge: androidx.compose.foundation.lazy.y0 is the renamed LazyListState (a final class, so
 * y0 holds the real one; real() unwraps, lazy.d unwraps it for LazyColumn/LazyRow). A = layoutInfo, whose
 * k = visibleItemsInfo (as the renamed q).
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Bridged;
import java.util.ArrayList;
import java.util.List;

public final class y0 implements Bridged {
    private final LazyListState d;

    private y0(LazyListState d) { this.d = d; }

    public static y0 of(LazyListState d) { return d == null ? null : new y0(d); }

    /** layoutInfo */
    public LayoutInfo A() { return new LayoutInfo(d.getLayoutInfo()); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o == this || (o instanceof y0 && ((y0) o).d == d); }
    @Override public int hashCode() { return d.hashCode(); }

    /** The layout info of the list: k = visibleItemsInfo. */
    public static final class LayoutInfo {
        private final LazyListLayoutInfo info;

        LayoutInfo(LazyListLayoutInfo info) { this.info = info; }

        /** visibleItemsInfo */
        public List<q> k() {
            List<q> items = new ArrayList<>();
            for (LazyListItemInfo item : info.getVisibleItemsInfo()) items.add(q.of(item));
            return items;
        }
    }
}
