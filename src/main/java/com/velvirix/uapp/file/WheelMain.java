package com.velvirix.uapp.file;

import android.view.View;

import com.velvirix.uapp.R;
import com.velvirix.uapp.WheelView;
import com.velvirix.uapp.hdown.ArrayWheelAdapter;
import com.velvirix.uapp.vn.OnWheelEduChangedListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker of three wheels (year, month, day) in the timepicker layout. The day wheel follows
 * the length of the chosen month; getTime gives the choice as yyyy-MM-dd.
 */
public class WheelMain {

    private static final int START_YEAR = 1990, END_YEAR = 2100;

    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    public int screenheight;

    public WheelMain(View view) {
        this.view = view;
    }

    /**
     * @param month zero-based month, as Calendar.MONTH gives it
     */
    public void initDateTimePicker(int year, int month, int day) {
        // text size follows the screen height, 4 sp per 100 px
        int textSize = screenheight > 0 ? (screenheight / 100) * 4 : 18;

        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setVisibleItems(5);
        ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<String>(view.getContext(), numbers(START_YEAR, END_YEAR));
        yearAdapter.setTextSize(textSize);
        wv_year.setViewAdapter(yearAdapter);
        wv_year.setCurrentItem(year - START_YEAR);

        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_month.setVisibleItems(5);
        ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(view.getContext(), numbers(1, 12));
        monthAdapter.setTextSize(textSize);
        wv_month.setViewAdapter(monthAdapter);
        wv_month.setCurrentItem(month);

        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_day.setVisibleItems(5);
        updateDays(textSize);
        wv_day.setCurrentItem(day - 1);

        final int size = textSize;
        OnWheelEduChangedListener listener = new OnWheelEduChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(size);
            }
        };
        wv_year.addChangingListener(listener);
        wv_month.addChangingListener(listener);
    }

    /**
     * Fills the day wheel with the days of the chosen month, keeping the chosen day where it exists.
     */
    private void updateDays(int textSize) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = wv_day.getCurrentItem();
        ArrayWheelAdapter<String> dayAdapter = new ArrayWheelAdapter<String>(view.getContext(), numbers(1, maxDay));
        dayAdapter.setTextSize(textSize);
        wv_day.setViewAdapter(dayAdapter);
        wv_day.setCurrentItem(Math.min(current, maxDay - 1));
    }

    private static String[] numbers(int from, int to) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(from + i);
        }
        return items;
    }

    public String getTime() {
        return String.format(Locale.US, "%d-%02d-%02d", START_YEAR + wv_year.getCurrentItem(),
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
    }
}
