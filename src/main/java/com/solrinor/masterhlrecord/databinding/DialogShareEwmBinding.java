/*
 * Binds the layout that shows the ewm image with a name and time inside a CardView, plus its close
 * button and three rows. bind looks up card, close, ewm, name, qq, save, time and wx in that
 * order, throwing on the first missing id, and only then constructs the instance whose final
 * fields callers use.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_share_ewm: the QR code card and the save, WeChat and QQ rows.
 */
public final class DialogShareEwmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView from androidx.cardview; a layout that uses another container under the id
   * card fails in bind with ClassCastException.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton close;

  /**
   * Here ewm is an ImageView, whereas the dialog_share binding uses the same id for a
   * LinearLayout; each binding casts to its own type, so the two never conflict.
   */
  @NonNull
  public final ImageView ewm;

  /**
   * name and time are TextViews here, while dialog_rename_cloud's binding holds its name as an
   * EditText under the same id.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout wx;

  private DialogShareEwmBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageButton close, @NonNull ImageView ewm, @NonNull TextView name,
      @NonNull LinearLayout qq, @NonNull LinearLayout save, @NonNull TextView time,
      @NonNull LinearLayout wx) {
    this.rootView = rootView;
    this.card = card;
    this.close = close;
    this.ewm = ewm;
    this.name = name;
    this.qq = qq;
    this.save = save;
    this.time = time;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareEwmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareEwmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the root is attached, if requested, by the
    // addView that follows.
    View root = inflater.inflate(R.layout.dialog_share_ewm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareEwmBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "card";
      CardView card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "ewm";
      ImageView ewm = rootView.findViewById(R.id.ewm);
      if (ewm == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "qq";
      LinearLayout qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "save";
      LinearLayout save = rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "wx";
      LinearLayout wx = rootView.findViewById(R.id.wx);
      if (wx == null) {
        break missingId;
      }

      // All eight views are non-null here; the root must be a LinearLayout or the cast throws.
      return new DialogShareEwmBinding((LinearLayout) rootView, card, close, ewm, name, qq, save,
          time, wx);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
