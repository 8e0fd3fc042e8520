/*
 * Binds the views of one layout to typed fields. inflate builds the layout's view tree, adds it to
 * a parent only when asked, and hands the root to bind. bind looks up a button, an image view and
 * a text view by id and wraps them, with the root ConstraintLayout, in one holder whose fields are
 * final.
 */
package com.renmero.mobile.android.lib.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.lib.config.R;

public final class ActivityConfigLoadErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button button;

    public final ImageView imageView;

    public final TextView textView;

    public ActivityConfigLoadErrorBinding(ConstraintLayout rootView, Button button, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityConfigLoadErrorBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any container.
        return inflate(inflater, null, false);
    }

    public static ActivityConfigLoadErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false so that attaching happens only through the addView below; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityConfigLoadErrorBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the view that was missing;
        // e.g. with the image view absent, the message names R.id.b and the text view is never
        // searched.
        missingId: {
            id = R.id.a;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.b;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.c;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityConfigLoadErrorBinding((ConstraintLayout) rootView, button, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
