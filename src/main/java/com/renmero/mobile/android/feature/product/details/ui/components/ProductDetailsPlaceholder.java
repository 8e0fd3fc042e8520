/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.renmero.mobile.android.feature.product.details.ui.components;

public abstract class ProductDetailsPlaceholder {
}
