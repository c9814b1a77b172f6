/*
 * Stand-in for PagerBottomTabStrip (majiajie): one tab of the bottom bar. The bar checks the
 * selected tab and unchecks the others; a tab draws itself accordingly.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);

    /** The unread count shown on the tab. */
    public abstract void setMessageNumber(int number);

    /** Whether the tab shows a message dot. */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
