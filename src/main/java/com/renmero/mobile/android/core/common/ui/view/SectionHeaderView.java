package com.renmero.mobile.android.core.common.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The header of a section in an Epoxy list, as SectionHeaderViewModel_ binds it: its text, inset
 * on both sides by the margin in pixels.
 */
public class SectionHeaderView extends AppCompatTextView {

    public SectionHeaderView(Context context) {
        super(context);
    }

    public void setHeaderText(CharSequence headerText) {
        setText(headerText);
    }

    public void setMargin(int margin) {
        setPaddingRelative(margin, getPaddingTop(), margin, getPaddingBottom());
    }
}
