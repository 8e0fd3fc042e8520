package com.renmero.mobile.android.core.common.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The header over a list of items in an Epoxy list, as ListSectionHeaderViewModel_ binds it: its
 * text, inset on both sides by the margin in pixels.
 */
public class ListSectionHeaderView extends AppCompatTextView {

    public ListSectionHeaderView(Context context) {
        super(context);
    }

    public void setListHeaderText(CharSequence listHeaderText) {
        setText(listHeaderText);
    }

    public void setMargin(int margin) {
        setPaddingRelative(margin, getPaddingTop(), margin, getPaddingBottom());
    }
}
