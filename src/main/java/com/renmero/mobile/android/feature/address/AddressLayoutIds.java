package com.renmero.mobile.android.feature.address;

/**
 * Layout ids, also non-final statics that any caller can overwrite.
 */
public abstract class AddressLayoutIds {

    public static int ADDRESS_LAYOUT_ID_1 = 2131558437;
    public static int ADDRESS_LAYOUT_ID_2 = 2131558441;
    public static int ADDRESS_LAYOUT_ID_3 = 2131558496;
    public static int ADDRESS_LAYOUT_ID_4 = 2131558510;
    public static int ADDRESS_LAYOUT_ID_5 = 2131558511;
    public static int ADDRESS_LAYOUT_ID_6 = 2131558512;

    /** Layouts that the view bindings inflate and the first commit gives no number. */
    public static int LINEAR_ADDRESS = R.layout.linear_address;
    public static int CONSTRAINT_FRAGMENT = R.layout.constraint_fragment;
    public static int ADDRESS_SEARCH = R.layout.address_search;

    /** The address search result rows (SearchResultsAdapter). */
    public static int addressSearchResultItem = R.layout.address_search_result_item;
    public static int addressSearchLoadingItem = R.layout.address_search_loading_item;
    public static int addressSearchMessageItem = R.layout.address_search_message_item;
}
