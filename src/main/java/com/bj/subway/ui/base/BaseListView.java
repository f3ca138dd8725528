/*
 * ListView whose two constructors both end in an init step that does nothing.
 */
package com.bj.subway.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BaseListView extends ListView {

	public BaseListView(Context context) {
		// Delegates so that init runs once whichever constructor is used.
		this(context, null);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {

	}



}
