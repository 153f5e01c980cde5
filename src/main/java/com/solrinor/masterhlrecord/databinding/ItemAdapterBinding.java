/*
 * Binds the item_adapter layout, a ConstraintLayout root holding one required TextView with id
 * text_item_name. inflate creates the view and bind checks for that one id, so a returned binding
 * always carries both the root and the text view.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class ItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textItemName;

  /**
   * Reachable only through bind, which passes a text view already checked for null.
   */
  private ItemAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "textItemName";
      TextView textItemName = rootView.findViewById(R.id.text_item_name);
      if (textItemName == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemAdapterBinding((ConstraintLayout) rootView, textItemName);
    }
    // There is only one lookup, so when this throws, missingId can only be "textItemName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
