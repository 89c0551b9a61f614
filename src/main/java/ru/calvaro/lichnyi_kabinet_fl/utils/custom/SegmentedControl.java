package ru.calvaro.lichnyi_kabinet_fl.utils.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of SegmentedControlButtons of which one is checked.
 */
public class SegmentedControl extends RadioGroup {

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
