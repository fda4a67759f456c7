/*
 * Binds the calendarpopupwindow layout, rooted at a LinearLayout, to its three required views: a
 * Button, a MyCalendarListView and an ImageView. Both inflate methods build the tree and hand its
 * root to bind, which finds each id in turn and either builds the binding or throws naming the
 * first id not found.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;
import com.dorrivik.trjc.ui.calender.MyCalendarListView;

public final class CalendarpopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Typed as MyCalendarListView, so the lookup in bind returns that class; the layout must declare
   * this id with a compatible view.
   */
  @NonNull
  public final MyCalendarListView calendarList;

  @NonNull
  public final ImageView imgClose;

  private CalendarpopupwindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull MyCalendarListView calendarList, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.calendarList = calendarList;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarpopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarpopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendarpopupwindow, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarpopupwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.calendarList;
      MyCalendarListView calendarList = rootView.findViewById(id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new CalendarpopupwindowBinding((LinearLayout) rootView, btnOk, calendarList, imgClose);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
