/*
 * Stand-in for CityPicker (zaaach): a full-screen dialog with the located city (locating, found,
 * or failed: tap to locate again), the hot cities and the cities of the stand-in city table.
 * Picking a city or cancelling closes it and tells the listener; with no located city it asks the
 * listener to locate as soon as it shows.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import standin.CityTable;

public class CityPicker {
    private final FragmentActivity activity;
    private boolean animation;
    private LocatedCity locatedCity;
    private int locateState = LocateState.LOCATING;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private Dialog dialog;
    private TextView locatedView;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        locateState = city == null ? LocateState.LOCATING : LocateState.SUCCESS;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities == null ? new ArrayList<>() : cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        TextView title = text("选择城市", 18);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = text("取消", 16);
        cancel.setOnClickListener(v -> dialog.cancel());
        header.addView(cancel);
        root.addView(header);

        root.addView(label("当前定位"));
        locatedView = text("", 16);
        locatedView.setOnClickListener(v -> onLocatedClick());
        root.addView(locatedView);
        refreshLocated();

        if (!hotCities.isEmpty()) {
            root.addView(label("热门城市"));
            LinearLayout row = new LinearLayout(activity);
            for (int i = 0; i < hotCities.size(); i++) {
                int position = i;
                TextView hot = text(hotCities.get(i).getName(), 15);
                hot.setOnClickListener(v -> pick(position, hotCities.get(position)));
                row.addView(hot);
            }
            root.addView(row);
        }

        root.addView(label("全部城市"));
        List<City> cities = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (CityTable.City c : CityTable.CITIES) {
            cities.add(new City(c.shortName(), c.province, c.adCode));
            names.add(c.shortName());
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(position, cities.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // CityPicker shows a DialogFragment that the fragment manager restores after a
        // configuration change, whereas this plain Dialog is lost when the activity is re-created.
        dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animation ? android.R.style.Animation_Dialog : 0);
        }
        dialog.show();
        if (locatedCity == null && listener != null) {
            listener.onLocate();
        }
    }

    /** The answer to onLocate: the located city and LocateState.SUCCESS or FAILURE. */
    public void locateComplete(LocatedCity city, int state) {
        locatedCity = city;
        locateState = state;
        refreshLocated();
    }

    private void onLocatedClick() {
        if (locateState == LocateState.SUCCESS && locatedCity != null) {
            pick(0, locatedCity);
        } else if (locateState == LocateState.FAILURE) {
            locateState = LocateState.LOCATING;
            refreshLocated();
            if (listener != null) {
                listener.onLocate();
            }
        }
    }

    private void refreshLocated() {
        if (locatedView == null) {
            return;
        }
        if (locateState == LocateState.SUCCESS && locatedCity != null) {
            locatedView.setText(locatedCity.getName());
        } else if (locateState == LocateState.FAILURE) {
            locatedView.setText("定位失败，点击重试");
        } else {
            locatedView.setText("正在定位…");
        }
    }

    private void pick(int position, City city) {
        dialog.dismiss();
        if (listener != null) {
            listener.onPick(position, city);
        }
    }

    private TextView text(String value, int sp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(Color.parseColor("#222222"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private TextView label(String value) {
        TextView view = text(value, 13);
        view.setTextColor(Color.parseColor("#999999"));
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return view;
    }
}
