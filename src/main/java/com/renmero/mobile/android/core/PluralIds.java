package com.renmero.mobile.android.core;

/**
 * Plural string resources: each field holds the id of the resource of the same name.
 */
public abstract class PluralIds {
  public static int itemCount = R.plurals.itemCount;
  public static int orderItemsCount = R.plurals.orderItemsCount;
  public static int product_count = R.plurals.product_count;
  public static int product_count_including_taxes = R.plurals.product_count_including_taxes;
  public static int product_count_label_including_taxes = R.plurals.product_count_label_including_taxes;
  public static int promotionCompleted = R.plurals.promotionCompleted;
  public static int shopping_list_offers = R.plurals.shopping_list_offers;
  public static int shopping_list_products = R.plurals.shopping_list_products;
}
