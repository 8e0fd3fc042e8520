/*
 * Holds integer resource ids for the basket feature; navigationBasket is read from R.id, while the
 * others are fixed numbers.
 */
package com.renmero.mobile.android.feature.basket;

public abstract class BasketResourceIds {
    public static int basketIdFifth = 2131362376;
    public static int basketIdFirst = 2131361996;
    public static int basketIdFourth = 2131362226;
    public static int basketIdSecond = 2131361997;
    public static int basketIdThird = 2131361998;
    public static int navigationBasket = R.id.navigationBasket;
}
