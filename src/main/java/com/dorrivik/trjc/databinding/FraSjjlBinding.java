/*
 * Binds the fra_sjjl layout: a LinearLayout root with clear, date and total-count TextViews.
 * inflate produces the view tree and passes it to bind. bind resolves the three TextViews by id in
 * order and throws a NullPointerException naming the first id it cannot find. The result gives
 * direct access to each view through its public final fields.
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

public final class FraSjjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so that every instance has passed the null checks in bind.
   */
  private FraSjjlBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClear,
      @NonNull TextView tvDate, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvDate = tvDate;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraSjjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraSjjlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, leaving attachment to the explicit addView. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fra_sjjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraSjjlBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so breaking out of this block leaves the failing
    // id ready for the error message.
    missingId: {
      id = R.id.tvClear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The last check. Once it passes, all three TextViews are known to exist.
      id = R.id.tvTotalCount;
      TextView tvTotalCount = (TextView) rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FraSjjlBinding((LinearLayout) rootView, tvClear, tvDate, tvTotalCount);
    }
    // For example, if tvDate is missing, tvClear passes, id is left at R.id.tvDate, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
