/*
 * Binds the four interactive views of the dialog_floder_separation_more layout to typed final
 * fields. The inflate overloads create the view tree and pass it to bind. bind looks up close,
 * delete, rename and share by ID and builds the instance only if all four exist; otherwise it
 * throws, naming the first one that is absent. getRoot hands back the LinearLayout root that bind
 * was given.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class DialogFloderSeparationMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout rename;

  @NonNull
  public final LinearLayout share;

  private DialogFloderSeparationMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull LinearLayout delete, @NonNull LinearLayout rename,
      @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.close = close;
    this.delete = delete;
    this.rename = rename;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloderSeparationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloderSeparationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned view is the layout root, and a
    // non-null parent only shapes its layout parameters. If attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_floder_separation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloderSeparationMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // missingId always holds the name of the lookup in progress, so a break carries the right name
    // to the throw. For example, a layout that has close and delete but lacks rename yields
    // "Missing required view with ID: rename".
    missingId: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "delete";
      LinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "rename";
      LinearLayout rename = rootView.findViewById(R.id.rename);
      if (rename == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type raises ClassCastException here.
      return new DialogFloderSeparationMoreBinding((LinearLayout) rootView, close, delete, rename,
          share);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
