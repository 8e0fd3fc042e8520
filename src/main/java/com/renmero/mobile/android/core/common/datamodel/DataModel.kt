package com.renmero.mobile.android.core.common.datamodel

/** The app's details that the server environment list is read with: the key it is decrypted with. */
data class DataModel(val encryptionKey: String)
