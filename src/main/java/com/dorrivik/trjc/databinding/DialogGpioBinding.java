/*
 * Binds the GPIO dialog layout: a RecyclerView, a description TextView and five action TextViews
 * under a LinearLayout root. inflate produces the view tree and hands it to bind. bind searches
 * for the seven children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it returns an instance whose public final fields give direct access to
 * each view.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;

public final class DialogGpioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGPIO;

  /**
   * Bound from the resource id tv_close, not tvClose, so that is the name an error message would
   * show.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfigGPIO;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGetAllGPIO;

  @NonNull
  public final TextView tvGetGPIOVal;

  @NonNull
  public final TextView tvSetGPIOVal;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private DialogGpioBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGPIO,
      @NonNull TextView tvClose, @NonNull TextView tvConfigGPIO, @NonNull TextView tvDes,
      @NonNull TextView tvGetAllGPIO, @NonNull TextView tvGetGPIOVal,
      @NonNull TextView tvSetGPIOVal) {
    this.rootView = rootView;
    this.rvGPIO = rvGPIO;
    this.tvClose = tvClose;
    this.tvConfigGPIO = tvConfigGPIO;
    this.tvDes = tvDes;
    this.tvGetAllGPIO = tvGetAllGPIO;
    this.tvGetGPIOVal = tvGetGPIOVal;
    this.tvSetGPIOVal = tvSetGPIOVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the parent only shapes the layout params. The
    // conditional addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_gpio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search in id before calling findViewById. A null
    // result breaks out with id still pointing at the missing view.
    missingId: {
      id = R.id.rvGPIO;
      RecyclerView rvGPIO = (RecyclerView) rootView.findViewById(id);
      if (rvGPIO == null) {
        break missingId;
      }

      // The resource id uses an underscore, while the field and local use camel case. Renaming
      // either side means changing this line.
      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvConfigGPIO;
      TextView tvConfigGPIO = (TextView) rootView.findViewById(id);
      if (tvConfigGPIO == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvGetAllGPIO;
      TextView tvGetAllGPIO = (TextView) rootView.findViewById(id);
      if (tvGetAllGPIO == null) {
        break missingId;
      }

      id = R.id.tvGetGPIOVal;
      TextView tvGetGPIOVal = (TextView) rootView.findViewById(id);
      if (tvGetGPIOVal == null) {
        break missingId;
      }

      id = R.id.tvSetGPIOVal;
      TextView tvSetGPIOVal = (TextView) rootView.findViewById(id);
      if (tvSetGPIOVal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException after all seven lookups pass.
      return new DialogGpioBinding((LinearLayout) rootView, rvGPIO, tvClose, tvConfigGPIO, tvDes,
          tvGetAllGPIO, tvGetGPIOVal, tvSetGPIOVal);
    }
    // If tvClose is missing, for example, the message ends in tv_close, the resource entry name,
    // rather than the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
