/*
 * Turns a quick-add navigation key into bulk quick-add sheet arguments and navigates there.
 * navigate copies the key's items into a typed array and wraps it in
 * BulkQuickAddBottomSheetFragmentArgs. It then passes the fragment's NavController, the fragment,
 * destination QuickAddResources.resId and the args bundle to NavSafe.navigateSafely.
 */
package com.renmero.mobile.android.feature.quickadd.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.quickadd.QuickAddResources;
import com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddBottomSheetFragmentArgs;
import com.renmero.mobile.android.lib.quickadd.navigation.QuickAddNavigationKey;
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketProductDetail;

import java.util.Collection;

import androidx.navigation.fragment.NavHostFragment;
import javax.inject.Inject;
public final class QuickAddNavigator
  implements com.renmero.mobile.android.lib.quickadd.navigation.QuickAddNavigator {
  @Inject
  public QuickAddNavigator() {
  }

  @Override
  public void navigate(Fragment fragment, QuickAddNavigationKey key) {
    Collection collection = key.getItems();
    // toArray with a zero-length typed array allocates one of the right size, and an empty
    // collection gives an empty array; an element that is not a BulkQuickAddBasketProductDetail
    // raises ArrayStoreException.
    BulkQuickAddBottomSheetFragmentArgs args = new BulkQuickAddBottomSheetFragmentArgs(
      (BulkQuickAddBasketProductDetail[]) collection.toArray(
        new BulkQuickAddBasketProductDetail[0]
      )
    );
    NavSafe.navigateSafely(NavHostFragment.findNavController(fragment), fragment, QuickAddResources.resId, args.toBundle());
  }
}
