/*
 * Draws a filled triangle that spans the view's bounds, in one of two orientations chosen by the
 * right flag. The styled constructor reads the color and orientation from XML attributes.
 * onSizeChanged records the size that the two path builders use, and onDraw picks one path and
 * fills it with the shared paint. setColor replaces the paint, so a new color shows on the next
 * draw.
 */
package co.lorbemex.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import co.lorbemex.android.R;

/**
 * Basic view to draw triangle
 */
public class TriangleView extends View {

    public Paint paint;
    public boolean right;
    public int width;
    public int height;
    public int color;

    public TriangleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When the attributes are absent the defaults are black and the non-right orientation; the
        // array is recycled right after reading.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UjetTriangleView, defStyleAttr, 0);
        color = typedArray.getColor(R.styleable.UjetTriangleView_ujet_triangle_color, Color.BLACK);
        right = typedArray.getBoolean(R.styleable.UjetTriangleView_ujet_triangle_is_right, false);
        typedArray.recycle();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public TriangleView(final Context context) {
        super(context);

        // color has not been assigned on this path, so it is 0 (fully transparent) until setColor
        // is called.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public TriangleView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setColor(final int color) {
        this.color = color;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.color);
    }

    /**
     * Corners at top-left, bottom-left and top-right, so the fill covers the upper-left half; for
     * a 100x50 view the points are (0,0), (0,50) and (100,0). The path is left open, and filling
     * closes it.
     */
    public Path getRightTrianglePath() {
        final Point p1 = new Point(0, 0);
        final Point p2 = new Point(0, height);
        final Point p3 = new Point(width, 0);

        final Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);

        return path;
    }

    /**
     * Corners at top-left, top-right and bottom-right, so the fill covers the upper-right half;
     * for 100x50 the points are (0,0), (100,0) and (100,50).
     */
    public Path getTrianglePath() {
        final Point p1 = new Point(0, 0);
        final Point p2 = new Point(width, 0);
        final Point p3 = new Point(width, height);

        final Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);

        return path;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final Path path;
        if(right) {
            path = getRightTrianglePath();
        } else {
            path = getTrianglePath();
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Stored before the super call so the next onDraw builds its path from the new size; both
        // fields are 0 until the first layout, which gives an empty triangle.
        this.width = w;
        this.height = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }
}
