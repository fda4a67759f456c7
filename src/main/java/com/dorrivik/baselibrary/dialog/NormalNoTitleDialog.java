/*
 * Works the same way as NormalDialog: it builds a centered, dimmed message dialog and differs in
 * code only by inflating dialog_normal_notitle. The constructor fixes the message, the right label
 * and an optional left label. A tap on either button dismisses the dialog and then calls
 * OnLeftClick or OnRightClick on a listener that can be attached later.
 */
package com.dorrivik.baselibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.utils.StringUtil;

public class NormalNoTitleDialog extends Dialog {

    private Context context;

    TextView tvHint;
    private TextView tvLeft;
    private TextView tvRight;

    private OnButtonClick listener;

    public NormalNoTitleDialog(Context context, String hint, String rightName, String leftName, boolean cancel) {
        super(context, R.style.Theme_dialog);
        this.context = context;

        // 设置窗口显示在中间
        getWindow().setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_normal_notitle);

        // 设置宽度为屏幕的7/8
        Display mDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        // The Activity cast just above means a non-Activity Context fails here with
        // ClassCastException.
        int width = mDisplay.getWidth();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For a 720-pixel display, 720 * 7 / 8 = 630; any fraction is truncated toward zero.
        lp.width = width * 7 / 8;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(cancel);// 设置点击外部是否可取消对话框
        setCancelable(cancel);// 设置是否可点击返回键取消

        tvHint = findViewById(R.id.tvHint);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);

        tvHint.setText(hint);
        // An empty left label hides that button entirely, leaving a single-button dialog.
        if (StringUtil.isEmpty(leftName)) {
            tvLeft.setVisibility(View.GONE);
        } else {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(leftName);
        }
        tvRight.setText(rightName);

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog closes before the listener runs, so a listener that shows another
                // dialog does so after this one is gone.
                dismiss();
                if (listener != null)
                    listener.OnLeftClick();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null)
                    listener.OnRightClick();
            }
        });

    }

    /***
     * 按钮监听
     */
    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }

    /**
     * Replaces any earlier listener; passing null keeps the buttons dismissing but silent. It
     * returns this so the call can be chained after the constructor.
     */
    public NormalNoTitleDialog setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
        return this;
    }

}
