/*
 * Opens the meal assistant bottom sheet for an AiMealAssistantParams route. It uses the fragment
 * manager that the params supply, and a fixed tag keeps a second copy from opening.
 */
package com.renmero.mobile.android.feature.aimealassistant.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.aimealassistant.ui.AiMealAssistantBottomSheetFragment;
import com.renmero.mobile.android.lib.aimealassistant.navigation.AiMealAssistantParams;
import javax.inject.Inject;

public final class AiMealAssistantNavigator implements Navigator {
    @Inject
    public AiMealAssistantNavigator() {
    }

    public static final int $stable = 0;

    @Override
    public void navigate(Navigator.Route target) {
        // Any other route type is passed to tk.a with a message, and nothing is shown.
        if (!(target instanceof AiMealAssistantParams)) {
            tk.a("This navigator requires AiMealAssistantParams");
            return;
        }
        AiMealAssistantParams params = (AiMealAssistantParams) target;
        // Only one bottom sheet at a time
        if (params.getFragmentManager().findFragmentByTag("AiMealAssistantBottomSheet") != null) {
            return;
        }
        // This tag must match the lookup string above, since that lookup is the only check against
        // stacking sheets on repeated calls.
        new AiMealAssistantBottomSheetFragment().show(params.getFragmentManager(), "AiMealAssistantBottomSheet");
    }
}
