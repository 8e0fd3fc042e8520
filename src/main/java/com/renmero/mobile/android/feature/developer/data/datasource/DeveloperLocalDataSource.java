/*
 * Declares a single nullable string lookup for developer-feature local data.
 */
package com.renmero.mobile.android.feature.developer.data.datasource;

import org.jetbrains.annotations.Nullable;

public interface DeveloperLocalDataSource {
    @Nullable
    String getValue();
}
