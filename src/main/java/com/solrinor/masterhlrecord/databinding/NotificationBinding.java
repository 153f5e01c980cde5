/*
 * Gives typed access to the notification layout: a LinearLayout root, the artist and name
 * TextViews, the img ImageView and a nested LinearLayout called contexts. bind checks the four
 * children in a fixed order before constructing, and both inflate overloads delegate to it, so an
 * instance never holds a null view.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final LinearLayout contexts;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull LinearLayout contexts, @NonNull ImageView img, @NonNull TextView name) {
    this.rootView = rootView;
    this.artist = artist;
    this.contexts = contexts;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested, so the root is inflated
    // with the parent's layout params but added only once, by the addView call.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw below, with missingId still
    // set to that view's field name; for example, it reads contexts when R.id.contexts is absent.
    missingId: {
      id = R.id.artist;
      missingId = "artist";
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.contexts;
      missingId = "contexts";
      LinearLayout contexts = rootView.findViewById(id);
      if (contexts == null) {
        break missingId;
      }

      id = R.id.img;
      missingId = "img";
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new NotificationBinding((LinearLayout) rootView, artist, contexts, img, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
