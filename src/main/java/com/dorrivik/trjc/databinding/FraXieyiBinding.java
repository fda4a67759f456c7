/*
 * Binds the fra_xieyi layout, whose root is a NestedScrollView and whose children need no
 * references. Both inflate overloads end in bind, which only checks for null and casts the root,
 * so getRoot is the only way to reach the views.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;

public final class FraXieyiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FraXieyiBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FraXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent affects only layout params. The conditional addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fra_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraXieyiBinding bind(@NonNull View rootView) {
    // No findViewById call follows, so without this check a null root would pass the cast and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException, so the layout's top element must remain
    // a NestedScrollView.
    return new FraXieyiBinding((NestedScrollView) rootView);
  }
}
