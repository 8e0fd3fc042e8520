package com.renmero.mobile.android.lib.webservices.utils

import android.util.Base64

/** Base64 (NO_WRAP, as Base64Utils) of the text's UTF-8 bytes: the codec pair that TokenDecryptor is built with. */
internal fun encoder(value: String): ByteArray = Base64.encode(value.toByteArray(), Base64.NO_WRAP)

/** The bytes that Base64 (NO_WRAP) text stands for. */
internal fun decoder(value: String): ByteArray = Base64Utils.decodeBase64(value)
