/*
 * Binds the save-success dialog layout: a RelativeLayout root with a confirm TextView and a hint
 * TextView. inflate builds the views and passes them to bind. bind requires both TextViews and
 * throws a NullPointerException naming whichever id is absent first. Callers use the public final
 * fields to set the hint or to handle the confirm tap.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;

public final class DialogSuccessSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  /**
   * Private; bind is the only caller, and both views are already non-null when it calls.
   */
  private DialogSuccessSaveBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, because attachToRoot is false. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_success_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessSaveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the id of the missing view.
    missingId: {
      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Unlike most of these dialogs, the root is cast to RelativeLayout, so the layout's top
      // element must stay that type.
      return new DialogSuccessSaveBinding((RelativeLayout) rootView, tvConfirm, tvHint);
    }
    // If tvConfirm is missing, the check stops at the first lookup, and the message names
    // R.id.tvConfirm even when tvHint is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
