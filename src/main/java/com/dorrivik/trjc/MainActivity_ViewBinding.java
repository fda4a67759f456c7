/*
 * Connects the views of a MainActivity layout to the activity's fields and releases them again.
 * The one-argument constructor passes the window's decor view as the search root to the
 * two-argument one. That constructor looks up each view id, checks its type and stores it in the
 * matching field. unbind clears the back-reference and nulls every field the constructor set, and
 * may be called only once per instance.
 */
package com.dorrivik.trjc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MainActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set or the required
   * lookups below cannot find their ids.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the stated class;
    // the quoted text names the field in that error.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvCksj = Utils.findRequiredViewAsType(source, R.id.tvCksj, "field 'tvCksj'", TextView.class);
    target.tvTem = Utils.findRequiredViewAsType(source, R.id.tvTem, "field 'tvTem'", TextView.class);
    target.tvHum = Utils.findRequiredViewAsType(source, R.id.tvHum, "field 'tvHum'", TextView.class);
    target.tvEc = Utils.findRequiredViewAsType(source, R.id.tvEc, "field 'tvEc'", TextView.class);
    target.tvPh = Utils.findRequiredViewAsType(source, R.id.tvPh, "field 'tvPh'", TextView.class);
    target.tvN = Utils.findRequiredViewAsType(source, R.id.tvN, "field 'tvN'", TextView.class);
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tvP, "field 'tvP'", TextView.class);
    target.tvK = Utils.findRequiredViewAsType(source, R.id.tvK, "field 'tvK'", TextView.class);
    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tvFl, "field 'tvFl'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.wendu = Utils.findRequiredViewAsType(source, R.id.wendu, "field 'wendu'", TextView.class);
    target.shidu = Utils.findRequiredViewAsType(source, R.id.shidu, "field 'shidu'", TextView.class);
    target.ddl = Utils.findRequiredViewAsType(source, R.id.ddl, "field 'ddl'", TextView.class);
    target.sjd = Utils.findRequiredViewAsType(source, R.id.sjd, "field 'sjd'", TextView.class);
    target.dan = Utils.findRequiredViewAsType(source, R.id.dan, "field 'dan'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", TextView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", TextView.class);
    target.feili = Utils.findRequiredViewAsType(source, R.id.feili, "field 'feili'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tvYszc, "field 'tvYszc'", TextView.class);
    // ivSet is the only ImageView; every other field bound here is a TextView.
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivSet'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Fails fast on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor filled, so the activity keeps no view references after
    // unbind returns.
    target.tvSave = null;
    target.tvCksj = null;
    target.tvTem = null;
    target.tvHum = null;
    target.tvEc = null;
    target.tvPh = null;
    target.tvN = null;
    target.tvP = null;
    target.tvK = null;
    target.tvFl = null;
    target.tvHint = null;
    target.tvLanguage = null;
    target.tvShow = null;
    target.appName = null;
    target.wendu = null;
    target.shidu = null;
    target.ddl = null;
    target.sjd = null;
    target.dan = null;
    target.lin = null;
    target.jia = null;
    target.feili = null;
    target.tvYszc = null;
    target.ivSet = null;
  }
}
