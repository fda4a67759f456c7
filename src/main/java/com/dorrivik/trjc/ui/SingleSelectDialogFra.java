/*
 * DialogFragment around one wheel picker. setData stores the items, hint, listener and start index
 * in fields, and onCreateView copies them into the wheel and the hint text, so setData must run
 * before the dialog is shown. Confirm reads the wheel's current position, hands it to the listener
 * and closes.
 */
package com.dorrivik.trjc.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.dorrivik.trjc.databinding.DialogFraSingleselectBinding;

import java.util.List;

/**
 * Bottom dialog with one wheel: confirm reports the position on the wheel, cancel only closes.
 */
public class SingleSelectDialogFra extends DialogFragment {

    private DialogFraSingleselectBinding binding;
    private List<String> items;
    private String hint;
    private OnItemClick listener;
    /**
     * Position the wheel starts on; it stays 0 if setData is never called.
     */
    private int index;

    public interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * index is the item the wheel starts on. Returns this so show can be chained.
     */
    public SingleSelectDialogFra setData(List<String> items, String hint, OnItemClick listener, int index) {
        this.items = items;
        this.hint = hint;
        this.listener = listener;
        this.index = index;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the content view is inflated, because window features must be requested
        // before that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogFraSingleselectBinding.inflate(inflater, container, false);

        binding.tvHint.setText(hint);
        binding.wheelView.setItems(items);
        binding.wheelView.setCurrentItem(index);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position, not the text, so the caller maps it back to its own
                    // list. The wheel's position is reported even if the user never moved it.
                    listener.onItemClick(binding.wheelView.getCurrentItem());
                }
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Width matches the screen and height wraps the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
