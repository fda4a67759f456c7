/*
 * Binds the dialog_devicelist layout, rooted at a LinearLayout, to a cancel Button and a
 * RecyclerView. Inflation and existing trees both go through bind, which looks up the two ids in
 * order and throws a NullPointerException naming the first missing one, so a returned binding
 * always holds both views.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;

public final class DialogDevicelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView list;

  private DialogDevicelistBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_devicelist, parent, false);
    // Attaching by hand after inflating keeps the returned view the layout root; parent must be
    // non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Reached only once cancel was found; if this lookup fails, id names R.id.list in the error.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogDevicelistBinding((LinearLayout) rootView, cancel, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
