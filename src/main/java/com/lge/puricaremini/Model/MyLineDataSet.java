package com.lge.puricaremini.Model;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class MyLineDataSet extends LineDataSet {
    public MyLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    // Picks one of the first four colors of the set by the entry's value range.
    @Override
    public int getColor(int index) {
        // Needs at least four colors, or get(3) throws. Exactly 75 gives color 2 and 75.1 gives
        // color 3; NaN falls through to color 3.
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
