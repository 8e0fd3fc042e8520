/*
 * Non-suspending yes/no check taking an enabled flag and an item list.
 */
package com.renmero.mobile.android.lib.order.details.domain.usecase;

import java.util.List;

public interface PromoEligibilityUseCase {
    boolean isEligible(boolean enabled, List items);
}
