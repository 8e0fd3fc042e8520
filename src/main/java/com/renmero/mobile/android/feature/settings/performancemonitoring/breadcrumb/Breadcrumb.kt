/*
 * Sealed root of all breadcrumbs, each carrying a category and a message.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class Breadcrumb(public val category: String, public val message: String)
