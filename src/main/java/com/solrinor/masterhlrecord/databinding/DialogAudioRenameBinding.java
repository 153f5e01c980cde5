/*
 * Wraps the dialog_audio_rename layout, holding its LinearLayout root, an EditText and three
 * TextViews; each inflate overload hands the new root to bind, which checks all four IDs in a
 * fixed order before calling the private constructor.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

/**
 * Binding for dialog_audio_rename: the name field, the kept suffix, cancel and confirm.
 */
public final class DialogAudioRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogAudioRenameBinding(@NonNull LinearLayout rootView, @NonNull EditText name,
      @NonNull TextView suffix, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.name = name;
    this.suffix = suffix;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container supplies layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the parent's layout parameters apply
    // to the root; attaching is done by hand so bind gets the root rather than parent.
    View root = inflater.inflate(R.layout.dialog_audio_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioRenameBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Names reported are field names, not resource names: if R.id.tv_cancel is missing after
      // name and suffix were found, the exception reads "Missing required view with ID: tvCancel".
      missingId = "name";
      EditText name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "suffix";
      TextView suffix = rootView.findViewById(R.id.suffix);
      if (suffix == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAudioRenameBinding((LinearLayout) rootView, name, suffix, tvCancel, tvSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
