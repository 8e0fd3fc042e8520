/*
 * Gates instalments on the PBPM flag and, for one group type, on a required string.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import javax.inject.Inject;

public final class PbpmInstalmentsUseCase {
    public static final int MAX_INSTALMENTS = 8;
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public PbpmInstalmentsUseCase(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    /**
     * An off flag always gives false. An on flag gives true for every group type except
     * PAYMENTS_INSTALMENTS, which also needs a non-null string, so (PAYMENTS_INSTALMENTS, null)
     * gives false.
     */
    public final boolean isInstalmentAllowed(PaymentMethodGroupType groupType, String str) {
        return this.featureFlags.isEnabled(FeatureFlag.PBPM) && (groupType != PaymentMethodGroupType.PAYMENTS_INSTALMENTS || str != null);
    }
}
