/*
 * Factory that returns a basket data source chosen by a string key.
 */
package com.renmero.mobile.android.lib.basket.data;

public interface BasketDataSourceFactory {
    BasketDataSource getSource(String str);
}
