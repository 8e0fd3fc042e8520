/*
 * Defines the two one-shot outcomes of a missing-items action: Success and Failure. Each is a
 * stateless singleton.
 */
package com.renmero.mobile.android.feature.missingitems.ui;

public interface MissingItemsEvent {

    public static final class Success implements MissingItemsEvent {
        public static final Success INSTANCE = new Success();
    }

    public static final class Failure implements MissingItemsEvent {
        public static final Failure INSTANCE = new Failure();
    }
}
