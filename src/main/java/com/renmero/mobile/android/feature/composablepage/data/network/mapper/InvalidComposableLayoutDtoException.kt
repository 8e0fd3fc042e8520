/*
 * Exception the mapper throws whenever page layout DTOs break a structural rule.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.mapper

internal class InvalidComposableLayoutDtoException : Exception("Invalid ComposablePageLayout Json")
