// Stand-in for the wheel widget com.contrarywind.view.WheelView (not served here): the wheel's work
// is handed to Android's NumberPicker; only the members the app calls are kept.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The items are picked by scrolling only, never typed in.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows the items, one per wheel position; position 0 is the first item.
     */
    public void setItems(List<String> items) {
        // The old labels go first, or a longer list would not fit them when the range grows.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setWrapSelectorWheel(false);
    }

    public void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public int getCurrentItem() {
        return getValue();
    }
}
