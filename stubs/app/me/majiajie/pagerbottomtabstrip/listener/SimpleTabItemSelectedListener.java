package me.majiajie.pagerbottomtabstrip.listener;

/** Stand-in for PagerBottomTabStrip (majiajie): reports that another tab was selected. */
public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
