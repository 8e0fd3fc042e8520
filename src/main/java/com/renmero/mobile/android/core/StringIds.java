package com.renmero.mobile.android.core;

/**
 * Values lie between 2131099675 and 2131100894 and are listed unsorted, so do not rely on order.
 * These fields are static but not final. That means they are not compile-time constants: they
 * cannot be switch case labels or annotation values, and any class can reassign them at run time.
 * Each name ends with its own value; keep the two equal.
 */
public abstract class StringIds {
  public static int resString2131100710=2131100710;
  public static int resString2131100693=2131100693;
  public static int resString2131100728=2131100728;
  public static int resString2131100724=2131100724;
  public static int resString2131100742=2131100742;
  public static int resString2131100767=2131100767;
  public static int resString2131100886=2131100886;
  public static int resString2131100769=2131100769;
  public static int resString2131100740=2131100740;
  public static int resString2131100717=2131100717;
  public static int resString2131100745=2131100745;
  public static int resString2131100698=2131100698;
  public static int resString2131100727=2131100727;
  public static int resString2131100747=2131100747;
  public static int resString2131100697=2131100697;
  public static int resString2131100764=2131100764;
  public static int resString2131100892=2131100892;
  public static int resString2131100891=2131100891;
  public static int resString2131100714=2131100714;
  public static int resString2131100700=2131100700;
  public static int resString2131099823=2131099823;
  public static int resString2131100725=2131100725;
  public static int resString2131099818=2131099818;
  public static int resString2131100696=2131100696;
  public static int resString2131099817=2131099817;
  public static int resString2131100894=2131100894;
  public static int resString2131100723=2131100723;
  public static int resString2131100744=2131100744;
  public static int resString2131100750=2131100750;
  public static int resString2131100766=2131100766;
  public static int resString2131100711=2131100711;
  public static int resString2131099675=2131099675;
  public static int resString2131099676=2131099676;
  public static int resString2131099677=2131099677;
  public static int resString2131099679=2131099679;
  public static int resString2131099680=2131099680;
  public static int resString2131099681=2131099681;
  public static int resString2131099682=2131099682;
  public static int resString2131099683=2131099683;
  public static int resString2131099684=2131099684;
  public static int resString2131099770=2131099770;
  public static int resString2131099771=2131099771;
  public static int resString2131099819=2131099819;
  public static int resString2131099821=2131099821;
  public static int resString2131099822=2131099822;
  public static int resString2131099824=2131099824;
  public static int resString2131099825=2131099825;
  public static int resString2131099826=2131099826;
  public static int resString2131099838=2131099838;
  public static int resString2131100687=2131100687;
  public static int resString2131100692=2131100692;
  public static int resString2131100694=2131100694;
  public static int resString2131100699=2131100699;
  public static int resString2131100701=2131100701;
  public static int resString2131100712=2131100712;
  public static int resString2131100715=2131100715;
  public static int resString2131100716=2131100716;
  public static int resString2131100718=2131100718;
  public static int resString2131100719=2131100719;
  public static int resString2131100729=2131100729;
  public static int resString2131100730=2131100730;
  public static int resString2131100731=2131100731;
  public static int resString2131100732=2131100732;
  public static int resString2131100738=2131100738;
  public static int resString2131100739=2131100739;
  public static int resString2131100743=2131100743;
  public static int resString2131100746=2131100746;
  public static int resString2131100748=2131100748;
  public static int resString2131100749=2131100749;
  public static int resString2131100751=2131100751;
  public static int resString2131100763=2131100763;
  public static int resString2131100765=2131100765;
  public static int resString2131100768=2131100768;
  public static int resString2131100885=2131100885;
  public static int resString2131100887=2131100887;
  public static int resString2131100889=2131100889;
  public static int resString2131100890=2131100890;
  public static int resString2131100893=2131100893;
  public static int richTextColor = R.color.richTextColor;
  public static int defaultNotificationColor = R.color.defaultNotificationColor;
  public static int highlightedMoneyColor = R.color.highlightedMoneyColor;
  public static int regularMoneyColor = R.color.regularMoneyColor;
  public static int LoadMoreContentDescription = R.string.LoadMoreContentDescription;
  public static int promotionGroupTitleDescription = R.string.promotionGroupTitleDescription;
  public static int promotionProgressStepperLabel = R.string.promotionProgressStepperLabel;
  public static int promotionCompletedCount = R.string.promotionCompletedCount;
  public static int promotionUnavailable = R.string.promotionUnavailable;
  /** The map marker's default tint (a colour), which the first commit names without a number. */
  public static int MAP_MARKER_TINT = R.color.MAP_MARKER_TINT;
  public static int acceptedSubstituteBanner = R.string.acceptedSubstituteBanner;
  public static int rejectedSubstituteBanner = R.string.rejectedSubstituteBanner;
  public static int pendingSubstituteBanner = R.string.pendingSubstituteBanner;
  public static int preferredSubstituteBanner = R.string.preferredSubstituteBanner;
  public static int missingItemBanner = R.string.missingItemBanner;
  public static int returnedItemBanner = R.string.returnedItemBanner;
  public static int productAtRiskBanner = R.string.productAtRiskBanner;
  public static int promotionName = R.string.promotionName;
  public static int pricePerItem = R.string.pricePerItem;
  public static int quantityAndName = R.string.quantityAndName;
}
