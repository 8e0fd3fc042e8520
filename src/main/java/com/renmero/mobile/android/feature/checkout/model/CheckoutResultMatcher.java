/*
 * Classifies a DeliveryOption as StandardOption or OnDemandOption by index. CheckoutItemFormatter
 * calls it with criterion 0.
 */
package com.renmero.mobile.android.feature.checkout.model;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption;

public abstract class CheckoutResultMatcher {

    // Returns the index of the matched subtype, -1 for null and -2 when nothing matches.
    public static int match(Object subject, int criterion) {
        IndexChecks.checkIndex(criterion, 3);
        if (subject == null) {
            return -1;
        }
        // Without breaks the cases fall through. Criterion 0 returns 0 for StandardOption, 1 for
        // OnDemandOption and -2 otherwise. Criterion 1 skips the Standard test, and criterion 2
        // gives -2 for any non-null subject.
        switch (criterion) {
            case 0:
                if (subject instanceof DeliveryOption.StandardOption) {
                    return 0;
                }
            case 1:
                if (subject instanceof DeliveryOption.OnDemandOption) {
                    return 1;
                }
            default:
                return -2;
        }
    }
}
