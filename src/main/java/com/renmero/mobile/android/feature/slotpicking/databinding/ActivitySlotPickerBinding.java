/*
 * Binds the activity_slot_picker layout. The inflate overloads inflate it without attaching, add
 * it to the parent only when asked, and pass the new root to bind. bind looks up the content child
 * and binds it in turn through ContentSlotPickerBinding. When that child is missing, a message
 * naming its resource is passed to y0.a, and bind then returns null.
 */
package com.renmero.mobile.android.feature.slotpicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.slotpicking.R;

/**
 * Binding for activity_slot_picker: a FrameLayout root holding the included slot grid content (content).
 */
public final class ActivitySlotPickerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ContentSlotPickerBinding content;

    public ActivitySlotPickerBinding(FrameLayout rootView, ContentSlotPickerBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySlotPickerBinding bind(View rootView) {
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // The root is cast to FrameLayout, so any other root type throws ClassCastException.
            return new ActivitySlotPickerBinding((FrameLayout) rootView, ContentSlotPickerBinding.bind(content));
        }
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivitySlotPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySlotPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets it supply layout params; with attachToParent
        // true the parent must not be null.
        View root = inflater.inflate(R.layout.activity_slot_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
