/*
 * Plain mutable node whose package-private fields DayPicker reads and flips directly. children
 * gives the tree its shape, level sets the indent, and expandable, expanded and selected hold the
 * display state.
 */
package com.bj.subway.widget.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree DayPicker shows: a name, an optional id, its children and its display state.
 * The root made by createRoot is never shown itself.
 */
public class TreeNode {
    final String name;
    Object id;
    final List<TreeNode> children = new ArrayList<>();
    int level;
    int position;
    boolean expandable;
    boolean expanded;
    boolean selected;

    public TreeNode(String name) {
        this.name = name;
    }

    public TreeNode(String name, Object id) {
        this.name = name;
        this.id = id;
    }

    public static TreeNode createRoot() {
        // The root has no name, is at level -1 and starts expanded; DayPicker never shows it and
        // lists its children whatever this flag says.
        TreeNode root = new TreeNode(null);
        root.level = -1;
        root.expanded = true;
        return root;
    }

    public void addChild(TreeNode child) {
        // There is no duplicate or cycle check. A node added twice is shown twice, and a cycle
        // makes DayPicker's recursion run until the stack overflows.
        children.add(child);
    }

    public String getName() {
        return name;
    }

    public Object getId() {
        return id;
    }

    public void setId(int id) {
        // The int is boxed, so getId then returns an Integer.
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * True when the node can be opened; a node that has children can always be opened.
     */
    boolean canExpand() {
        return expandable || !children.isEmpty();
    }
}
