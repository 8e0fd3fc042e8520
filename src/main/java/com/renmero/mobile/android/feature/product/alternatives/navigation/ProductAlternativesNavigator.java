/*
 * Routes navigation requests for the product alternatives sheet to the injected
 * AlternativesNavigator. navigate accepts any Navigator.Route but acts only on AlternativesArgs,
 * which carries both the FragmentManager to show on and the sheet's launch data. Any other route
 * goes to tk.a with a message, and no sheet is opened.
 */
package com.renmero.mobile.android.feature.product.alternatives.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.product.alternatives.AlternativesNavigator;
import com.renmero.mobile.android.lib.product.alternatives.navigation.AlternativesArgs;

import java.util.Objects;
import javax.inject.Inject;

public final class ProductAlternativesNavigator implements Navigator {
  public final AlternativesNavigator alternativesRouter;

  @Inject
  public ProductAlternativesNavigator(AlternativesNavigator alternativesRouter) {
    // A null router fails here at construction rather than at the first navigate call.
    this.alternativesRouter = Objects.requireNonNull(alternativesRouter);
  }

  @Override
  public void navigate(Navigator.Route route) {
    Objects.requireNonNull(route);
    if (route instanceof AlternativesArgs) {
      alternativesRouter.open(
          ((AlternativesArgs) route).getFragmentManager(), (AlternativesArgs) route);
    } else {
      tk.a(
          "ProductAlternativesBottomSheetNavigator requires ProductAlternativesBottomSheetParams");
    }
  }
}
