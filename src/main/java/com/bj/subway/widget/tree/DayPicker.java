/*
 * Flattens a TreeNode tree into the list a RecyclerView grid shows. refresh walks the root's
 * children depth first, going into a child only while it is expanded, and the adapter binds each
 * listed node to a TextView row. A tap goes through onNodeClick, which changes the node flags in
 * place and calls refresh again. The nodes therefore hold all the state, and every change rebuilds
 * the whole list.
 */
package com.bj.subway.widget.tree;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.subway.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the children of a root TreeNode as a tree in a grid: a node that can be opened takes a
 * whole row and opens or closes on a tap; the other nodes fill the columns of the spec. A tapped
 * node becomes the one selected node.
 */
public class DayPicker {
    private final TreeNode root;
    private final RecyclerView recyclerView;
    private final List<TreeNode> shown = new ArrayList<>();
    private final NodeAdapter adapter = new NodeAdapter();

    public DayPicker(TreeNode root, Context context, GridLayoutSpec spec) {
        this.root = root;
        // A column count below 1 is treated as 1, so a spec of 0 still gives a one-column grid.
        final int columns = Math.max(spec.columns, 1);
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Nodes that can open take every column. With 4 columns, a group followed by three
                // leaves gives one full row and then three cells on the next row.
                return shown.get(position).canExpand() ? columns : 1;
            }
        });
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refresh();
    }

    public View getView() {
        return recyclerView;
    }

    /**
     * Rebuilds the shown rows from the tree.
     */
    public void refresh() {
        shown.clear();
        // The root itself is never listed and its expanded flag is not checked; only its
        // descendants are added.
        addShown(root);
        adapter.notifyDataSetChanged();
    }

    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private void addShown(TreeNode node) {
        // The walk is preorder: for a root with children A (expanded, holding A1 and A2) and B,
        // the list is A, A1, A2, B.
        for (TreeNode child : node.children) {
            shown.add(child);
            if (child.expanded) {
                addShown(child);
            }
        }
    }

    /**
     * Walks the whole tree, collapsed branches included, so a selection hidden under a closed node
     * is still returned.
     */
    private void collectSelected(TreeNode node, List<TreeNode> selected) {
        for (TreeNode child : node.children) {
            if (child.selected) {
                selected.add(child);
            }
            collectSelected(child, selected);
        }
    }

    private void clearSelection(TreeNode node) {
        for (TreeNode child : node.children) {
            child.selected = false;
            clearSelection(child);
        }
    }

    void onNodeClick(TreeNode node) {
        // Clearing the whole tree first keeps at most one node selected. A tap on a node that
        // cannot open only selects it.
        clearSelection(root);
        node.selected = true;
        if (node.canExpand()) {
            node.expanded = !node.expanded;
        }
        refresh();
    }

    private class NodeAdapter extends RecyclerView.Adapter<NodeHolder> {

        @Override
        public NodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    parent.getResources().getDisplayMetrics());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return new NodeHolder(textView);
        }

        @Override
        public void onBindViewHolder(NodeHolder holder, int position) {
            final TreeNode node = shown.get(position);
            TextView textView = (TextView) holder.itemView;
            String text = node.name;
            if (!node.children.isEmpty()) {
                // Only nodes with children get the arrow and the count. For example, an expanded
                // node named Group with 3 children reads "▾ Group (3)". An expandable node without
                // children is bold but shows no arrow.
                text = (node.expanded ? "▾ " : "▸ ") + text + " (" + node.children.size() + ")";
            }
            textView.setText(text);
            textView.setTypeface(null, node.canExpand() ? Typeface.BOLD : Typeface.NORMAL);
            // The indent grows by 16 dp per level. The root's -1 is clamped to 0, so level 0
            // starts at 16 dp and level 2 at 48 dp, and the right padding is half the left.
            int indent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16 + 16 * Math.max(node.level, 0),
                    textView.getResources().getDisplayMetrics());
            textView.setPadding(indent, 0, indent / 2, 0);
            textView.setTextColor(textView.getResources().getColor(node.selected ? R.color.color_4868C9 : R.color.color_323232));
            textView.setBackgroundColor(node.selected ? 0xFFE8EEFA : 0x00000000);
            // The listener is set on every bind because a recycled row must point at the node now
            // bound to it.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNodeClick(node);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    private static class NodeHolder extends RecyclerView.ViewHolder {
        NodeHolder(View itemView) {
            super(itemView);
        }
    }
}
