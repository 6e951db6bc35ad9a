package com.lge.puricaremini.Model;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MyBarDataSet extends BarDataSet {

    public MyBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    // Picks one of the first four colors of the set by the entry's value range.
    @Override
    public int getColor(int index) {
        // Needs at least four colors, or get(3) throws. Boundaries are inclusive above: 25 gives
        // color 0, 25.1 gives color 1, 50 gives color 1. NaN fails every test and gets color 3.
        if(getEntryForIndex(index).getY() <= 25f) // 25 or less
            return mColors.get(0);
        else if (getEntryForIndex(index).getY() > 25f && getEntryForIndex(index).getY() <= 50f) // 50 or less
            return mColors.get(1);
        else if (getEntryForIndex(index).getY() > 50f && getEntryForIndex(index).getY() <= 75f) // 75 or less
            return mColors.get(2);
        else // greater than 75
            return mColors.get(3);
    }
}
