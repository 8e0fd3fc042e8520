/*
 * Hilt entry point in the activity component through which AddAddressUkBackupActivity gets its
 * members injected.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import org.jetbrains.annotations.NotNull;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AddAddressUkBackupInjector {
    void injectActivity(@NotNull AddAddressUkBackupActivity addAddressUkBackupActivity);
}
