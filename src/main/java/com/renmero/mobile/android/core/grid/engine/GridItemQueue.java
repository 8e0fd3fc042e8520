/*
 * Append-only queue of grid items where polling moves a head index instead of removing elements,
 * so consumed items stay in the backing list and reset rewinds to replay them.
 */
package com.renmero.mobile.android.core.grid.engine;

import com.renmero.mobile.android.core.grid.model.GridItem;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class GridItemQueue extends AbstractQueue<GridItem> {

    /**
     * Index of the next item to hand out; size, iterator and peek all look only at items from here
     * on.
     */
    public int head;
    public final ArrayList<GridItem> items = new ArrayList();

    public int pendingCount() {
        return this.items.size() - this.head;
    }

    public final void reset() {
        // Only the head moves, so a replay sees every item offered so far, including ones added
        // after earlier polls.
        this.head = 0;
    }

    public Iterator<GridItem> iterator() {
        return this.items.subList(this.head, this.items.size()).iterator();
    }

    public boolean offer(GridItem element) {
        this.items.add(element);
        return true;
    }

    // Null once the head has moved past the last item.
    public GridItem peek() {
        return CollectionsKt.getOrNull(this.items, this.head);
    }

    public GridItem poll() {
        GridItem result = peek();
        if (result != null) {
            // The head advances only when an item was returned, so polling an exhausted queue
            // leaves it unchanged.
            this.head = this.head + 1;
        }
        return result;
    }

    @Override
    public final int size() {
        return pendingCount();
    }
}
