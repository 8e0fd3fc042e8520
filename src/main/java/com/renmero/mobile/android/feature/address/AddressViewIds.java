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

    /** Ids that the view bindings name and the first commit gives no number: named ids of their layouts. */
    public static int COMPOSE_VIEW = R.id.compose_view;
    public static int FRAGMENT_CONTAINER = R.id.fragment_container;
    public static int APP_BAR_LAYOUT = R.id.app_bar_layout;
    public static int IMAGE_VIEW = R.id.image_view;
    public static int PRIMARY_COMPOSE_VIEW = R.id.primary_compose_view;
    public static int EDIT_TEXT = R.id.edit_text;
    public static int SECONDARY_COMPOSE_VIEW = R.id.secondary_compose_view;
    public static int RECYCLER_VIEW = R.id.recycler_view;
    public static int CARD_VIEW = R.id.card_view;
    public static int TOOLBAR = R.id.toolbar;

    /** Navigation destinations that the navigators name without a number. */
    public static int ADDRESS_DETAILS = R.id.ADDRESS_DETAILS;
    public static int DELIVERY_ADDRESS_LIST = R.id.DELIVERY_ADDRESS_LIST;

    /** The text views of the address search result rows. */
    public static int addressText = R.id.address_text;
    public static int messageText = R.id.message_text;
}
