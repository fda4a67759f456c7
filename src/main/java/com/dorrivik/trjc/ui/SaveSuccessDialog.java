/*
 * Shows a centred, dimmed message dialog with a title, hint text and a single confirm button, all
 * labelled from the constructor. The button closes the dialog and then calls an optional
 * OnButtonClick, which is attached after construction through the chainable
 * setOnButtonClickListener.
 */
package com.dorrivik.trjc.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.trjc.R;

public class SaveSuccessDialog extends Dialog {
    private OnButtonClick listener;

    /**
     * The context must be an Activity for the width calculation; isCancel decides whether the back
     * key and taps outside the dialog may close it.
     */
    public SaveSuccessDialog(Context context, String title, String hint,String confirm,  boolean isCancel) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_hint);
        Display localDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Takes seven eighths of the display width, e.g. 1080 × 7 / 8 = 945 px.
        localLayoutParams.width = (localDisplay.getWidth() * 7 / 8);

        localLayoutParams.dimAmount = 0.5F;
        getWindow().setAttributes(localLayoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景变暗
        setCanceledOnTouchOutside(isCancel);
        setCancelable(isCancel);
        tvHint = findViewById(R.id.tvHint);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvTitle = findViewById(R.id.tvTitle);
        tvHint.setText(hint);
        tvTitle.setText(title);
        tvConfirm.setText(confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismiss runs first, so the callback fires after the dialog has closed; with no
                // listener set, the button just closes it.
                SaveSuccessDialog.this.dismiss();
                if (listener != null)
                    listener.OnConfirmClick();
            }
        });
    }

    private Context context;
    private TextView tvConfirm;
    TextView tvHint, tvTitle;

    public interface OnButtonClick {
        public void OnConfirmClick();
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog,
     * before show().
     */
    public SaveSuccessDialog setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
        return this;
    }
}
