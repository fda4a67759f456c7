/*
 * Builds the whole dialog in its constructor, so it is ready to show as soon as it is constructed.
 * The constructor centers the window, inflates the layout and sizes the dialog against the owning
 * activity's display. It then dims what lies behind and binds the cancel and confirm buttons.
 */
package com.dorrivik.trjc.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.trjc.R;

/**
 * Asks for the export file name. Confirm hands the trimmed name to the listener and closes; an
 * empty name only shows the hint and keeps the dialog open.
 */
public class InputNumDialog extends Dialog {

    /**
     * Must be an Activity, because the constructor casts it to read the display width.
     */
    private Context context;

    private EditText etName;
    private TextView tvLeft;
    private TextView tvRight;

    private OnInputListener listener;

    public InputNumDialog(Context context, OnInputListener listener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.listener = listener;

        // 设置窗口显示在中间
        getWindow().setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_input_num);

        // 设置宽度为屏幕的7/8
        Display mDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = mDisplay.getWidth();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Multiplying first keeps integer precision: a 1080 px display gives 1080 * 7 / 8 = 945,
        // whereas 7 / 8 alone would be 0.
        lp.width = width * 7 / 8;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        // The dimAmount set above only takes effect with this flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        etName = findViewById(R.id.etName);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String name = etName.getText().toString().trim();
                if (name.length() == 0) {
                    // ToastUtil.init must have run already, or the toast has no context.
                    ToastUtil.show(context.getString(R.string.qsrwjm));
                    return;
                }
                // The listener runs on the main thread after the dialog is dismissed.
                dismiss();
                listener.onInput(name);
            }
        });
    }

    public interface OnInputListener {
        void onInput(String name);
    }
}
