/*
 * Dimension resource ids held as non-final static ints: three are given as literals, four are
 * copied from the core module's R.dimen when the class loads.
 */
package com.renmero.mobile.android.core.ui;

public abstract class DimenIds {
   public static int dimenIdFirst = 2131165276;
   public static int dimenIdSecond = 2131165277;
   public static int dimenIdThird = 2131165397;
   public static int iconPadding = com.renmero.mobile.android.core.R.dimen.p05_icon_padding;
   public static int maxContentWidth = com.renmero.mobile.android.core.R.dimen.p05_max_content_width;
   public static int empty_state_min_height = com.renmero.mobile.android.core.R.dimen.empty_state_min_height;
   public static int cardElevation = com.renmero.mobile.android.core.R.dimen.card_elevation;
}
