package com.renmero.mobile.android.core.util.uuid;

/**
 * The app's UuidProvider, which the component hands to the analytics manager. UuidProvider names no
 * member that a caller reads, so this holds none.
 */
public final class UuidProviderImpl implements UuidProvider {
}
