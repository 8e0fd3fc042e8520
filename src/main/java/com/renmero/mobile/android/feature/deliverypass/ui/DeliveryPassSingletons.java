/*
 * Marker interface with one nested implementation, kept as a single eagerly created static
 * INSTANCE.
 */
package com.renmero.mobile.android.feature.deliverypass.ui;

public interface DeliveryPassSingletons {

    final class DeliveryPassSingletonsImpl implements DeliveryPassSingletons {
        public static final DeliveryPassSingletonsImpl INSTANCE = new DeliveryPassSingletonsImpl();
    }
}
