/*
 * Turns a CornerStyle and an arc size into a Compose Shape for double-tile banners. Every table
 * returns the rectangle shape for None, and otherwise a g.e or g.c result with arc placed in
 * chosen argument positions. shapeFor switches between two tables on isFirstRow, while
 * cornerShapeFor keeps a single table.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.components;

import androidx.compose.foundation.shape.g;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.core.si;

import com.renmero.mobile.android.core.grid.model.CornerStyle;

public final class BannerCornerShapes {

    /**
     * Shared stateless instance; both methods read only their arguments.
     */
    public static final BannerCornerShapes Instance = new BannerCornerShapes();

    public final Shape shapeFor(CornerStyle cornerStyle, boolean isFirstRow, float arc) {
        // A null style throws NullPointerException here, before any table is consulted.
        cornerStyle.getClass();

        // With isFirstRow false, arc fills exactly two of the four g.e positions for each side
        // style, for example the first and fourth for LeftRounded, and AllRounded uses g.c(arc).
        if (!isFirstRow) {
            switch (cornerStyle) {
                case None:
                    return RectangleShapeKt.getRectangleShape();
                case LeftRounded:
                    return g.e(arc, 0.0f, 0.0f, arc, 6, null);
                case RightRounded:
                    return g.e(0.0f, arc, arc, 0.0f, 9, null);
                case TopRounded:
                    return g.e(arc, arc, 0.0f, 0.0f, 12, null);
                case BottomRounded:
                    return g.e(0.0f, 0.0f, arc, arc, 3, null);
                case AllRounded:
                    return g.c(arc);
                default:
                    si.a();
                    return null;
            }
        }

        // With isFirstRow true, arc appears only in the third or fourth g.e position, and
        // TopRounded falls back to the rectangle shape.
        switch (cornerStyle) {
            case None:
                return RectangleShapeKt.getRectangleShape();
            case LeftRounded:
                return g.e(0.0f, 0.0f, 0.0f, arc, 7, null);
            case RightRounded:
                return g.e(0.0f, 0.0f, arc, 0.0f, 11, null);
            case TopRounded:
                return RectangleShapeKt.getRectangleShape();
            case BottomRounded:
                return g.e(0.0f, 0.0f, arc, arc, 3, null);
            case AllRounded:
                // AllRounded yields exactly the same arguments as BottomRounded in this table.
                return g.e(0.0f, 0.0f, arc, arc, 3, null);
            default:
                si.a();
                return null;
        }
    }

    public final Shape cornerShapeFor(CornerStyle cornerStyle, float arc) {
        cornerStyle.getClass();

        // Each style puts arc only in the first or second g.e position: the first for LeftRounded,
        // the second for RightRounded, and both for TopRounded and AllRounded; BottomRounded gets
        // the rectangle.
        switch (cornerStyle) {
            case None:
                return RectangleShapeKt.getRectangleShape();
            case LeftRounded:
                return g.e(arc, 0.0f, 0.0f, 0.0f, 14, null);
            case RightRounded:
                return g.e(0.0f, arc, 0.0f, 0.0f, 13, null);
            case TopRounded:
            case AllRounded:
                return g.e(arc, arc, 0.0f, 0.0f, 12, null);
            case BottomRounded:
                return RectangleShapeKt.getRectangleShape();
            default:
                si.a();
                return null;
        }
    }
}
