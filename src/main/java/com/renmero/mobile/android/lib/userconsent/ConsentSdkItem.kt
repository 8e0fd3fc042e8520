/*
 * Holds one SDK's id, name and category as plain strings.
 */
package com.renmero.mobile.android.lib.userconsent

data class ConsentSdkItem(
    val sdkId: String,
    val sdkName: String,
    val sdkCategory: String
)
