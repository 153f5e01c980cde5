/*
 * Binds the fragment_playlist layout. inflate builds the layout and hands its root to bind, which
 * looks up the indicator card, the name text and the recycler view and stores them, together with
 * the LinearLayout root, in an object that cannot be changed. If any of these views is absent,
 * bind throws a NullPointerException naming it, so a returned binding always has all three fields
 * set.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;

public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlaylistBinding(@NonNull LinearLayout rootView, @NonNull CardView indicator,
      @NonNull TextView name, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. When attaching is requested
    // it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break out of the block leaves it naming the view that
    // was not found. For example, it holds "name" when only the indicator exists.
    String missingId;
    missingId: {
      missingId = "indicator";
      CardView indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new FragmentPlaylistBinding((LinearLayout) rootView, indicator, name, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
