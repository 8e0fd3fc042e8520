/*
 * Builds pager indicator dot tags through one shared instance created when the class loads.
 */
package com.renmero.mobile.android.salt.components.pagerindicator;

public final class PagerIndicatorDotTags {
   public static final PagerIndicatorDotTags instance;

   private PagerIndicatorDotTags() {
   }

   /**
    * Appends the index to a fixed prefix, so index 2 gives salt-pager-indicator-dot-2 and -1 gives
    * salt-pager-indicator-dot--1.
    */
   public final String dotTag(int index) {
      StringBuilder builder = new StringBuilder();
      builder.append("salt-pager-indicator-dot-");
      builder.append(index);
      return builder.toString();
   }

   static {
      PagerIndicatorDotTags tags = new PagerIndicatorDotTags();
      instance = tags;
   }
}
