/*
 * Shows a centred consent dialog that cannot be cancelled, with a clickable policy link in its
 * hint text and two buttons that report the user's choice through the onRightClickListener passed
 * to the constructor. All setup happens in the constructor, in this order: window size and
 * dimming, view lookup, the styled hint text, then the button handlers. Tapping the link opens
 * XyFra via ActivitySwitcher without closing the dialog, so the user can come back and still
 * answer.
 */
package com.dorrivik.trjc.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.trjc.R;
import com.dorrivik.trjc.XyFra;

public class AgreementDialog extends Dialog {
    private Context context;
    private TextView  titleTv;
    private TextView rightTv,leftTv,hintTv;
    /**
     * Despite its name, the interface carries both button callbacks, one for each button.
     */
    public interface onRightClickListener {
        void onRightClickListener();
        void onLeftClickListener();

    }
    AgreementDialog.onRightClickListener onRightClickListener ;
    private void setOnRightClickListener (onRightClickListener onRightClickListener){
        this.onRightClickListener = onRightClickListener;
    }
    /**
     * The context must be an Activity, because its window manager is used to size the dialog; any
     * other context makes the cast throw ClassCastException.
     */
    public AgreementDialog(@NonNull Context context,  AgreementDialog.onRightClickListener onRightClickListener) {
        super(context, R.style.Theme_dialog);
        this.context =context;
        this.onRightClickListener = onRightClickListener;
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.layout_dialog_xy);
        Display localDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Integer maths gives four fifths of the display width, e.g. 1080 px × 4 / 5 = 864 px;
        // multiplying before dividing keeps the fraction from being lost.
        localLayoutParams.width = (localDisplay.getWidth() * 4 / 5);

        localLayoutParams.dimAmount = 0.5F;
        getWindow().setAttributes(localLayoutParams);
        // FLAG_DIM_BEHIND makes the dimAmount above take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景变暗
        // Together these two calls stop both an outside tap and the back key from closing the
        // dialog, so it ends only through one of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleTv = findViewById(R.id.titleTv);
        rightTv = findViewById(R.id.rightTv);
        leftTv = findViewById(R.id.leftTv);
        hintTv = findViewById(R.id.hintTv);
        String hintStr = "您确定该服请您在使用前仔细阅读并同意《隐私政策》其中的重点条款以为您标注，方便您了解自己的权利。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(hintStr);
        // A factor of 1.0 keeps the whole text at its normal size.
        spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, hintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable range 18 to 24 covers exactly the bracketed policy title, from 《 through
        // 》; editing the text before or inside it moves the link unless these offsets change too.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                ActivitySwitcher.startFragment(getContext(), XyFra.class, new Bundle());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#7042FF"));//设置文字颜色
                // Overriding updateDrawState replaces the default link styling, so the underline
                // has to be set here explicitly.
                ds.setUnderlineText(true);
            }
        }, 18, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());
        // 避免ClickableSpan 和 背景 冲突
        hintTv.setHighlightColor(Color.TRANSPARENT);
        hintTv.setText(spannableString);

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button closes the dialog before notifying the listener, while the right
                // button notifies first and closes afterwards.
                AgreementDialog.this.dismiss();
                onRightClickListener.onLeftClickListener();
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClickListener.onRightClickListener();
                AgreementDialog.this.dismiss();
            }
        });
    }
}
