/*
 * Binds the serial-port settings dialog: four Spinners, a SwitchCompat and two Buttons under a
 * LinearLayout root. inflate creates the view tree and passes it to bind. bind checks the seven
 * children in a fixed order and throws a NullPointerException naming the first missing id. A
 * successful bind exposes each widget through a public final field.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;

public final class DialogSerialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * The field keeps the resource id's exact mixed-case name scFLow; R.id.scFLow is what bind looks
   * up.
   */
  @NonNull
  public final SwitchCompat scFLow;

  @NonNull
  public final Button set;

  /**
   * This and the other three Spinners come from snake_case ids such as spinner_baud, which differ
   * from their camel-case field names.
   */
  @NonNull
  public final Spinner spinnerBaud;

  @NonNull
  public final Spinner spinnerData;

  @NonNull
  public final Spinner spinnerParity;

  @NonNull
  public final Spinner spinnerStop;

  /**
   * Private; only bind creates instances, after confirming each of the seven views exists.
   */
  private DialogSerialBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull SwitchCompat scFLow, @NonNull Button set, @NonNull Spinner spinnerBaud,
      @NonNull Spinner spinnerData, @NonNull Spinner spinnerParity, @NonNull Spinner spinnerStop) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.scFLow = scFLow;
    this.set = set;
    this.spinnerBaud = spinnerBaud;
    this.spinnerData = spinnerData;
    this.spinnerParity = spinnerParity;
    this.spinnerStop = spinnerStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only determines layout params. Attaching happens by the
    // explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSerialBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so whichever findViewById returns null leaves its own
    // id behind for the error message.
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.scFLow;
      SwitchCompat scFLow = (SwitchCompat) rootView.findViewById(id);
      if (scFLow == null) {
        break missingId;
      }

      id = R.id.set;
      Button set = (Button) rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      // The lookup uses the underscore form spinner_baud; renaming the field alone would not
      // change which view is found.
      id = R.id.spinner_baud;
      Spinner spinnerBaud = (Spinner) rootView.findViewById(id);
      if (spinnerBaud == null) {
        break missingId;
      }

      id = R.id.spinner_data;
      Spinner spinnerData = (Spinner) rootView.findViewById(id);
      if (spinnerData == null) {
        break missingId;
      }

      id = R.id.spinner_parity;
      Spinner spinnerParity = (Spinner) rootView.findViewById(id);
      if (spinnerParity == null) {
        break missingId;
      }

      id = R.id.spinner_stop;
      Spinner spinnerStop = (Spinner) rootView.findViewById(id);
      if (spinnerStop == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter order, because four of them
      // share the Spinner type and a swap would still compile.
      return new DialogSerialBinding((LinearLayout) rootView, cancel, scFLow, set, spinnerBaud,
          spinnerData, spinnerParity, spinnerStop);
    }
    // If spinnerParity is missing, for example, id holds R.id.spinner_parity, and the message
    // shows that snake_case resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
