/*
 * ImageView that drops its drawable whenever it is detached from the window, so a view that is
 * attached again shows nothing until an image is set again.
 */
package com.bj.subway.ui.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BaseImageView extends ImageView{

	
	public BaseImageView(Context context) {
		super(context);
	}
	
	public BaseImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// 当该view被Window分离时，清除图片
		setImageDrawable(null);
	}
	
}
