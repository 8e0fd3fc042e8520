/*
 * Declares an empty interface with no members, which serves only as a shared type for the classes
 * that implement it.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model;

public interface AbandonedBasketModel {
}
