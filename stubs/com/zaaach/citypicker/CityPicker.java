// Stand-in for the CityPicker library (com.zaaach.citypicker), which no registry here serves.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a dialog with the located city first and a list of cities below it. A tap on a city passes
 * it to the listener and closes; the cancel button or back calls onCancel.
 */
public class CityPicker {
    /**
     * These twelve fixed cities are all the picker offers. The library instead lists its full city
     * list, with an index and a search box.
     */
    private static final List<City> CITIES = Arrays.asList(
            new City("北京", "北京", "110000"), new City("上海", "上海", "310000"),
            new City("广州", "广东", "440100"), new City("深圳", "广东", "440300"),
            new City("杭州", "浙江", "330100"), new City("成都", "四川", "510100"),
            new City("重庆", "重庆", "500000"), new City("武汉", "湖北", "420100"),
            new City("西安", "陕西", "610100"), new City("南京", "江苏", "320100"),
            new City("天津", "天津", "120000"), new City("长沙", "湖南", "430100"));

    private final FragmentActivity activity;
    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        PickerDialog dialog = new PickerDialog();
        List<City> cities = new ArrayList<>();
        cities.add(locatedCity);
        cities.addAll(CITIES);
        dialog.cities = cities;
        dialog.listener = onPickListener;
        dialog.animate = enableAnimation;
        dialog.show(activity.getSupportFragmentManager(), "CityPicker");
    }

    /**
     * The picker's dialog, its views built in code.
     */
    public static class PickerDialog extends DialogFragment {
        List<City> cities;
        OnPickListener listener;
        boolean animate;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            list.addView(label("当前定位城市"));
            for (int i = 0; i < cities.size(); i++) {
                if (i == 1) list.addView(label("热门城市"));
                City city = cities.get(i);
                if (city == null) continue;
                final int position = i;
                TextView row = row(city.getName());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPick(position, cities.get(position));
                        dismiss();
                    }
                });
                list.addView(row);
            }
            TextView cancel = row("取消");
            cancel.setTextColor(Color.GRAY);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                }
            });
            list.addView(cancel);
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(list);
            return scrollView;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(animate ? android.R.style.Animation_Dialog : 0);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            listener.onCancel();
        }

        private TextView label(String text) {
            TextView label = row(text);
            label.setTextSize(13);
            label.setTextColor(Color.GRAY);
            label.setGravity(Gravity.START);
            return label;
        }

        private TextView row(String text) {
            TextView row = new TextView(getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setTextSize(16);
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER);
            row.setText(text);
            return row;
        }
    }
}
