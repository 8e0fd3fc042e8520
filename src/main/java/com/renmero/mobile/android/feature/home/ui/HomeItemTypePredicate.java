/*
 * Stateless singleton predicate that matches product carousel sections among componentized area
 * items.
 */
package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.feature.home.ui.model.ComponentizedAreaItem;

import kotlin.jvm.functions.Function1;

public final class HomeItemTypePredicate implements Function1 {
   public static final HomeItemTypePredicate INSTANCE = new HomeItemTypePredicate();

   @Override
   public final Boolean invoke(Object it) {
      // Null or any other type gives false, since instanceof never matches null.
      return it instanceof ComponentizedAreaItem.Section.ProductCarousel;
   }
}
