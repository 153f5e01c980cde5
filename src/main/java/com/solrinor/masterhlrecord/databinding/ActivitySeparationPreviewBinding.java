/*
 * Holds typed references to the views of the activity_separation_preview layout, so callers reach
 * them without looking each one up. The static inflate methods build the view tree from that
 * layout and hand its root to bind. bind finds every required child by id, then either returns a
 * filled binding or throws on the first id it can't find. The children form four groups of eleven
 * (panel containers, item text views, Apreview widgets and export buttons), plus a close button,
 * an export container and a scroll view. All of them are set once at construction and never
 * changed.
 */
package com.solrinor.masterhlrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.widget.Apreview;

/**
 * Binding for activity_separation_preview: eleven stem slots (panel, label, player, export button)
 * and the export-all button.
 */
public final class ActivitySeparationPreviewBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image button found under R.id.close. The same id name is used by other layouts in this
   * package, but each binding searches only the tree it is given.
   */
  @NonNull
  public final ImageButton close;

  /**
   * Typed as LinearLayout rather than Button, unlike the numbered export fields. Only container
   * methods are reachable without a cast, and any click listener is set on the container itself.
   */
  @NonNull
  public final LinearLayout export;

  /**
   * First of eleven Button fields, export1 to export11. Unlike the other three groups, the buttons
   * have no unsuffixed member, so export1 sits beside item, panel and preview in naming.
   */
  @NonNull
  public final Button export1;

  @NonNull
  public final Button export10;

  @NonNull
  public final Button export11;

  @NonNull
  public final Button export2;

  @NonNull
  public final Button export3;

  @NonNull
  public final Button export4;

  @NonNull
  public final Button export5;

  @NonNull
  public final Button export6;

  @NonNull
  public final Button export7;

  @NonNull
  public final Button export8;

  @NonNull
  public final Button export9;

  /**
   * Eleven TextView fields: item with no suffix, then item2 to item11.
   */
  @NonNull
  public final TextView item;

  @NonNull
  public final TextView item10;

  @NonNull
  public final TextView item11;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final TextView item7;

  @NonNull
  public final TextView item8;

  @NonNull
  public final TextView item9;

  /**
   * Eleven LinearLayout containers, named like the item group: panel, then panel2 to panel11.
   */
  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final LinearLayout panel10;

  @NonNull
  public final LinearLayout panel11;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final LinearLayout panel3;

  @NonNull
  public final LinearLayout panel4;

  @NonNull
  public final LinearLayout panel5;

  @NonNull
  public final LinearLayout panel6;

  @NonNull
  public final LinearLayout panel7;

  @NonNull
  public final LinearLayout panel8;

  @NonNull
  public final LinearLayout panel9;

  /**
   * Eleven widgets of the app's own Apreview type from the widget package, named preview and
   * preview2 to preview11.
   */
  @NonNull
  public final Apreview preview;

  @NonNull
  public final Apreview preview10;

  @NonNull
  public final Apreview preview11;

  @NonNull
  public final Apreview preview2;

  @NonNull
  public final Apreview preview3;

  @NonNull
  public final Apreview preview4;

  @NonNull
  public final Apreview preview5;

  @NonNull
  public final Apreview preview6;

  @NonNull
  public final Apreview preview7;

  @NonNull
  public final Apreview preview8;

  @NonNull
  public final Apreview preview9;

  /**
   * Scroll container found under R.id.scroller. Like every other field, it is non-null once bind
   * has returned.
   */
  @NonNull
  public final ScrollView scroller;

  private ActivitySeparationPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull LinearLayout export, @NonNull Button export1,
      @NonNull Button export10, @NonNull Button export11, @NonNull Button export2,
      @NonNull Button export3, @NonNull Button export4, @NonNull Button export5,
      @NonNull Button export6, @NonNull Button export7, @NonNull Button export8,
      @NonNull Button export9, @NonNull TextView item, @NonNull TextView item10,
      @NonNull TextView item11, @NonNull TextView item2, @NonNull TextView item3,
      @NonNull TextView item4, @NonNull TextView item5, @NonNull TextView item6,
      @NonNull TextView item7, @NonNull TextView item8, @NonNull TextView item9,
      @NonNull LinearLayout panel, @NonNull LinearLayout panel10, @NonNull LinearLayout panel11,
      @NonNull LinearLayout panel2, @NonNull LinearLayout panel3, @NonNull LinearLayout panel4,
      @NonNull LinearLayout panel5, @NonNull LinearLayout panel6, @NonNull LinearLayout panel7,
      @NonNull LinearLayout panel8, @NonNull LinearLayout panel9, @NonNull Apreview preview,
      @NonNull Apreview preview10, @NonNull Apreview preview11, @NonNull Apreview preview2,
      @NonNull Apreview preview3, @NonNull Apreview preview4, @NonNull Apreview preview5,
      @NonNull Apreview preview6, @NonNull Apreview preview7, @NonNull Apreview preview8,
      @NonNull Apreview preview9, @NonNull ScrollView scroller) {
    this.rootView = rootView;
    this.close = close;
    this.export = export;
    this.export1 = export1;
    this.export10 = export10;
    this.export11 = export11;
    this.export2 = export2;
    this.export3 = export3;
    this.export4 = export4;
    this.export5 = export5;
    this.export6 = export6;
    this.export7 = export7;
    this.export8 = export8;
    this.export9 = export9;
    this.item = item;
    this.item10 = item10;
    this.item11 = item11;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.panel = panel;
    this.panel10 = panel10;
    this.panel11 = panel11;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.panel6 = panel6;
    this.panel7 = panel7;
    this.panel8 = panel8;
    this.panel9 = panel9;
    this.preview = preview;
    this.preview10 = preview10;
    this.preview11 = preview11;
    this.preview2 = preview2;
    this.preview3 = preview3;
    this.preview4 = preview4;
    this.preview5 = preview5;
    this.preview6 = preview6;
    this.preview7 = preview7;
    this.preview8 = preview8;
    this.preview9 = preview9;
    this.scroller = scroller;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so the caller can place that tree on
   * screen directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent the inflater has no container to
   * build layout params against, so the root's own layout_ attributes are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static ActivitySeparationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A parent, when given, lets the inflater create
   * layout params for the root; passing attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivitySeparationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps root as the inflated layout's own
    // root. With true the inflater would return the parent instead, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_separation_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the new tree goes through the same id checks as any view passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Finds each required child by id in a fixed order and stops at the first one missing. For a
   * tree that lacks only preview3 and scroller, the lookups pass preview2, fail at preview3 and
   * throw naming "preview3"; scroller is never checked.
   */
  @NonNull
  public static ActivitySeparationPreviewBinding bind(@NonNull View rootView) {
    // Records the name of the lookup in progress, so when control leaves the labelled block early
    // it still holds the id that failed.
    String missingId;
    // A labelled block rather than a loop. Each failed check breaks out to the throw below, and
    // only passing every check reaches the return inside the block.
    missingId: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "export";
      LinearLayout export = rootView.findViewById(R.id.export);
      if (export == null) {
        break missingId;
      }

      missingId = "export1";
      Button export1 = rootView.findViewById(R.id.export1);
      if (export1 == null) {
        break missingId;
      }

      missingId = "export10";
      Button export10 = rootView.findViewById(R.id.export10);
      if (export10 == null) {
        break missingId;
      }

      missingId = "export11";
      Button export11 = rootView.findViewById(R.id.export11);
      if (export11 == null) {
        break missingId;
      }

      // Ids are checked in string order, so export10 and export11 come before export2. A missing
      // export2 is reported only if the five lookups above it succeed.
      missingId = "export2";
      Button export2 = rootView.findViewById(R.id.export2);
      if (export2 == null) {
        break missingId;
      }

      missingId = "export3";
      Button export3 = rootView.findViewById(R.id.export3);
      if (export3 == null) {
        break missingId;
      }

      missingId = "export4";
      Button export4 = rootView.findViewById(R.id.export4);
      if (export4 == null) {
        break missingId;
      }

      missingId = "export5";
      Button export5 = rootView.findViewById(R.id.export5);
      if (export5 == null) {
        break missingId;
      }

      missingId = "export6";
      Button export6 = rootView.findViewById(R.id.export6);
      if (export6 == null) {
        break missingId;
      }

      missingId = "export7";
      Button export7 = rootView.findViewById(R.id.export7);
      if (export7 == null) {
        break missingId;
      }

      missingId = "export8";
      Button export8 = rootView.findViewById(R.id.export8);
      if (export8 == null) {
        break missingId;
      }

      missingId = "export9";
      Button export9 = rootView.findViewById(R.id.export9);
      if (export9 == null) {
        break missingId;
      }

      missingId = "item";
      TextView item = rootView.findViewById(R.id.item);
      if (item == null) {
        break missingId;
      }

      missingId = "item10";
      TextView item10 = rootView.findViewById(R.id.item10);
      if (item10 == null) {
        break missingId;
      }

      missingId = "item11";
      TextView item11 = rootView.findViewById(R.id.item11);
      if (item11 == null) {
        break missingId;
      }

      missingId = "item2";
      TextView item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }

      missingId = "item3";
      TextView item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }

      missingId = "item4";
      TextView item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        break missingId;
      }

      missingId = "item5";
      TextView item5 = rootView.findViewById(R.id.item5);
      if (item5 == null) {
        break missingId;
      }

      missingId = "item6";
      TextView item6 = rootView.findViewById(R.id.item6);
      if (item6 == null) {
        break missingId;
      }

      missingId = "item7";
      TextView item7 = rootView.findViewById(R.id.item7);
      if (item7 == null) {
        break missingId;
      }

      missingId = "item8";
      TextView item8 = rootView.findViewById(R.id.item8);
      if (item8 == null) {
        break missingId;
      }

      missingId = "item9";
      TextView item9 = rootView.findViewById(R.id.item9);
      if (item9 == null) {
        break missingId;
      }

      missingId = "panel";
      LinearLayout panel = rootView.findViewById(R.id.panel);
      if (panel == null) {
        break missingId;
      }

      missingId = "panel10";
      LinearLayout panel10 = rootView.findViewById(R.id.panel10);
      if (panel10 == null) {
        break missingId;
      }

      missingId = "panel11";
      LinearLayout panel11 = rootView.findViewById(R.id.panel11);
      if (panel11 == null) {
        break missingId;
      }

      missingId = "panel2";
      LinearLayout panel2 = rootView.findViewById(R.id.panel2);
      if (panel2 == null) {
        break missingId;
      }

      missingId = "panel3";
      LinearLayout panel3 = rootView.findViewById(R.id.panel3);
      if (panel3 == null) {
        break missingId;
      }

      missingId = "panel4";
      LinearLayout panel4 = rootView.findViewById(R.id.panel4);
      if (panel4 == null) {
        break missingId;
      }

      missingId = "panel5";
      LinearLayout panel5 = rootView.findViewById(R.id.panel5);
      if (panel5 == null) {
        break missingId;
      }

      missingId = "panel6";
      LinearLayout panel6 = rootView.findViewById(R.id.panel6);
      if (panel6 == null) {
        break missingId;
      }

      missingId = "panel7";
      LinearLayout panel7 = rootView.findViewById(R.id.panel7);
      if (panel7 == null) {
        break missingId;
      }

      missingId = "panel8";
      LinearLayout panel8 = rootView.findViewById(R.id.panel8);
      if (panel8 == null) {
        break missingId;
      }

      missingId = "panel9";
      LinearLayout panel9 = rootView.findViewById(R.id.panel9);
      if (panel9 == null) {
        break missingId;
      }

      missingId = "preview";
      Apreview preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingId = "preview10";
      Apreview preview10 = rootView.findViewById(R.id.preview10);
      if (preview10 == null) {
        break missingId;
      }

      missingId = "preview11";
      Apreview preview11 = rootView.findViewById(R.id.preview11);
      if (preview11 == null) {
        break missingId;
      }

      missingId = "preview2";
      Apreview preview2 = rootView.findViewById(R.id.preview2);
      if (preview2 == null) {
        break missingId;
      }

      missingId = "preview3";
      Apreview preview3 = rootView.findViewById(R.id.preview3);
      if (preview3 == null) {
        break missingId;
      }

      missingId = "preview4";
      Apreview preview4 = rootView.findViewById(R.id.preview4);
      if (preview4 == null) {
        break missingId;
      }

      missingId = "preview5";
      Apreview preview5 = rootView.findViewById(R.id.preview5);
      if (preview5 == null) {
        break missingId;
      }

      missingId = "preview6";
      Apreview preview6 = rootView.findViewById(R.id.preview6);
      if (preview6 == null) {
        break missingId;
      }

      missingId = "preview7";
      Apreview preview7 = rootView.findViewById(R.id.preview7);
      if (preview7 == null) {
        break missingId;
      }

      missingId = "preview8";
      Apreview preview8 = rootView.findViewById(R.id.preview8);
      if (preview8 == null) {
        break missingId;
      }

      missingId = "preview9";
      Apreview preview9 = rootView.findViewById(R.id.preview9);
      if (preview9 == null) {
        break missingId;
      }

      missingId = "scroller";
      ScrollView scroller = rootView.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout. A view of another type that still holds
      // all the ids gets past every check above, then fails here with a ClassCastException rather
      // than the missing-id error.
      return new ActivitySeparationPreviewBinding((LinearLayout) rootView, close, export, export1,
          export10, export11, export2, export3, export4, export5, export6, export7, export8,
          export9, item, item10, item11, item2, item3, item4, item5, item6, item7, item8, item9,
          panel, panel10, panel11, panel2, panel3, panel4, panel5, panel6, panel7, panel8, panel9,
          preview, preview10, preview11, preview2, preview3, preview4, preview5, preview6, preview7,
          preview8, preview9, scroller);
    }
    // Reached only through a break, with missingId holding the field name of the first lookup that
    // returned null, e.g. "Missing required view with ID: scroller".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
