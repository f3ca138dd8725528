/*
 * Shows a list built from one comma-separated "url" intent extra, under a toolbar titled "公告".
 * initData splits the extra into urls before creating the adapter and the item listener, both of
 * which take this activity and so can read the list.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;

import java.util.Arrays;
import java.util.List;

public class FoodListActivity extends BaseSwipeBackActivity {
    @BindView(R.id.lv_foodList)
    ListView lvFoodList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    List<String> urls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupToolbar();

        // Splitting "a,b" gives two entries. A trailing comma adds no empty entry, because split
        // drops trailing empty strings, but "a,,b" keeps an empty middle entry. Arrays.asList
        // gives a fixed-size list, so adding to urls throws.
        String passedIn = getIntent().getStringExtra("url");
        urls = Arrays.asList(passedIn.split(","));
        lvFoodList.setAdapter(new FoodListAdapter(this));
        lvFoodList.setOnItemClickListener(new FoodItemClickListener(this));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("公告");
        toolbar.setNavigationOnClickListener(new FoodListCloseClickListener(this));
    }
}
