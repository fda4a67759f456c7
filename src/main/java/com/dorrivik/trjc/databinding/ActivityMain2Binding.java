/*
 * Holds typed references to the views of the activity_main2 layout, whose root must be a
 * FrameLayout. Callers either inflate the layout through one of the inflate methods or hand an
 * existing view tree to bind; both paths end in bind, which looks up every required id and passes
 * the found views to the private constructor. A missing id stops the lookup and throws, so a
 * binding is only built when all twenty-four child views exist. After construction the fields are
 * final and point straight at views inside the tree returned by getRoot.
 */
package com.dorrivik.trjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.trjc.R;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind; getRoot returns it so callers can attach
   * the whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is the view whose id has the matching name in activity_main2, found once in
   * bind.
   */
  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView dan;

  @NonNull
  public final TextView ddl;

  @NonNull
  public final TextView feili;

  /**
   * The only child field that is an ImageView; every other child field is a TextView.
   */
  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final TextView jia;

  @NonNull
  public final TextView lin;

  @NonNull
  public final TextView shidu;

  @NonNull
  public final TextView sjd;

  @NonNull
  public final TextView tvCksj;

  @NonNull
  public final TextView tvEc;

  @NonNull
  public final TextView tvFl;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHum;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvPh;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTem;

  @NonNull
  public final TextView tvYszc;

  @NonNull
  public final TextView wendu;

  /**
   * Private so that instances come only from bind, after every view has been found; each argument
   * is stored unchanged.
   */
  private ActivityMain2Binding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull TextView dan, @NonNull TextView ddl, @NonNull TextView feili,
      @NonNull ImageView ivSet, @NonNull TextView jia, @NonNull TextView lin,
      @NonNull TextView shidu, @NonNull TextView sjd, @NonNull TextView tvCksj,
      @NonNull TextView tvEc, @NonNull TextView tvFl, @NonNull TextView tvHint,
      @NonNull TextView tvHum, @NonNull TextView tvK, @NonNull TextView tvLanguage,
      @NonNull TextView tvN, @NonNull TextView tvP, @NonNull TextView tvPh,
      @NonNull TextView tvSave, @NonNull TextView tvShow, @NonNull TextView tvTem,
      @NonNull TextView tvYszc, @NonNull TextView wendu) {
    this.rootView = rootView;
    this.appName = appName;
    this.dan = dan;
    this.ddl = ddl;
    this.feili = feili;
    this.ivSet = ivSet;
    this.jia = jia;
    this.lin = lin;
    this.shidu = shidu;
    this.sjd = sjd;
    this.tvCksj = tvCksj;
    this.tvEc = tvEc;
    this.tvFl = tvFl;
    this.tvHint = tvHint;
    this.tvHum = tvHum;
    this.tvK = tvK;
    this.tvLanguage = tvLanguage;
    this.tvN = tvN;
    this.tvP = tvP;
    this.tvPh = tvPh;
    this.tvSave = tvSave;
    this.tvShow = tvShow;
    this.tvTem = tvTem;
    this.tvYszc = tvYszc;
    this.wendu = wendu;
  }

  /**
   * Returns the same FrameLayout passed to the constructor, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is detached and its root layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added to it
   * directly.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout root itself rather than the
    // parent; attaching is then done by hand below, and bind still receives the root view.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures surface from bind as a NullPointerException, even on freshly inflated views.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout and contains every id below; a root of
   * another type fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    // Leaving this labeled block early skips the return, so control reaches the throw with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.dan;
      TextView dan = rootView.findViewById(id);
      if (dan == null) {
        break missingId;
      }

      id = R.id.ddl;
      TextView ddl = rootView.findViewById(id);
      // If R.id.ddl is absent, the two earlier lookups succeed, this break fires with id set to
      // R.id.ddl, and the message names that resource.
      if (ddl == null) {
        break missingId;
      }

      id = R.id.feili;
      TextView feili = rootView.findViewById(id);
      if (feili == null) {
        break missingId;
      }

      id = R.id.ivSet;
      // findViewById is generic, so this same call returns the ImageView without an explicit cast.
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.jia;
      TextView jia = rootView.findViewById(id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.lin;
      TextView lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.shidu;
      TextView shidu = rootView.findViewById(id);
      if (shidu == null) {
        break missingId;
      }

      id = R.id.sjd;
      TextView sjd = rootView.findViewById(id);
      if (sjd == null) {
        break missingId;
      }

      id = R.id.tvCksj;
      TextView tvCksj = rootView.findViewById(id);
      if (tvCksj == null) {
        break missingId;
      }

      id = R.id.tvEc;
      TextView tvEc = rootView.findViewById(id);
      if (tvEc == null) {
        break missingId;
      }

      id = R.id.tvFl;
      TextView tvFl = rootView.findViewById(id);
      if (tvFl == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHum;
      TextView tvHum = rootView.findViewById(id);
      if (tvHum == null) {
        break missingId;
      }

      id = R.id.tvK;
      TextView tvK = rootView.findViewById(id);
      if (tvK == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvN;
      TextView tvN = rootView.findViewById(id);
      if (tvN == null) {
        break missingId;
      }

      id = R.id.tvP;
      TextView tvP = rootView.findViewById(id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tvPh;
      TextView tvPh = rootView.findViewById(id);
      if (tvPh == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tvTem;
      TextView tvTem = rootView.findViewById(id);
      if (tvTem == null) {
        break missingId;
      }

      id = R.id.tvYszc;
      TextView tvYszc = rootView.findViewById(id);
      if (tvYszc == null) {
        break missingId;
      }

      id = R.id.wendu;
      TextView wendu = rootView.findViewById(id);
      if (wendu == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views; the cast fixes the root
      // type.
      return new ActivityMain2Binding((FrameLayout) rootView, appName, dan, ddl, feili, ivSet, jia,
          lin, shidu, sjd, tvCksj, tvEc, tvFl, tvHint, tvHum, tvK, tvLanguage, tvN, tvP, tvPh,
          tvSave, tvShow, tvTem, tvYszc, wendu);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
