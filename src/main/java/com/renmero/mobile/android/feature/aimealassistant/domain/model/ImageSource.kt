/*
 * Describes a picked image by Uri; camera images also keep their backing File.
 */
package com.renmero.mobile.android.feature.aimealassistant.domain.model

import android.net.Uri
import java.io.File

sealed class ImageSource {

    abstract val uri: Uri

    data class Gallery(override val uri: Uri) : ImageSource()

    data class Camera(override val uri: Uri, val file: File) : ImageSource()

    companion object
}
