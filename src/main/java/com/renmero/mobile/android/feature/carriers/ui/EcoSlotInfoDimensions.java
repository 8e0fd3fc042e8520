/*
 * Static constants for the eco-slot sheet: two spacings that h.g produces from 14.0F and 16.0F,
 * and two resource ids. colorRes holds a drawable id, which the content uses as the drawable
 * beside the heading.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;

public final class EcoSlotInfoDimensions {
   public static final EcoSlotInfoDimensions INSTANCE = new EcoSlotInfoDimensions();
   public static final int colorRes;
   public static final float largeSpacing;
   public static final float smallSpacing;
   public static final int textStyleRes;

   static {
      float fourteenDp = h.g(14.0F);
      smallSpacing = fourteenDp;
      largeSpacing = h.g(16.0F);
      // The id comes from ResourceIds, the same table that the sheet's strings are read from.
      textStyleRes = ResourceIds.ecoSlotInfoLabel;
      colorRes = DrawableIds.resDrawable2131230938;
   }

   public final int getTextStyleRes() {
      return textStyleRes;
   }

   public final int getColorRes() {
      return colorRes;
   }

   public final float getSmallSpacing() {
      return smallSpacing;
   }

   public final float getLargeSpacing() {
      return largeSpacing;
   }
}
