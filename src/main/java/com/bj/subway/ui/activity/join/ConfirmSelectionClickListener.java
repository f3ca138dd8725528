/*
 * Returns the department picked in the activity's tree view to the caller, or shows a toast when
 * nothing is selected.
 */
package com.bj.subway.ui.activity.join;

import android.content.Intent;
import android.view.View;

import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.tree.TreeNode;

class ConfirmSelectionClickListener implements View.OnClickListener {
    final SelectApartActivity activity;

    ConfirmSelectionClickListener(SelectApartActivity selectApartActivity) {
        this.activity = selectApartActivity;
    }

    @Override
    public void onClick(View view) {
        // The size check catches both a null and an empty selection, so the get(0) calls below
        // always have an element to read.
        if (this.activity.treeView.getSelectedNodes() == null || this.activity.treeView.getSelectedNodes().size() == 0) {
            ToastUtils.show(this.activity, "没有部门可选");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", ((TreeNode) this.activity.treeView.getSelectedNodes().get(0)).getName());
        intent.putExtra("id", "" + ((TreeNode) this.activity.treeView.getSelectedNodes().get(0)).getId());
        // -1 is Activity.RESULT_OK; only the first selected node is returned, with its id turned
        // into a String by concatenation.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
