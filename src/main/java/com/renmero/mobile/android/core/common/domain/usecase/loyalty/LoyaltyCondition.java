/*
 * Single-method contract for a yes/no loyalty check.
 */
package com.renmero.mobile.android.core.common.domain.usecase.loyalty;

public interface LoyaltyCondition {
    boolean invoke();
}
