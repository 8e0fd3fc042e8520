/*
 * Supplies one UUID per call; each implementation decides how the UUID is made.
 */
package com.renmero.mobile.android.core.util.uuid;

import java.util.UUID;

public interface UuidGenerator {

    UUID generate();
}
