package com.renmero.mobile.android.core.util.uuid;

/**
 * The app's source of ids for analytics, injected into the analytics manager. No caller in the tree
 * reads a member of it directly.
 */
public interface UuidProvider {
}
