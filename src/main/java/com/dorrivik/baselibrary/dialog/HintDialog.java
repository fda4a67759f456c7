/*
 * Builds a centered, dimmed single-button alert whose title, message and button label are all set
 * once in the constructor. The confirm button closes the dialog and then notifies an optional
 * OnButtonClick listener. The click handler reads the listener field only when tapped, so the
 * listener can be attached after construction through the chainable setter.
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

public class HintDialog extends Dialog {

	private Context context;

	TextView tvHint;
	private TextView tvConfirm;
	TextView tvTitle;

	private OnButtonClick listener;

	public HintDialog(Context context, String title, String hint, String btnText, boolean cancel) {
		super(context, R.style.Theme_dialog);
		this.context = context;

		// 设置窗口显示在中间
		getWindow().setGravity(Gravity.CENTER);

		setContentView(R.layout.dialog_hint);

		// 设置宽度为屏幕的7/8
		Display mDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
		// The width comes from the default display, reached through a cast to Activity, so any
		// other Context makes the cast throw ClassCastException.
		int width = mDisplay.getWidth();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// Multiplying before dividing truncates only once: a display 1080 pixels wide gives 1080 *
		// 7 / 8 = 945.
		lp.width = width * 7 / 8;
		lp.dimAmount = 0.5f;
		this.getWindow().setAttributes(lp);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		setCanceledOnTouchOutside(cancel);// 设置点击外部是否可取消对话框
		setCancelable(cancel);// 设置是否可点击返回键取消

		tvHint = findViewById(R.id.tvHint);
		tvConfirm = findViewById(R.id.tvConfirm);
		tvTitle = findViewById(R.id.tvTitle);

		tvHint.setText(hint);
		tvTitle.setText(title);
		tvConfirm.setText(btnText);

		tvConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Dismissing first closes the dialog even when no listener is attached.
				dismiss();
				if (listener != null)
					listener.OnConfirmClick();
			}
		});

	}

	/***
	 * 按钮监听
	 */
	public interface OnButtonClick {
		void OnConfirmClick();
	}

	public HintDialog setOnButtonClickListener(OnButtonClick listener) {
		this.listener = listener;
		return this;
	}

}
