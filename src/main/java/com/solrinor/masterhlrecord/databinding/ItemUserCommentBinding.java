/*
 * Keeps typed references to the LinearLayout root of item_user_comment and its five child views,
 * so callers skip their own findViewById calls. Both inflate overloads end in bind, which looks
 * each child up once, throws a NullPointerException naming the first one absent, and only then
 * calls the private constructor, so every field is non-null for the object's life.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemUserCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView avator;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView userTag;

  private ItemUserCommentBinding(@NonNull LinearLayout rootView, @NonNull CircularImageView avator,
      @NonNull TextView commentDate, @NonNull TextView content, @NonNull TextView phone,
      @NonNull ImageView userTag) {
    this.rootView = rootView;
    this.avator = avator;
    this.commentDate = commentDate;
    this.content = content;
    this.phone = phone;
    this.userTag = userTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that parent only supplies layout params; attaching
    // happens through addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCommentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before its lookup, so a break carries the name of the first
    // view not found. With avator present but comment_date absent, the message ends in
    // commentDate, which is the field name rather than the resource name.
    missingId: {
      id = R.id.avator;
      missingId = "avator";
      CircularImageView avator = rootView.findViewById(id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.comment_date;
      missingId = "commentDate";
      TextView commentDate = rootView.findViewById(id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.phone;
      missingId = "phone";
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.user_tag;
      missingId = "userTag";
      ImageView userTag = rootView.findViewById(id);
      if (userTag == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemUserCommentBinding((LinearLayout) rootView, avator, commentDate, content,
          phone, userTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
