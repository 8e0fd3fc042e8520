/*
 * Maps a favorites screen state object to its position in a fixed order of five state types,
 * starting the search at a given index.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class FavoritesStateMapper {
    /**
     * Tests state against FullScreenError (0), FullScreenLoading (1), BannersState (2),
     * ContentBlockState (3) and ProductsState (4), starting at position index and returning the
     * first match. null gives -1; no match, or an index past 4 that gets through checkIndex, gives
     * -2. Example: a ProductsState with index 2 returns 4, while a FullScreenLoading with index 2
     * returns -2.
     */
    public static int stateIndex(Object state, int index) {
        IndexChecks.checkIndex(index, 6);
        if (state == null) {
            return -1;
        }
        // Each index falls through to the type checks of the following indexes.
        checkProducts: {
            checkContentBlock: {
                checkBanners: {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        return -2;
                                    }
                                    break checkProducts;
                                }
                                break checkContentBlock;
                            }
                            break checkBanners;
                        }
                    } else if (state instanceof FavoritesProductsState.ScreenState.FullScreenError) {
                        return 0;
                    }
                    if (state instanceof FavoritesProductsState.ScreenState.FullScreenLoading) {
                        return 1;
                    }
                }
                if (state instanceof FavoritesProductsState.ScreenState.ContentState.BannersState) {
                    return 2;
                }
            }
            if (state instanceof FavoritesProductsState.ScreenState.ContentState.ContentBlockState) {
                return 3;
            }
        }
        if (state instanceof FavoritesProductsState.ScreenState.ContentState.ProductsState) {
            return 4;
        }
        return -2;
    }
}
