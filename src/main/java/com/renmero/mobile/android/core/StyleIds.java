/*
 * Resource ids kept as reassignable static ints, mostly plurals read from R, plus one string and a
 * block of literal style numbers. Plural ids are read with a quantity, for example
 * Resources.getQuantityString(id, count), which in English picks the "one" form for a count of 1
 * and the "other" form for 3. Because no field is final, assigning to one changes the id seen by
 * every reader.
 */
package com.renmero.mobile.android.core;

public abstract class StyleIds {
  /**
   * The first five plurals are grouped by subject, durations first and then address counts, not
   * sorted by name.
   */
  public static int durationMinutes = R.plurals.durationMinutes;
  public static int durationHours = R.plurals.durationHours;
  public static int addressCount = R.plurals.addressCount;
  public static int addressCountSelected = R.plurals.addressCountSelected;
  public static int addressCountWithLabel = R.plurals.addressCountWithLabel;
  /**
   * This is a string id from R.string, not a plural, so it is read with getString and no quantity.
   */
  public static int UPDATE_PASSWORD_LOGIN_ERROR_MESSAGE = R.string.UPDATE_PASSWORD_LOGIN_ERROR_MESSAGE;
  /**
   * From here to z the plurals run in name order, with capitals sorting before lower case, as
   * selectItemsCheckbox before selectedItemsCount shows.
   */
  public static int activeFiltersCount = R.plurals.activeFiltersCount;
  public static int allItemsSelected = R.plurals.allItemsSelected;
  public static int availableFavorites = R.plurals.availableFavorites;
  public static int failedPaymentsPlural = R.plurals.failedPaymentsPlural;
  public static int helpful_votes = R.plurals.helpful_votes;
  public static int itemCount = R.plurals.itemCount;
  public static int itemsLeft = R.plurals.itemsLeft;
  public static int k = R.plurals.k;
  public static int method_steps_count = R.plurals.method_steps_count;
  public static int missingQuantity = R.plurals.missingQuantity;
  public static int quantityLimitReached = R.plurals.quantityLimitReached;
  public static int recipe_collection_number_of_recipes_with_arg = R.plurals.recipe_collection_number_of_recipes_with_arg;
  public static int refundCalendarDays = R.plurals.refundCalendarDays;
  public static int refundHours = R.plurals.refundHours;
  public static int refundWorkingDays = R.plurals.refundWorkingDays;
  public static int selectItemsCheckbox = R.plurals.selectItemsCheckbox;
  public static int selectedItemsCount = R.plurals.selectedItemsCount;
  public static int servings = R.plurals.servings;
  public static int z = R.plurals.z;
  /**
   * Literal style ids; this first run ascends from 2131886113 to 2131886144.
   */
  public static int resStyle2131886113=2131886113;
  public static int resStyle2131886117=2131886117;
  public static int resStyle2131886118=2131886118;
  public static int resStyle2131886121=2131886121;
  public static int resStyle2131886122=2131886122;
  public static int resStyle2131886123=2131886123;
  public static int resStyle2131886124=2131886124;
  public static int resStyle2131886125=2131886125;
  public static int resStyle2131886126=2131886126;
  public static int resStyle2131886128=2131886128;
  public static int resStyle2131886129=2131886129;
  public static int resStyle2131886130=2131886130;
  public static int resStyle2131886131=2131886131;
  public static int resStyle2131886132=2131886132;
  public static int resStyle2131886133=2131886133;
  public static int resStyle2131886134=2131886134;
  public static int resStyle2131886135=2131886135;
  public static int resStyle2131886136=2131886136;
  public static int resStyle2131886137=2131886137;
  public static int resStyle2131886138=2131886138;
  public static int resStyle2131886139=2131886139;
  public static int resStyle2131886140=2131886140;
  public static int resStyle2131886141=2131886141;
  public static int resStyle2131886142=2131886142;
  public static int resStyle2131886143=2131886143;
  public static int resStyle2131886144=2131886144;
  /**
   * From here the order alternates between a low run starting at 2131886081 and a high run ending
   * at 2131886149, then climbs steadily to 2131886112, so an id cannot be found by assuming sorted
   * order.
   */
  public static int resStyle2131886081=2131886081;
  public static int resStyle2131886145=2131886145;
  public static int resStyle2131886084=2131886084;
  public static int resStyle2131886146=2131886146;
  public static int resStyle2131886085=2131886085;
  public static int resStyle2131886147=2131886147;
  public static int resStyle2131886086=2131886086;
  public static int resStyle2131886149=2131886149;
  public static int resStyle2131886087=2131886087;
  public static int resStyle2131886088=2131886088;
  public static int resStyle2131886089=2131886089;
  public static int resStyle2131886090=2131886090;
  public static int resStyle2131886091=2131886091;
  public static int resStyle2131886092=2131886092;
  public static int resStyle2131886093=2131886093;
  public static int resStyle2131886094=2131886094;
  public static int resStyle2131886095=2131886095;
  public static int resStyle2131886096=2131886096;
  public static int resStyle2131886100=2131886100;
  public static int resStyle2131886101=2131886101;
  public static int resStyle2131886102=2131886102;
  public static int resStyle2131886103=2131886103;
  public static int resStyle2131886104=2131886104;
  public static int resStyle2131886105=2131886105;
  public static int resStyle2131886106=2131886106;
  public static int resStyle2131886107=2131886107;
  public static int resStyle2131886108=2131886108;
  public static int resStyle2131886109=2131886109;
  public static int resStyle2131886111=2131886111;
  public static int resStyle2131886112=2131886112;
}
