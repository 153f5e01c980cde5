/*
 * Binds the pop_picker_selector_bottom layout, whose RelativeLayout root holds a PickerScrollView
 * named address and a TextView named imgGuanbi. Instances come only from bind, reached directly or
 * through either inflate overload, and they hold both children once found.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.PickerScrollView;

public final class PopPickerSelectorBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PickerScrollView address;

  /**
   * Declared as a TextView, and bind assigns the lookup result to that type, so the element behind
   * img_guanbi must be a TextView or a subclass or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView imgGuanbi;

  private PopPickerSelectorBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull PickerScrollView address, @NonNull TextView imgGuanbi) {
    this.rootView = rootView;
    this.address = address;
    this.imgGuanbi = imgGuanbi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPickerSelectorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPickerSelectorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, the root is added with
    // parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_picker_selector_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPickerSelectorBottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.address;
      missingId = "address";
      PickerScrollView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // Checked second, so it is reported only when address was found. The reported name is
      // imgGuanbi, the field name, not img_guanbi.
      id = R.id.img_guanbi;
      missingId = "imgGuanbi";
      TextView imgGuanbi = rootView.findViewById(id);
      if (imgGuanbi == null) {
        break missingId;
      }

      return new PopPickerSelectorBottomBinding((RelativeLayout) rootView, address, imgGuanbi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
