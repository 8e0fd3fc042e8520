/*
 * Base popup that centres itself horizontally over an anchor and rests its bottom edge on the
 * anchor's y offset. Subclasses supply their size through getPopupWidth and getPopupHeight.
 * showAnchored first computes x and y from a (width, offset) pair through updatePosition and then
 * shows the popup at those coordinates. The constructor makes the window wrap its content, marks
 * it outside-touchable and gives it a bitmap drawable built from a null bitmap as background.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.compose.ui.geometry.e;

import kotlin.Pair;

public abstract class AnchoredPopupWindow extends PopupWindow {
    public static final int ARROW_SIZE = 8;
    public final Context context;
    public int x;
    public int y;

    public AnchoredPopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setupOutsideTouch();
        // This must run after context is assigned, because setupBackground reads this.context.
        setupBackground();
    }

    public final void updatePosition(Pair rects) {
        int intValue = ((Number) rects.getFirst()).intValue();
        // The offset is packed: x in the high 32 bits, y in the low 32 bits.
        long p2 = ((e) rects.getSecond()).t();
        // The int casts truncate the float offsets toward zero before any arithmetic.
        int intBitsToFloat = (int) Float.intBitsToFloat((int) (p2 >> 32));
        int intBitsToFloat2 = (int) Float.intBitsToFloat((int) (p2 & 4294967295L));
        // Worked example: anchor x 100, anchor width 60 and popup width 200 give 100 + 30 - 100 =
        // 30, so both centres sit at 130; integer division drops odd halves.
        this.x = intBitsToFloat + intValue / 2 - getPopupWidth() / 2;
        // The popup's bottom edge lands on the anchor's y, so y goes negative when the anchor is
        // closer to the top than the popup is tall.
        this.y = intBitsToFloat2 - getPopupHeight();
    }

    public abstract int getPopupHeight();

    public abstract int getPopupWidth();

    public final void setupBackground() {
        setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap) null));
    }

    public final void setupOutsideTouch() {
        setOutsideTouchable(true);
    }

    public final void showAnchored(View view, Pair pair) {
        updatePosition(pair);
        // NO_GRAVITY means x and y are plain offsets from the top-left of the window that view
        // belongs to.
        showAtLocation(view, Gravity.NO_GRAVITY, this.x, this.y);
    }
}
