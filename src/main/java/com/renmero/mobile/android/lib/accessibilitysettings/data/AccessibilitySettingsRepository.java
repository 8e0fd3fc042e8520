package com.renmero.mobile.android.lib.accessibilitysettings.data;

import com.renmero.mobile.android.feature.onetrust.onetrust.dto.OneTrustResponseDto;
import kotlin.coroutines.Continuation;

public interface AccessibilitySettingsRepository {
    void refresh();

    /**
     * Suspending; the result reaches the caller through the continuation.
     */
    Object fetchSettings(Continuation continuation);

    Object saveSettings(OneTrustResponseDto settings, Continuation continuation);
}
