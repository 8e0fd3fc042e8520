/*
 * Two literal resource ids; OspThemeKt.createThemeFontFamily passes both to themeFontFamily.
 */
package com.renmero.mobile.android.core.ui;

public abstract class IntegerIds {
   public static int integerIdFirst = 2131296256;
   public static int integerIdSecond = 2131296257;
}
