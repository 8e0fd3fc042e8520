/*
 * Turns a picked image into a base64 JPEG request payload. toBase64Payload calls compressToLimit,
 * which calls decodeScaled. decodeScaled opens the source three times, reading bounds, then EXIF
 * rotation, then pixels. It downsamples by an ImageSizing sample size, scales the longest edge to
 * at most 1568 px, rotates, and flattens transparency onto white. compressToLimit then walks the
 * quality ladder until a result fits 1000000 bytes, and recycles the decoded bitmap in every case.
 */
package com.renmero.mobile.android.feature.aimealassistant.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Base64;

import app.core.k;
import app.core.si;

import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageRequestDto;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

public final class SelectedImageProcessor {
    public static final int stability;
    /**
     * Application context; in this class it is only used to reach the content resolver for gallery
     * URIs.
     */
    public final Context context;

    static {
        stability = 8;
    }

    @javax.inject.Inject
    public SelectedImageProcessor(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        this.context = context;
    }

    // Tries each JPEG quality in turn until the result fits in 1000000 bytes
    public final byte[] compressToLimit(ImageSource imageSource) {
        Bitmap bitmap = decodeScaled(imageSource);
        try {
            // bytes is reset to null on every pass, so an oversized result keeps the loop going
            // and an empty iterator exits with null. Example: quality 80 gives 1.3 MB and 65 gives
            // 0.9 MB, so the quality-65 bytes are returned and 50 is never tried.
            Iterator iterator = ((Iterable) ImageSizing.getJpegQualities()).iterator();
            byte[] bytes;
            do {
                boolean hasNext = iterator.hasNext();
                bytes = null;
                if (!hasNext) {
                    break;
                }
                byte[] compressed = compressJpeg(bitmap, ((Number) iterator.next()).intValue());
                if (compressed.length <= 1000000) {
                    bytes = compressed;
                }
            } while (bytes == null);
            // Reached with null only after every quality in the ladder produced more than 1000000
            // bytes.
            if (bytes == null) {
                throw new IllegalStateException("Unable to fit the selected image in 1000000 bytes");
            }
            return bytes;
        } finally {
            // Runs on success and when compression throws, so the decoded pixels are freed either
            // way.
            bitmap.recycle();
        }
    }

    public final Bitmap decodeScaled(ImageSource imageSource) {
        BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
        // Fills only outWidth and outHeight, without allocating pixels, so the sample size can be
        // chosen before the real decode.
        sizeOptions.inJustDecodeBounds = true;
        // A consumed stream cannot be rewound, so each pass opens a fresh one. closeFinally closes
        // it and attaches any failure from the read.
        InputStream boundsStream = openInputStream(imageSource);
        try {
            BitmapFactory.decodeStream(boundsStream, null, sizeOptions);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(boundsStream, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(boundsStream, null);
        InputStream exifStream = openInputStream(imageSource);
        int orientation;
        try {
            orientation = new androidx.exifinterface.media.ExifInterface(exifStream).getRotationDegrees();
        } catch (Throwable e) {
            try {
                throw sneakyThrow(e);
            } finally {
                kotlin.io.CloseableKt.closeFinally(exifStream, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(exifStream, null);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Example: a 4000x3000 photo gets sample size 2 and decodes at about 2000x1500, then
        // scaleAndRotate brings it to 1568x1176.
        bitmapOptions.inSampleSize = ImageSizing.computeSampleSize(Math.max(sizeOptions.outWidth, sizeOptions.outHeight));
        InputStream bitmapStream = openInputStream(imageSource);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(bitmapStream, null, bitmapOptions);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(bitmapStream, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(bitmapStream, null);
        if (bitmap != null) {
            // Scaling and rotation run before alpha removal, so the white background is drawn at
            // the final size.
            return removeAlpha(scaleAndRotate(bitmap, orientation));
        }
        k.a("Unable to decode selected image");
        return null;
    }

    // Flattens transparent pixels onto a white background for JPEG output
    public final Bitmap removeAlpha(Bitmap bitmap) {
        // Opaque bitmaps pass through unchanged with no copy.
        if (!bitmap.hasAlpha()) {
            return bitmap;
        }
        Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        // Recycles the argument, so callers must use only the returned bitmap afterwards.
        bitmap.recycle();
        return opaque;
    }

    public final InputStream openInputStream(ImageSource imageSource) {
        try {
            // Case 0 opens the camera file and case 1 opens the gallery URI. Every other result,
            // including -1 for a null source and -2 for an unmatched one, calls si.a() and returns
            // null.
            int kind = ImageSourceKind.classifySource(imageSource, 0);
            if (kind != 0) {
                if (kind == 1) {
                    InputStream stream = context.getContentResolver()
                            .openInputStream(((ImageSource.Gallery) imageSource).getUri());
                    if (stream != null) {
                        return stream;
                    }
                    k.a("Unable to read selected image");
                    return null;
                }
                si.a();
                return null;
            }
            return new FileInputStream(((ImageSource.Camera) imageSource).getFile());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final SendMessageRequestDto.Image toBase64Payload(ImageSource imageSource) {
        // The MIME type is fixed because compressToLimit always produces JPEG. NO_WRAP keeps the
        // base64 text on one line with no line breaks.
        return new SendMessageRequestDto.Image("image/jpeg", Base64.encodeToString(compressToLimit(imageSource), Base64.NO_WRAP));
    }

    public final byte[] compressJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] bytes;
        try {
            // A false return from compress becomes an exception. The output stream is closed on
            // both paths.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)) {
                throw new IllegalStateException("Unable to compress selected image");
            }
            bytes = output.toByteArray();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(output, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(output, null);
        return bytes;
    }

    // Scales the longest edge down to 1568 px and applies the EXIF rotation
    public final Bitmap scaleAndRotate(Bitmap bitmap, int rotationDegrees) {
        // Example: a 2000x1500 bitmap gives 1568/2000 = 0.784. A 1000x800 bitmap gives 1.568,
        // which is never applied, so images are never enlarged.
        float scale = 1568.0F / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Nothing to do when the image is already small enough and upright, so the same instance
        // is returned.
        if (scale >= 1.0F && rotationDegrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        if (scale < 1.0F) {
            matrix.postScale(scale, scale);
        }
        // The rotation is applied after the scale. At 90 or 270 degrees the output's width and
        // height swap.
        matrix.postRotate(rotationDegrees);
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return its input when the matrix changes nothing, so the source is
        // recycled only when a new bitmap was made.
        if (transformed != bitmap) {
            bitmap.recycle();
        }
        return transformed;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the throwable escapes as-is. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(e) so the compiler sees a throw.
        throw (T) thrown;
    }
}
