/*
 * Holds typed references to the views of the dialog_floder_more layout, so callers need no lookups
 * of their own. Either inflate overload builds the view tree and hands it to bind. bind finds the
 * ten child views by ID, checks that each one is present and builds the instance through the
 * private constructor. bind can also be called directly on a view inflated elsewhere. All fields
 * are final and set once, so the references stay tied to the one tree they were found in, and the
 * root must be a LinearLayout because bind casts it.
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

public final class DialogFloderMoreBinding implements ViewBinding {
  /**
   * The view that bind received, returned unchanged by getRoot; unlike the other fields it is not
   * looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cc;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout cloud;

  @NonNull
  public final LinearLayout cut;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout jz;

  @NonNull
  public final LinearLayout rename;

  @NonNull
  public final LinearLayout setring;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout transfer;

  /**
   * Private, so bind is the only way to create an instance; it stores views that bind has already
   * checked and does no checks of its own.
   */
  private DialogFloderMoreBinding(@NonNull LinearLayout rootView, @NonNull View cc,
      @NonNull ImageButton close, @NonNull LinearLayout cloud, @NonNull LinearLayout cut,
      @NonNull LinearLayout delete, @NonNull LinearLayout jz, @NonNull LinearLayout rename,
      @NonNull LinearLayout setring, @NonNull LinearLayout share, @NonNull LinearLayout transfer) {
    this.rootView = rootView;
    this.cc = cc;
    this.close = close;
    this.cloud = cloud;
    this.cut = cut;
    this.delete = delete;
    this.jz = jz;
    this.rename = rename;
    this.setring = setring;
    this.share = share;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so this call always returns the layout's own
    // root rather than the parent, and a parent, when present, only supplies layout parameters.
    // Attaching is done by hand below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_floder_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloderMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // The labeled block lets each failed check jump straight to the throw below. missingId is set
    // before every lookup so the message names the view that failed; for example, if cc is found
    // but close is not, the message ends in close.
    missingId: {
      missingId = "cc";
      View cc = rootView.findViewById(R.id.cc);
      if (cc == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "cloud";
      LinearLayout cloud = rootView.findViewById(R.id.cloud);
      if (cloud == null) {
        break missingId;
      }

      missingId = "cut";
      LinearLayout cut = rootView.findViewById(R.id.cut);
      if (cut == null) {
        break missingId;
      }

      missingId = "delete";
      LinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "jz";
      LinearLayout jz = rootView.findViewById(R.id.jz);
      if (jz == null) {
        break missingId;
      }

      missingId = "rename";
      LinearLayout rename = rootView.findViewById(R.id.rename);
      if (rename == null) {
        break missingId;
      }

      missingId = "setring";
      LinearLayout setring = rootView.findViewById(R.id.setring);
      if (setring == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "transfer";
      LinearLayout transfer = rootView.findViewById(R.id.transfer);
      if (transfer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogFloderMoreBinding((LinearLayout) rootView, cc, close, cloud, cut, delete, jz,
          rename, setring, share, transfer);
    }
    // Reachable only through a break, since the success path returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
