/*
 * Binds the content_main layout, rooted at a LinearLayout, to five views: a RecyclerView, a
 * SwitchCompat, a CustomTextView and two TextViews. Callers inflate the layout or pass an existing
 * tree to bind; bind looks up the ids in a fixed order, and the first one missing ends the lookup
 * with a NullPointerException naming it. On success the private constructor stores every view in a
 * final field, so the binding never changes after creation.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;
import com.dorrivik.trjc.ui.CustomTextView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final SwitchCompat scRead;

  /**
   * Declared as CustomTextView, so the view at this id must be of that class or a subclass for the
   * lookup's implicit cast to hold.
   */
  @NonNull
  public final CustomTextView tvClearRead;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvReadData;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDevice,
      @NonNull SwitchCompat scRead, @NonNull CustomTextView tvClearRead,
      @NonNull TextView tvReadCount, @NonNull TextView tvReadData) {
    this.rootView = rootView;
    this.rvDevice = rvDevice;
    this.scRead = scRead;
    this.tvClearRead = tvClearRead;
    this.tvReadCount = tvReadCount;
    this.tvReadData = tvReadData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.rvDevice;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.scRead;
      SwitchCompat scRead = rootView.findViewById(id);
      if (scRead == null) {
        break missingId;
      }

      id = R.id.tvClearRead;
      // If scRead was found but this id is absent, id now equals R.id.tvClearRead and the error
      // reports that name.
      CustomTextView tvClearRead = rootView.findViewById(id);
      if (tvClearRead == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvReadData;
      TextView tvReadData = rootView.findViewById(id);
      if (tvReadData == null) {
        break missingId;
      }

      // All five lookups succeeded here; the root cast requires a LinearLayout.
      return new ContentMainBinding((LinearLayout) rootView, rvDevice, scRead, tvClearRead,
          tvReadCount, tvReadData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
