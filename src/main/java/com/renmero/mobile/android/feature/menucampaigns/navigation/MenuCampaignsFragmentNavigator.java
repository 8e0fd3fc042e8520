/*
 * Opens the menu campaigns screen through Navigation. It packs the destination's data into
 * MenuCampaignsFragmentArgs and then navigates with that bundle.
 */
package com.renmero.mobile.android.feature.menucampaigns.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.menucampaigns.MenuCampaignDestinations;
import com.renmero.mobile.android.feature.menucampaigns.ui.MenuCampaignsFragmentArgs;
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignDestination;
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignNavigator;

public final class MenuCampaignsFragmentNavigator implements MenuCampaignNavigator {
    @Override
    public void navigateToCampaign(Fragment fragment, MenuCampaignDestination menuCampaignDestination) {
        // Null optional fields get fallbacks before the args are built: a null source becomes ""
        // and a null requestCode becomes 0. A destination without them still produces a complete
        // bundle.
        MenuCampaignsFragmentArgs menuCampaignsFragmentArgs = new MenuCampaignsFragmentArgs(menuCampaignDestination.getCampaign(), menuCampaignDestination.getSource() != null ? menuCampaignDestination.getSource() : "", menuCampaignDestination.getRequestCode() != null ? menuCampaignDestination.getRequestCode().intValue() : 0);
        Bundle bundle = menuCampaignsFragmentArgs.toBundle();
        // The NavController comes from the fragment argument, but the destination's own fragment
        // is what goes to navigateSafelyWithArgs. Callers that pass different fragments therefore
        // split these two roles.
        NavController navController = NavHostFragment.findNavController(fragment);
        Fragment fragmentManager = menuCampaignDestination.getFragmentManager();
        int destinationId = MenuCampaignDestinations.menuCampaigns;
        NavSafe.navigateSafelyWithArgs(navController, fragmentManager, destinationId, bundle);
    }
}
