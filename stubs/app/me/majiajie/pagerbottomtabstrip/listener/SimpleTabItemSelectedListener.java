/* Stand-in for PagerBottomTabStrip (majiajie): reports that another tab was selected. */
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
