package com.renmero.mobile.android.feature.address;

/**
 * View ids are kept in non-final static fields, so any code can reassign them at runtime. Values
 * are only stored here, never computed.
 */
public abstract class AddressViewIds {

    public static int ADDRESS_VIEW_ID_1 = 2131361939;
    public static int ADDRESS_VIEW_ID_2 = 2131361941;
    public static int ADDRESS_VIEW_ID_3 = 2131362117;
    public static int ADDRESS_VIEW_ID_4 = 2131362293;
    public static int ADDRESS_VIEW_ID_5 = 2131362403;
    public static int ADDRESS_VIEW_ID_6 = 2131362406;
    public static int ADDRESS_VIEW_ID_7 = 2131362453;
    public static int ADDRESS_VIEW_ID_8 = 2131362709;
    public static int ADDRESS_VIEW_ID_9 = 2131362764;
    public static int ADDRESS_VIEW_ID_10 = 2131362940;
    public static int ADDRESS_VIEW_ID_11 = 2131363002;
    public static int ADDRESS_VIEW_ID_12 = 2131363052;
    public static int ADDRESS_VIEW_ID_13 = 2131363228;
    public static int ADDRESS_VIEW_ID_14 = 2131363310;
}
