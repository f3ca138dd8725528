/*
 * Holds the column count; DayPicker treats values below 1 as 1.
 */
package com.bj.subway.widget.tree;

/**
 * How many columns DayPicker lays its nodes out in.
 */
public class GridLayoutSpec {
    final int columns;

    public GridLayoutSpec(int columns) {
        this.columns = columns;
    }
}
