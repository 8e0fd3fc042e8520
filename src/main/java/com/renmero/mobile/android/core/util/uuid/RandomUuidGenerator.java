/*
 * Production UuidGenerator; each generate call returns a new random UUID from UUID.randomUUID.
 */
package com.renmero.mobile.android.core.util.uuid;

import java.util.UUID;

public final class RandomUuidGenerator implements UuidGenerator {

    @javax.inject.Inject
    public RandomUuidGenerator() {
    }

    @Override
    public UUID generate() {
        return UUID.randomUUID();
    }
}
