/*
 * Callback through which each page event helper receives its event id.
 */
package com.renmero.mobile.android.core.analytics.pageeventutil;

import java.util.UUID;

public interface UuidReceiver {
    void setUuid(UUID uuid);
}
