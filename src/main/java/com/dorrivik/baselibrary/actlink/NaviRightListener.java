package com.dorrivik.baselibrary.actlink;

import android.view.View;

/**
 * Implemented by a TitleFragment that handles taps on the title bar's right button.
 */
public interface NaviRightListener {
    void onRightClicked(View v);
}
