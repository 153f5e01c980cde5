/*
 * Binds the call, close, delete and share views of the dialog_jz_more layout to typed fields on a
 * LinearLayout root. The inflate overloads build the tree and defer to bind. bind resolves each
 * view by ID and either returns a complete instance or throws, naming the first missing view.
 * Because the fields are final and the constructor is private, every instance holds four non-null
 * references taken from one tree.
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

public final class DialogJzMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout share;

  private DialogJzMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout call,
      @NonNull ImageButton close, @NonNull LinearLayout delete, @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.call = call;
    this.close = close;
    this.delete = delete;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJzMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJzMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so bind always
    // receives the layout root; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_jz_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJzMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // Lookups run in the order call, close, delete, share, and the first null breaks out with
    // missingId naming it; a layout lacking only share reports share.
    missingId: {
      missingId = "call";
      LinearLayout call = rootView.findViewById(R.id.call);
      if (call == null) {
        break missingId;
      }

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

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      return new DialogJzMoreBinding((LinearLayout) rootView, call, close, delete, share);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
