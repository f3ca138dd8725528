/*
 * Shows a department tree for selection. initData builds a TreeNode root from the "trees" intent
 * extra, wraps it in a DayPicker laid out with a one-column GridLayoutSpec, and adds the picker's
 * view to the container. The toolbar's back icon uses CloseClickListener and the right-hand text
 * uses ConfirmSelectionClickListener, both given this activity. The tree is fully filled before
 * DayPicker is created and refreshed.
 */
package com.bj.subway.ui.activity.join;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.tree.DayPicker;
import com.bj.subway.widget.tree.GridLayoutSpec;
import com.bj.subway.widget.tree.TreeNode;

import java.util.List;

public class SelectApartActivity extends BaseSwipeBackActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Created in initData; its view is added to the container and fills it.
     */
    DayPicker treeView;
    /**
     * Root that holds the top-level departments; it is filled by loadTreeFromIntent.
     */
    private TreeNode rootNode;
    /**
     * The tree built in this class has levels 0 to 2 below the root.
     */
    public static final int MAX_DEPTH = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_apart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The status bar is made translucent first, and fitToolbar then adjusts the toolbar for
        // it.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        // The root is created and filled before DayPicker is built, so refresh sees the complete
        // tree.
        rootNode = TreeNode.createRoot();
        loadTreeFromIntent();
        treeView = new DayPicker(rootNode, this, new GridLayoutSpec(1));
        View view = treeView.getView();
        // MATCH_PARENT on both axes makes the tree fill the RelativeLayout container.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        treeView.refresh();
        container.addView(view);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden, and the title TextView shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("选择部门");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));

        tvTitleRight.setText("确定");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new ConfirmSelectionClickListener(this));
    }

    // Builds a three-level department tree from the serialized list passed in the intent.
    private void loadTreeFromIntent() {
        // Unchecked cast of the serializable extra. A missing extra gives null, and an empty list
        // leaves the root with no children.
        List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean> deps = (List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean>) getIntent().getSerializableExtra("trees");
        if (deps != null && deps.size() > 0) {
            for (int i = 0; i < deps.size(); i++) {
                // Each node keeps its departId as its id and sits at level 0, 1 or 2 by depth. For
                // example, one department with two sons, the first of which has three
                // sub-departments, yields a root with one node, that node has two children, and
                // the first child has three leaves.
                TreeNode depNode = new TreeNode(deps.get(i).getDeptName());
                depNode.setLevel(0);
                depNode.setId(deps.get(i).getDepartId());
                // Levels 0 and 1 start collapsed; level 2 nodes are leaves and get no expanded
                // setting.
                depNode.setExpanded(false);
                if (deps.get(i).getSonList() != null
                        && deps.get(i).getSonList().size() > 0) {
                    for (int j = 0; j < deps.get(i).getSonList().size(); j++) {
                        TreeNode sonNode = new TreeNode(deps.get(i).getSonList().get(j).getDeptName());
                        sonNode.setLevel(1);
                        sonNode.setId(deps.get(i).getSonList().get(j).getDepartId());
                        sonNode.setExpanded(false);
                        if (deps.get(i).getSonList().get(j).getSonList() != null
                                && deps.get(i).getSonList().get(j).getSonList().size() > 0) {
                            for (int k = 0; k < deps.get(i).getSonList().get(j).getSonList().size(); k++) {
                                TreeNode sonTwoNode = new TreeNode(deps.get(i).getSonList().get(j).getSonList().get(k).getDeptName());
                                sonTwoNode.setLevel(2);
                                sonTwoNode.setId(deps.get(i).getSonList().get(j).getSonList().get(k).getDepartId());
                                sonNode.addChild(sonTwoNode);
                            }
                        }
                        // Each son is attached after its own children are added, and each
                        // department after all its sons, so every node is complete when it is
                        // linked.
                        depNode.addChild(sonNode);
                    }
                }
                rootNode.addChild(depNode);
            }
        }
    }
}
