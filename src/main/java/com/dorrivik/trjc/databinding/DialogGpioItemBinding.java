/*
 * Binds one row of the GPIO list: two AppCompatCheckBoxes, an in/out pair of AppCompatRadioButtons
 * and a label TextView inside a LinearLayout. inflate turns the row layout into views and
 * delegates to bind. bind resolves the five children by id in order and aborts on the first
 * missing one with a NullPointerException naming its resource. A bound instance keeps the views in
 * public final fields, so each row's widgets can be reached without repeated lookups.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;

public final class DialogGpioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbEnable;

  @NonNull
  public final AppCompatCheckBox cbVal;

  @NonNull
  public final AppCompatRadioButton rbIn;

  @NonNull
  public final AppCompatRadioButton rbOut;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private; reached only from bind with every view already confirmed non-null.
   */
  private DialogGpioItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbEnable,
      @NonNull AppCompatCheckBox cbVal, @NonNull AppCompatRadioButton rbIn,
      @NonNull AppCompatRadioButton rbOut, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.cbEnable = cbEnable;
    this.cbVal = cbVal;
    this.rbIn = rbIn;
    this.rbOut = rbOut;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which can be a list container, only supplies layout params here, because
    // attachToRoot is false. When attachToParent is true, the explicit addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_gpio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpioItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break always leaves it naming the view that could not
    // be found.
    missingId: {
      id = R.id.cbEnable;
      AppCompatCheckBox cbEnable = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbEnable == null) {
        break missingId;
      }

      id = R.id.cbVal;
      AppCompatCheckBox cbVal = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbVal == null) {
        break missingId;
      }

      id = R.id.rbIn;
      // Each lookup casts to the declared widget class; a plain RadioButton under this id would
      // throw ClassCastException rather than fall into the missing-view path.
      AppCompatRadioButton rbIn = (AppCompatRadioButton) rootView.findViewById(id);
      if (rbIn == null) {
        break missingId;
      }

      id = R.id.rbOut;
      AppCompatRadioButton rbOut = (AppCompatRadioButton) rootView.findViewById(id);
      if (rbOut == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Returned only after all five lookups succeed. The root must itself be a LinearLayout, or
      // this cast throws.
      return new DialogGpioItemBinding((LinearLayout) rootView, cbEnable, cbVal, rbIn, rbOut,
          tvLabel);
    }
    // For example, if rbOut is absent, the first three lookups pass, id still equals R.id.rbOut,
    // and the exception text names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
