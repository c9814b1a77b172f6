package com.news.wangyueche.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.news.wangyueche.databinding.SpecialTabBinding;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: a Lottie icon over a title. Checking it plays the checked animation and colours
 * the title with the checked colour; unchecking plays the unchecked one with the default colour.
 */
public class SpecialTab extends BaseTabItem {

    private final SpecialTabBinding binding;
    private String uncheckedAsset, checkedAsset;
    private int defaultColor, checkedColor;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        binding = SpecialTabBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The two arguments are Lottie file names in assets, e.g. "untab1.json" and "tab1.json".
     */
    public void initialize(String uncheckedAsset, String checkedAsset, String title) {
        this.uncheckedAsset = uncheckedAsset;
        this.checkedAsset = checkedAsset;
        binding.title.setText(title);
        binding.icon.setAnimation(uncheckedAsset);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        if (!checked) {
            binding.title.setTextColor(color);
        }
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        if (checked) {
            binding.title.setTextColor(color);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        binding.icon.setAnimation(checked ? checkedAsset : uncheckedAsset);
        binding.icon.playAnimation();
        binding.title.setTextColor(checked ? checkedColor : defaultColor);
    }

    /**
     * The layout has no badge, so message counts are not shown.
     */
    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }

    @Override
    public String getTitle() {
        return binding.title.getText().toString();
    }
}
