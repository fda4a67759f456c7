/*
 * Builds a centered, dimmed message dialog with a right button and an optional left button,
 * configured entirely in the constructor. Either button dismisses the dialog, then calls the
 * matching method of an optional OnButtonClick listener. Because that listener field is read at
 * click time, it can be set after construction through the chainable setter.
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

public class NormalDialog extends Dialog {

	private Context context;

	TextView tvHint;
	private TextView tvLeft;
	private TextView tvRight;

	private OnButtonClick listener;

	public NormalDialog(Context context, String hint, String rightName, String leftName, boolean cancel) {
		super(context, R.style.Theme_dialog);
		this.context = context;

		// 设置窗口显示在中间
		getWindow().setGravity(Gravity.CENTER);

		setContentView(R.layout.dialog_normal);

		// 设置宽度为屏幕的7/8
		Display mDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
		// The preceding cast requires an Activity context; any other Context throws
		// ClassCastException.
		int width = mDisplay.getWidth();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// Integer arithmetic: a 1080-pixel display gives 945, and multiplying first keeps the
		// remainder from being lost before scaling.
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
		// When StringUtil.isEmpty reports no left label, the left button is removed from layout
		// with GONE. Its click handler is still attached, but it cannot be tapped.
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
				// Dismiss runs before the callback, so the dialog closes whether or not a listener
				// exists.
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

	public NormalDialog setOnButtonClickListener(OnButtonClick listener) {
		this.listener = listener;
		return this;
	}

}
