/*
 * Turns camera or gallery review images into JPEG files in a folder under the app cache and wraps
 * them as multipart parts plus a JSON metadata body for upload. prepareImages drives the work:
 * each image is compressed into its own file, files left empty are skipped, and each kept file
 * adds one part and one ReviewImageDto. The folder getters create their directories on each
 * access, and the two clear methods let the caller remove the image folder or the whole cache
 * folder after the upload.
 */
package com.renmero.mobile.android.feature.product.reviews.data

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import com.renmero.mobile.android.feature.product.ProductStrings
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewImageDto
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ReviewImageProcessor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val json: Json,
) {

    /**
     * Writes a JPEG at quality 75; if decoding fails it returns before writing, so the destination
     * keeps whatever it held.
     */
    private fun compressImage(sourcePath: String, destinationFile: File) {
        val bitmap = BitmapFactory.decodeFile(sourcePath) ?: return
        // Read before compressing because a decoded Bitmap carries no EXIF data, so the new JPEG
        // would lack the orientation.
        val initialRotation = ExifInterface(sourcePath)
            .getAttribute(ExifInterface.TAG_ORIENTATION)
        destinationFile.outputStream().use { stream ->
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                75,
                stream,
            )
        }
        // Keep the original orientation on the compressed copy.
        val compressedFileExif = ExifInterface(destinationFile.path)
        compressedFileExif.setAttribute(ExifInterface.TAG_ORIENTATION, initialRotation)
        compressedFileExif.saveAttributes()
    }

    fun clearImageDirectory() {
        imageDirectory.deleteRecursively()
    }

    fun clearCacheDirectory() {
        cacheDirectory.deleteRecursively()
    }

    /**
     * Sits inside cacheDirectory, so clearing the cache also removes the images; each access
     * rebuilds the path and recreates missing folders, even just before a clear deletes them.
     */
    private val imageDirectory: File get() = File(cacheDirectory, context.getString(ProductStrings.reviewImagesDirectory)).apply {
        if (!exists()) mkdirs()
    }

    val cacheDirectory: File get() = File(context.cacheDir, context.getString(ProductStrings.reviewCacheDirectory)).apply {
        if (!exists()) mkdirs()
    }

    private fun createImagePart(imageFile: File, fileName: String): MultipartBody.Part {
        val requestBody = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("media", fileName, requestBody)
    }

    /**
     * An empty list yields null metadata; otherwise the metadata is non-null, and an empty JSON
     * array if every image is skipped.
     */
    fun prepareImages(images: List<WriteProductReviewImage>): Pair<RequestBody?, List<MultipartBody.Part>> {
        if (images.isEmpty()) return Pair(null, emptyList())
        val reviewImageDtos = mutableListOf<ReviewImageDto>()
        val imageParts = mutableListOf<MultipartBody.Part>()

        val toDelete = images.map { image ->
            val fileName = context.getString(ProductStrings.reviewImageFileName, image.id)
            // Created empty up front, so an image that fails to decode leaves a zero-length file.
            val imageFile = File(imageDirectory, fileName).apply { if (!exists()) createNewFile() }
            when (val imageType = image.type) {
                is WriteProductReviewImage.ImageType.Camera ->
                    compressImage(imageType.file.path, destinationFile = imageFile)

                is WriteProductReviewImage.ImageType.Gallery -> {
                    // Gallery content is copied into one shared temporary file, deleted after
                    // compressing; if openInputStream returns null it stays empty, decoding fails
                    // and the image is skipped.
                    val galleryFile = File(imageDirectory, context.getString(ProductStrings.reviewGalleryImageFileName)).apply {
                        if (!exists()) createNewFile()
                    }
                    context.contentResolver.openInputStream(image.uri)
                        ?.use { inputStream ->
                            galleryFile.outputStream().use { outputStream ->
                                outputStream.write(inputStream.readBytes())
                            }
                        }
                    compressImage(galleryFile.path, imageFile)
                    galleryFile.delete()
                }
            }
            // An image that could not be decoded leaves an empty file and is not sent.
            if (imageFile.length() == 0L) return@map imageFile
            imageParts.add(createImagePart(imageFile, fileName))
            // The DTO id is the part's file name, pairing each metadata entry with its file, and
            // an empty altText goes out as null; three images with one undecodable give two parts
            // and two DTOs.
            reviewImageDtos.add(
                ReviewImageDto(
                    id = fileName,
                    type = ReviewImageDto.Type.IMAGE,
                    altText = image.altText.ifEmpty { null },
                ),
            )
            imageFile
        }

        val metaPart = json.encodeToString(reviewImageDtos.toTypedArray())
            .toRequestBody("application/json".toMediaTypeOrNull())

        return Pair(metaPart, imageParts.toList())
    }
}
