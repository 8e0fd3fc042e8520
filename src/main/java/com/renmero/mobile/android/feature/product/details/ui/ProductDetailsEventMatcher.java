/*
 * Maps a UI event object to a fixed index from 0 to 16 by its ProductDetailsUiEvent subtype, and
 * starts the search at a position the caller gives. The switch cases fall through, so a search
 * starting at s tests only subtypes s through 16, in order.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent;

public abstract class ProductDetailsEventMatcher {

    // Returns the index of the first event type at or after startIndex that matches, -1 for null, -2 for none.
    public static int matchEventType(Object event, int startIndex) {
        // The index goes to IndexChecks.checkIndex with bound 18 before the null test, so a bad
        // startIndex reaches that check even when event is null.
        IndexChecks.checkIndex(startIndex, 18);
        if (event == null) {
            return -1;
        }
        // No case breaks on a miss. With startIndex 3, a BannerClickedEvent fails cases 3 and 4
        // and then returns 5 at case 5. With startIndex 6, the same event never meets a
        // BannerClickedEvent test and returns -2.
        switch (startIndex) {
            case 0:
                if (event instanceof ProductDetailsUiEvent.PromotionClickedEvent) {
                    return 0;
                }
            case 1:
                if (event instanceof ProductDetailsUiEvent.LaunchLoginEvent) {
                    return 1;
                }
            case 2:
                if (event instanceof ProductDetailsUiEvent.ListClickedEvent) {
                    return 2;
                }
            case 3:
                if (event instanceof ProductDetailsUiEvent.AddToRegularsClickedEvent) {
                    return 3;
                }
            case 4:
                if (event instanceof ProductDetailsUiEvent.ContentBlockClickedEvent) {
                    return 4;
                }
            case 5:
                if (event instanceof ProductDetailsUiEvent.BannerClickedEvent) {
                    return 5;
                }
            case 6:
                if (event instanceof ProductDetailsUiEvent.WriteReviewClickedEvent) {
                    return 6;
                }
            case 7:
                if (event instanceof ProductDetailsUiEvent.NavigateToAllReviewsEvent) {
                    return 7;
                }
            case 8:
                if (event instanceof ProductDetailsUiEvent.FavouriteClickedEvent) {
                    return 8;
                }
            case 9:
                if (event instanceof ProductDetailsUiEvent.ShowInstalmentsDialogEvent) {
                    return 9;
                }
            case 10:
                if (event instanceof ProductDetailsUiEvent.PharmacyBadgeActionClickEvent) {
                    return 10;
                }
            case 11:
                if (event instanceof ProductDetailsUiEvent.ImageClickEvent) {
                    return 11;
                }
            case 12:
                if (event instanceof ProductDetailsUiEvent.ShareItemClickedEvent) {
                    return 12;
                }
            case 13:
                if (event instanceof ProductDetailsUiEvent.BrandClickEvent) {
                    return 13;
                }
            case 14:
                if (event instanceof ProductDetailsUiEvent.LaunchAgeVerificationEvent) {
                    return 14;
                }
            case 15:
                if (event instanceof ProductDetailsUiEvent.CustomButtonClickedEvent) {
                    return 15;
                }
            case 16:
                if (event instanceof ProductDetailsUiEvent.BottomSheetDismissEvent) {
                    return 16;
                }
                // Only the last case needs a break: a miss at case 16 exits here and returns -2.
                break;
            // startIndex 17, or any value outside 0 to 16 that gets past the index check, matches
            // nothing and returns -2.
            default:
                break;
        }
        return -2;
    }
}
