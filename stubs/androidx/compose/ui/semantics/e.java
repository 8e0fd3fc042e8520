/*
 * Compose bridge: androidx.compose.ui.semantics.e is the renamed CollectionItemInfo (a final class,
 * so e holds a real one; f1 unwraps it). Constructor (rowIndex, rowSpan, columnIndex, columnSpan).
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

import androidx.compose.runtime.Bridged;

public final class e implements Bridged {
    private final CollectionItemInfo info;

    public e(int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        info = new CollectionItemInfo(rowIndex, rowSpan, columnIndex, columnSpan);
    }

    @Override public Object real() { return info; }
}
