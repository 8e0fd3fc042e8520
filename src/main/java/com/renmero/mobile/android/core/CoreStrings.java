/*
 * Gathers core string resource ids in one class. Each field copies an id from R.string when the
 * class loads, so it holds the id, not the text, which must still be resolved through a Context or
 * Resources. The fields are non-final, so an assignment elsewhere would change the id every later
 * reader sees.
 */
package com.renmero.mobile.android.core;

/**
 * Core string resources: each field holds the id of the resource of the same name.
 */
public abstract class CoreStrings {
  /**
   * generalError, genericErrorMessage, alertError and networkError are separate resources with
   * their own ids, even where their names overlap.
   */
  public static int alertError = R.string.alertError;
  public static int dialogConfirmButton = R.string.dialogConfirmButton;
  public static int generalError = R.string.generalError;
  public static int genericErrorMessage = R.string.genericErrorMessage;
  public static int networkError = R.string.networkError;
  public static int paymentDependencyFailed = R.string.paymentDependencyFailed;
  public static int productDismissedMessage = R.string.productDismissedMessage;
  public static int productError = R.string.productError;
  public static int productNotInCatalogMessage = R.string.productNotInCatalogMessage;
  /**
   * The refund details labels share one prefix and sit together in the list.
   */
  public static int refundDetailsCommentTitle = R.string.refundDetailsCommentTitle;
  public static int refundDetailsDescriptionTitle = R.string.refundDetailsDescriptionTitle;
  public static int refundDetailsPrimaryAction = R.string.refundDetailsPrimaryAction;
  public static int refundDetailsPrimaryActionDescription = R.string.refundDetailsPrimaryActionDescription;
  public static int refundDetailsQuantityTitle = R.string.refundDetailsQuantityTitle;
  public static int refundDetailsReasonTitle = R.string.refundDetailsReasonTitle;
  public static int refundDetailsStatusTitle = R.string.refundDetailsStatusTitle;
  public static int removeProductLabel = R.string.removeProductLabel;
  public static int selectedOfTotal = R.string.selectedOfTotal;
  public static int sheetErrorMessage = R.string.sheetErrorMessage;
}
