/*
 * Implements Dismissible by reading a boolean resource from a Resources instance passed to its
 * @Inject constructor.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ColorIds;
import com.renmero.mobile.android.lib.checkout.ui.Dismissible;

import javax.inject.Inject;

public final class ResourcesBooleanProvider implements Dismissible {
   public final Resources resources;

   @Inject
   public ResourcesBooleanProvider(Resources resources) {
      this.resources = resources;
   }

   @Override
   public boolean isDismissible() {
      // Reads the resource on every call and keeps no copy, so each answer is whatever the
      // resource holds at that moment.
      return this.resources.getBoolean(ColorIds.dismissible);
   }
}
