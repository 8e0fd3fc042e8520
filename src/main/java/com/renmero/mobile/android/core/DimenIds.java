package com.renmero.mobile.android.core;

/**
 * Values fall into two groups, 2131165269 to 2131165462 and 2131166170 to 2131166773, mixed
 * together in unsorted order. Fields are static and not final, so they cannot be switch case
 * labels or annotation values and can be reassigned at run time. Each name ends with its own
 * value; change both together.
 */
public abstract class DimenIds {
  public static int bottomSheetHeightFraction = R.dimen.bottomSheetHeightFraction;
  public static int screenMargin = R.dimen.screenMargin;
  public static int productImageSize = R.dimen.productImageSize;
  public static int orderItemThumbnailSize = R.dimen.orderItemThumbnailSize;
  public static int orderItemThumbnailWidth = R.dimen.orderItemThumbnailWidth;
  public static int orderItemThumbnailSpacing = R.dimen.orderItemThumbnailSpacing;
  public static int backToTopButtonSize = R.dimen.backToTopButtonSize;
  public static int backToTopButtonInset = R.dimen.backToTopButtonInset;
  public static int payment_icon_size = R.dimen.payment_icon_size;
  public static int saltSpacingBase = R.dimen.saltSpacingBase;
  public static int saltShapesBase = R.dimen.saltShapesBase;
  public static int resDimen2131165439=2131165439;
  public static int resDimen2131166630=2131166630;
  public static int resDimen2131166587=2131166587;
  public static int resDimen2131166447=2131166447;
  public static int resDimen2131166445=2131166445;
  public static int resDimen2131166443=2131166443;
  public static int resDimen2131166444=2131166444;
  public static int resDimen2131166442=2131166442;
  public static int resDimen2131166588=2131166588;
  public static int resDimen2131166446=2131166446;
  public static int resDimen2131166612=2131166612;
  public static int resDimen2131166613=2131166613;
  public static int resDimen2131166553=2131166553;
  public static int resDimen2131165445=2131165445;
  public static int resDimen2131165457=2131165457;
  public static int resDimen2131165449=2131165449;
  public static int resDimen2131165414=2131165414;
  public static int resDimen2131166607=2131166607;
  public static int resDimen2131166610=2131166610;
  public static int resDimen2131166640=2131166640;
  public static int resDimen2131166584=2131166584;
  public static int resDimen2131165332=2131165332;
  public static int resDimen2131166611=2131166611;
  public static int resDimen2131166218=2131166218;
  public static int resDimen2131165275=2131165275;
  public static int resDimen2131166639=2131166639;
  public static int resDimen2131166614=2131166614;
  public static int resDimen2131165394=2131165394;
  public static int resDimen2131165269=2131165269;
  public static int resDimen2131166597=2131166597;
  public static int resDimen2131165430=2131165430;
  public static int resDimen2131166596=2131166596;
  public static int resDimen2131165432=2131165432;
  public static int resDimen2131165431=2131165431;
  public static int resDimen2131165429=2131165429;
  public static int resDimen2131165427=2131165427;
  public static int resDimen2131165434=2131165434;
  public static int resDimen2131166631=2131166631;
  public static int resDimen2131166583=2131166583;
  public static int resDimen2131166600=2131166600;
  public static int resDimen2131166609=2131166609;
  public static int resDimen2131165280=2131165280;
  public static int resDimen2131165433=2131165433;
  public static int resDimen2131165443=2131165443;
  public static int resDimen2131166441=2131166441;
  public static int resDimen2131165438=2131165438;
  public static int resDimen2131165428=2131165428;
  public static int resDimen2131166178=2131166178;
  public static int resDimen2131165413=2131165413;
  public static int resDimen2131165334=2131165334;
  public static int resDimen2131166615=2131166615;
  public static int resDimen2131165288=2131165288;
  public static int resDimen2131165436=2131165436;
  public static int resDimen2131165426=2131165426;
  public static int resDimen2131166773=2131166773;
  public static int resDimen2131165453=2131165453;
  public static int resDimen2131166423=2131166423;
  public static int resDimen2131165333=2131165333;
  public static int resDimen2131166598=2131166598;
  public static int resDimen2131166440=2131166440;
  public static int resDimen2131166217=2131166217;
  public static int resDimen2131165435=2131165435;
  public static int resDimen2131166604=2131166604;
  public static int resDimen2131165274=2131165274;
  public static int resDimen2131165422=2131165422;
  public static int resDimen2131165424=2131165424;
  public static int resDimen2131165425=2131165425;
  public static int resDimen2131165440=2131165440;
  public static int resDimen2131165441=2131165441;
  public static int resDimen2131165442=2131165442;
  public static int resDimen2131165444=2131165444;
  public static int resDimen2131165447=2131165447;
  public static int resDimen2131165462=2131165462;
  public static int resDimen2131166170=2131166170;
  public static int resDimen2131166582=2131166582;
  public static int resDimen2131166616=2131166616;
}
