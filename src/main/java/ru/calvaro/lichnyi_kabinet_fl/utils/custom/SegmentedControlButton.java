/*
 * Radio button type for the rows of a SegmentedControl; it adds only the layout constructor to
 * AppCompatRadioButton.
 */
package ru.calvaro.lichnyi_kabinet_fl.utils.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class SegmentedControlButton extends AppCompatRadioButton {

    public SegmentedControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
