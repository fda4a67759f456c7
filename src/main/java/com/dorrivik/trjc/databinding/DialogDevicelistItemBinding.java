/*
 * Wraps the device-list item layout, a LinearLayout holding three TextViews, and hands out direct
 * references to those views. Both inflate overloads end in bind, which looks up each child once by
 * resource id. If any child is missing, bind throws a NullPointerException naming the first
 * missing id. After that the views sit in final fields, so callers never search the view tree
 * again.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;

public final class DialogDevicelistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private DialogDevicelistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView id,
      @NonNull TextView name, @NonNull TextView type) {
    this.rootView = rootView;
    this.id = id;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by hand below. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_devicelist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicelistItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. The
    // TextView local is named id_ so it does not clash with this int.
    missingId: {
      id = R.id.id;
      TextView id_;
      id_ = (TextView) rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name;
      name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type;
      type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new DialogDevicelistItemBinding((LinearLayout) rootView, id_, name, type);
    }
    // For example, if R.id.name is absent, id still holds R.id.name, and the message ends with
    // that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
