/*
 * Holds typed references to the views of an action card: a SaltButtonView, an ImageView and two
 * TextViews inside a ConstraintLayout root. inflate builds the layout and hands its root to bind.
 * bind looks up each child by id and fails with a NullPointerException naming the first id it
 * cannot find. The root is exposed twice, as rootView and as contentLayout.
 */
package com.renmero.mobile.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.core.ui.R;
import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SaltButtonView button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull SaltButtonView button,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.a;
      SaltButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, so contentLayout and rootView are the
      // same object; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.b;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.c;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.d;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ActionCardBinding((ConstraintLayout) rootView, button, contentLayout, image, title,
          subtitle);
    }
    // Reached only through a break, so id always names the missing view; lookups after it were
    // never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
