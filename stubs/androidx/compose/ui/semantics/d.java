/*
 * Compose bridge: androidx.compose.ui.semantics.d is the renamed CollectionInfo (a final class, so d
 * holds a real one; f1 unwraps it). Constructor (rowCount, columnCount).
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

import androidx.compose.runtime.Bridged;

public final class d implements Bridged {
    private final CollectionInfo info;

    public d(int rowCount, int columnCount) {
        info = new CollectionInfo(rowCount, columnCount);
    }

    @Override public Object real() { return info; }
}
