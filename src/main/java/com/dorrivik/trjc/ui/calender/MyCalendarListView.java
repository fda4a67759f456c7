/*
 * RecyclerView of months, each month its own 7-column grid RecyclerView. The outer adapter binds
 * position p to the month MONTHS − p months before the current one, and each inner DayAdapter
 * draws that month's cells. The selection lives only in startDay and endDay: a day tap updates
 * them in onDayClick, redraws the visible months and reports both days as yyyy-MM-dd to the
 * listener.
 */
package com.dorrivik.trjc.ui.calender;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trjc.R;
import com.dorrivik.trjc.databinding.ItemCalendarBinding;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month-by-month calendar, from MONTHS months back down to the current month, opened on the current
 * month. The first tap picks the start day, the second the end day (a day before the start picks a
 * new start instead), a third tap starts a new range.
 */
public class MyCalendarListView extends RecyclerView {

    /**
     * How many months before the current one are listed.
     */
    private static final int MONTHS = 24;

    /**
     * Day text, weekday-name text, the fill for the start and end days, and the fill for days
     * between them.
     */
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_WEEK = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF2F7DF6;
    private static final int COLOR_RANGE = 0xFFD5E5FD;

    /**
     * Days are kept as yyyyMMdd numbers, so they compare in date order; 0 means not picked.
     */
    private int startDay;
    private int endDay;
    private OnDateSelectedListener listener;

    public interface OnDateSelectedListener {
        /**
         * Dates as yyyy-MM-dd; end is null until the end day is picked.
         */
        void onSelected(String start, String end);
    }

    public MyCalendarListView(Context context) {
        this(context, null);
    }

    public MyCalendarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(new MonthAdapter());
        // Position MONTHS is the last item, so the list opens on the current month.
        scrollToPosition(MONTHS);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void onDayClick(int day) {
        // A tap on day A with nothing picked sets start A. A later tap on B ≥ A sets end B;
        // tapping A again gives a one-day range. With an end set, any tap C starts over with start
        // C and no end. A tap before the start moves the start there instead.
        if (startDay == 0 || endDay != 0 || day < startDay) {
            startDay = day;
            endDay = 0;
        } else {
            endDay = day;
        }
        // Refreshes the month list. Each rebound month calls setMonth, which refreshes its own day
        // grid, so the fills follow the new selection.
        getAdapter().notifyDataSetChanged();
        if (listener != null) {
            listener.onSelected(format(startDay), endDay == 0 ? null : format(endDay));
        }
    }

    private static String format(int day) {
        // day / 10000 is the year, day / 100 % 100 the month and day % 100 the day of month, each
        // zero-padded.
        return String.format(Locale.US, "%04d-%02d-%02d", day / 10000, day / 100 % 100, day % 100);
    }

    /**
     * The first day of the month at the given list position; the last position is the current month.
     */
    private static Calendar monthAt(int position) {
        Calendar calendar = Calendar.getInstance();
        // Set to the 1st because DayAdapter.setMonth takes this date's weekday as the month's
        // first weekday.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // position − MONTHS is 0 or negative: position 0 goes back 24 months, and position 23 goes
        // back one.
        calendar.add(Calendar.MONTH, position - MONTHS);
        return calendar;
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthHolder(ItemCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            holder.dayAdapter.setMonth(monthAt(position));
        }

        @Override
        public int getItemCount() {
            return MONTHS + 1;
        }
    }

    private class MonthHolder extends RecyclerView.ViewHolder {
        final DayAdapter dayAdapter = new DayAdapter();

        MonthHolder(ItemCalendarBinding binding) {
            super(binding.getRoot());
            GridLayoutManager manager = new GridLayoutManager(binding.getRoot().getContext(), 7);
            // The month title fills the first row.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Item 0 takes all 7 spans, so the weekday names start on the next row in the
                    // first column.
                    return position == 0 ? 7 : 1;
                }
            });
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(dayAdapter);
        }
    }

    /**
     * One month's grid: the title, a row of week day names (Sunday first), blank cells up to the
     * first day, then the days.
     */
    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {
        private int year;
        private int month;
        private int blanks;
        private int days;

        void setMonth(Calendar first) {
            year = first.get(Calendar.YEAR);
            month = first.get(Calendar.MONTH) + 1;
            // DAY_OF_WEEK counts SUNDAY as 1, so a month starting on Sunday has 0 blanks and one
            // starting on Saturday has 6, which matches the Sunday-first weekday row.
            blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            TextView tv = holder.tv;
            // Holders are recycled between titles, names, blanks and days, so every bind first
            // resets the listener, background, text color and typeface.
            tv.setOnClickListener(null);
            tv.setClickable(false);
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(COLOR_TEXT);
            tv.setTypeface(Typeface.DEFAULT);

            if (position == 0) {
                tv.setText(String.format(Locale.US, "%04d-%02d", year, month));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                return;
            }
            if (position <= 7) {
                // getShortWeekdays is indexed by Calendar constants from SUNDAY (1), so positions
                // 1–7 map to Sunday through Saturday in the device locale.
                tv.setText(new DateFormatSymbols().getShortWeekdays()[Calendar.SUNDAY + position - 1]);
                tv.setTextColor(COLOR_WEEK);
                return;
            }
            // Day cells start at position 8. With 3 blanks, positions 8–10 stay empty and position
            // 11 is day 1.
            int dayOfMonth = position - 7 - blanks;
            if (dayOfMonth < 1) {
                tv.setText("");
                return;
            }
            // Final so the click listener below captures this cell's own day.
            final int day = year * 10000 + month * 100 + dayOfMonth;
            tv.setText(String.valueOf(dayOfMonth));
            if (day == startDay || day == endDay) {
                tv.setBackgroundColor(COLOR_SELECTED);
                tv.setTextColor(Color.WHITE);
            } else if (endDay != 0 && day > startDay && day < endDay) {
                tv.setBackgroundColor(COLOR_RANGE);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(day);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Title, seven weekday names, the blanks, then one cell per day: a 31-day month
            // starting on a Wednesday has 1 + 7 + 3 + 31 = 42 items.
            return 1 + 7 + blanks + days;
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tv;

        DayHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView;
        }
    }
}
