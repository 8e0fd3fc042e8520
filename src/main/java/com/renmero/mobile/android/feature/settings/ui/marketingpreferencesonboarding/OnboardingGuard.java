/*
 * Injectable ActionGuard subclass that adds no behaviour; $stable copies the parent's stability
 * value.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

import javax.inject.Inject;
import com.renmero.mobile.android.core.ui.guard.ActionGuard;

public final class OnboardingGuard extends ActionGuard {
    @Inject
    public OnboardingGuard() {
    }

    public static final int $stable = ActionGuard.$stable;
}
