/*
 * Binds the date-range selection dialog layout: a MyCalendarListView, a close ImageView, a confirm
 * TextView and start and end date TextViews under a LinearLayout root. inflate builds the view
 * tree and passes it to bind. bind checks the five children in a fixed order and stops at the
 * first one it cannot find, reporting that id's resource name. Callers then reach the views
 * through the public final fields, without further lookups.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;
import com.dorrivik.trjc.ui.calender.MyCalendarListView;

public final class DialogFraSelectCalanderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCalendarListView calendarList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private constructor; every argument has already been null-checked by bind.
   */
  private DialogFraSelectCalanderBinding(@NonNull LinearLayout rootView,
      @NonNull MyCalendarListView calendarList, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.calendarList = calendarList;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFraSelectCalanderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFraSelectCalanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // deferred to the explicit addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_fra_select_calander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFraSelectCalanderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the most recent lookup.
    missingId: {
      id = R.id.calendarList;
      // The cast assumes the view with this id is a MyCalendarListView; any other type makes it
      // throw ClassCastException instead of the missing-view error.
      MyCalendarListView calendarList = (MyCalendarListView) rootView.findViewById(id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = (TextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root is another type fails
      // here even when all five children exist.
      return new DialogFraSelectCalanderBinding((LinearLayout) rootView, calendarList, ivClose,
          tvConfirm, tvEndDate, tvStartDate);
    }
    // Reached only after a break. If tvEndDate is missing, for instance, the message names
    // R.id.tvEndDate, because that lookup was the last to set id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
