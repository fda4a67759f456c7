package com.dorrivik.baselibrary.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.act.TitleAct;

/**
 * Fragment shown by TitleAct; it supplies the title and the right button's text.
 */
public class TitleFragment extends Fragment {

    protected View rootView;
    public TitleAct act;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Set here, before onCreateView, so subclasses can reach the title bar while building views.
        if (context instanceof TitleAct) {
            act = (TitleAct) context;
        }
    }

    public String getTitleName() {
        return "";
    }

    /**
     * String resource of the title bar's right button; 0 hides the button.
     */
    public int rightText() {
        return 0;
    }
}
