/*
 * Displays a single image full screen in a zoomable PhotoView, taking the image URL from the
 * launching intent's "url" extra. initData passes that URL and the bound photoDetail view to
 * ImageLoader, which loads the image into it.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.image.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;

public class FoodListItemDetailActivity extends BaseSwipeBackActivity {


    @BindView(R.id.photo_detail)
    PhotoView photoDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foodlistdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        ImageLoader.getInstance().loadImage(this, photoDetail, url);
    }
}
