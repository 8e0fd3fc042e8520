/*
 * Thrown by ComposablePageEntityMapper when page data cannot be converted.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.mapper

internal class InvalidComposablePageEntityException : Exception("Invalid ComposablePageEntity")
