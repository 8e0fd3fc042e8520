/*
 * Decodes image files into bitmaps, optionally downsampling them toward a requested size and
 * rotating them to match their EXIF orientation, and also makes rounded-corner copies of bitmaps.
 * decode reads only the image bounds first when both resize dimensions are positive, picks a
 * power-of-two sample size, decodes again from the same file descriptor, then passes the result to
 * rotate, which gets its angle from getOrientation. The two rounding methods do not depend on the
 * rest of the class, and each returns a new ARGB_8888 bitmap.
 */
package co.lorbemex.android.commons.libs.graffiti.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.media.ExifInterface

import co.lorbemex.android.commons.util.IOUtil

import java.io.File
import java.io.FileInputStream
import java.io.IOException

class BitmapDecoder(
        private val decodeOptions: DecodeOptions
) {

    /**
     * Doubles the sample size while half of each dimension, divided by it, still reaches the
     * target on both axes. Example: a 4000x3000 image with a 1000x750 target has halves 2000x1500,
     * so the size goes 1 to 2 to 4, then stops because 375 < 750, and the decode comes out at
     * 1000x750.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > decodeOptions.resizeHeight || width > decodeOptions.resizeWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= decodeOptions.resizeHeight &&
                    halfWidth / inSampleSize >= decodeOptions.resizeWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. A missing tag, any value other than the
     * three rotations, or an IOException all yield 0.
     */
    private fun getOrientation(file: File): Int {
        var rotate = 0
        try {
            val exif = ExifInterface(file.path)
            val orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION)?.toInt()
                    ?: ExifInterface.ORIENTATION_NORMAL
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }
        } catch (e: IOException) {
        }

        return rotate
    }

    fun decode(file: File): Bitmap? {
        return try {
            val fis = FileInputStream(file)
            val fd = fis.fd
            val options = BitmapFactory.Options()
            // The bounds pass runs only when both target dimensions are positive. Otherwise the
            // sample size keeps its default and the image decodes at full size.
            if (decodeOptions.resizeWidth > 0 && decodeOptions.resizeHeight > 0) {
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFileDescriptor(fd, null, options)
                options.inSampleSize = calculateInSampleSize(options)
            }

            // This must be reset so the second decode returns pixels rather than only filling in
            // the bounds.
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options)
            IOUtil.closeQuietly(fis)
            rotate(file, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Paints the source through a clamped shader along a rounded-rectangle path. Pixels outside
     * the path stay transparent in the new bitmap.
     */
    fun getBitmapWithLimitedRoundedCorners(sourceBitmap: Bitmap, radius: Float): Bitmap {
        val w = sourceBitmap.width
        val h = sourceBitmap.height

        val rounded = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(rounded)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        // draw rounded corners, leaving the top-left corner square
        val mPath = Path()
        // Radii come in x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        mPath.addRoundRect(
                RectF(0f, 0f, w.toFloat(), h.toFloat()),
                floatArrayOf(0f, 0f, radius, radius, radius, radius, radius, radius),
                Path.Direction.CW
        )
        canvas.drawPath(mPath, paint)

        return rounded
    }

    /**
     * Masks the bitmap to evenly rounded corners. An opaque rounded rectangle is drawn first, then
     * SRC_IN keeps source pixels only where that shape has coverage.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx = radius.toFloat()

        paint.isAntiAlias = true
        // Starts from fully transparent pixels so the cut-off corners stay empty.
        canvas.drawARGB(0, 0, 0, 0)

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        // Set only after the shape is drawn so that it affects just the bitmap draw. Without it,
        // the bitmap would cover the corners.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    /**
     * Returns the same bitmap when no rotation applies. Otherwise it returns a new filtered bitmap
     * whose width and height swap for 90 and 270 degrees.
     */
    fun rotate(file: File, bitmap: Bitmap): Bitmap {
        val degrees = getOrientation(file)
        if (degrees == 0) {
            return bitmap
        }

        val m = Matrix()
        m.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                m,
                true
        )
    }

}
