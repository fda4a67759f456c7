/*
 * Inflates the privacy policy layout as the fragment's view and gives TitleAct the title string
 * from resources. It keeps the default right text of 0, so TitleAct hides the right button.
 */
package com.dorrivik.trjc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.baselibrary.fragment.TitleFragment;

/**
 * Shows the privacy policy text in a title-bar screen.
 */
public class XyFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_xieyi, container, false);
        return rootView;
    }

    @Override
    public String getTitleName() {
        return getString(R.string.yszc);
    }
}
