package com.renmero.mobile.android.feature.loyalty.ui;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Epoxy's view for NavigationCardDisabledModel_: a navigation card that cannot be tapped, showing
 * a title (with its icon span) over a description. The margin, when given, is applied to both
 * horizontal sides of the card; without one the card has none.
 */
public class NavigationCardDisabled extends LinearLayout {

    private final TextView titleView;
    private final TextView descriptionView;

    public NavigationCardDisabled(Context context) {
        this(context, null);
    }

    public NavigationCardDisabled(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setEnabled(false);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        addView(titleView);
        addView(descriptionView);
    }

    public void setTitleWithIcon(Spannable titleWithIcon) {
        titleView.setText(titleWithIcon);
    }

    /** Sets the card's description text. */
    public void a(CharSequence description) {
        descriptionView.setText(description);
    }

    /** Clears the horizontal margin (the model's margin was not set). */
    public void b() {
        c(0);
    }

    /** Sets the horizontal margin in pixels; null counts as none. */
    public void c(Integer margin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int value = margin != null ? margin : 0;
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(value);
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(value);
            setLayoutParams(params);
        }
    }
}
