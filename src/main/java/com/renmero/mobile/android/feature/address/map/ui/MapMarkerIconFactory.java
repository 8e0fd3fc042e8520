/*
 * Builds a map marker BitmapDescriptor from the MAP_MARKER_ICON drawable, tinted with the caller's
 * colour or the MAP_MARKER_TINT colour resource. The drawable is mutated, tinted, drawn onto an
 * ARGB_8888 bitmap of its intrinsic size and wrapped by BitmapDescriptorFactory.fromBitmap. If the
 * drawable cannot be loaded, it passes a message to k.a and returns null.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.core.k;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.StringIds;

public final class MapMarkerIconFactory {
    public static final MapMarkerIconFactory INSTANCE = new MapMarkerIconFactory();

    // Applies the default arguments: bit 2 of the mask drops the tint colour.
    public static BitmapDescriptor createMarkerIcon$default(MapMarkerIconFactory mapMarkerIconFactory, Context context, Integer color, int mask, Object unused) {
        return mapMarkerIconFactory.createMarkerIcon(context, (mask & 2) != 0 ? null : color);
    }

    public final BitmapDescriptor createMarkerIcon(Context context, Integer color) {
        context.getClass();
        Drawable drawable = ContextCompat.getDrawable(context, DrawableIds.MAP_MARKER_ICON);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
        }
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color != null ? color.intValue() : ContextCompat.getColor(context, StringIds.MAP_MARKER_TINT));
            Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            createBitmap.getClass();
            Canvas canvas = new Canvas(createBitmap);
            // A drawable's default bounds are empty; setting them to the canvas size makes it fill
            // the whole bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(createBitmap);
            descriptor.getClass();
            return descriptor;
        }
        k.a("Invalid map marker resource!");
        // Callers receive null when the marker resource is missing.
        return null;
    }
}
