// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: IndexAxisValueFormatter, which labels axis position i with the i-th string.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/**
 * Unlike the library class, this stub extends or implements no value formatter type.
 */
public class IndexAxisValueFormatter {

    private final String[] values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values == null ? new String[0] : values.toArray(new String[0]);
    }

    public String[] getValues() { return values; }

    /** The label of the position nearest to value, or "" outside the list. */
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length && index == (int) value ? values[index] : "";
    }
}
