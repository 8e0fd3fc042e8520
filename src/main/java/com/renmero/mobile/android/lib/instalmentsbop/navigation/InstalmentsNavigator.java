/*
 * Shows the given FinancingPlans using the caller's FragmentManager; the implementation decides
 * how they are presented.
 */
package com.renmero.mobile.android.lib.instalmentsbop.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;

public interface InstalmentsNavigator {
    void showInstalments(FragmentManager fragmentManager, FinancingPlans financingPlans);
}
