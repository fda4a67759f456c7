/*
 * DialogFragment that hosts a MyCalendarListView. Each tap on the calendar reports the current
 * start and end, which are kept in fields and shown in the two date texts. Confirm passes them to
 * the listener, then closes. The listener is set through setOnDialogCalendarListener before show
 * and lives only in a field, so a dialog recreated by the system has none and confirm then only
 * closes.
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

import com.dorrivik.trjc.databinding.DialogFraSelectCalanderBinding;
import com.dorrivik.trjc.ui.calender.MyCalendarListView;

/**
 * Bottom dialog for picking a date range on a month-by-month calendar. Confirm hands on both dates
 * as yyyy-MM-dd; with only a start picked the range is that one day.
 */
public class SelectCalanderDialogFra extends DialogFragment {

    private DialogFraSelectCalanderBinding binding;
    private OnDialogCalendarListener listener;
    private String startDate;
    private String endDate;

    public interface OnDialogCalendarListener {
        void OnDialogCalendarListener(String startString, String endString);
    }

    /**
     * Returns this, so the call can be chained with show.
     */
    public SelectCalanderDialogFra setOnDialogCalendarListener(OnDialogCalendarListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the content view is inflated and set, because window features must be
        // requested before that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogFraSelectCalanderBinding.inflate(inflater, container, false);

        binding.calendarList.setOnDateSelectedListener(new MyCalendarListView.OnDateSelectedListener() {
            @Override
            public void onSelected(String start, String end) {
                startDate = start;
                endDate = end;
                // An empty text brings the hint back.
                binding.tvStartDate.setText(start == null ? "" : start);
                binding.tvEndDate.setText(end == null ? "" : end);
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a start day, confirm only closes. An end that is still null means a
                // one-day range, so the listener receives the start as both arguments.
                if (startDate != null && listener != null) {
                    listener.OnDialogCalendarListener(startDate, endDate == null ? startDate : endDate);
                }
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom, three quarters of the screen high.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Height is three quarters of the screen, so a 2400 px screen gives an 1800 px dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels * 3 / 4);
    }
}
