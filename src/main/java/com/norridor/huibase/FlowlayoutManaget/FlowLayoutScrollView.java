/*
 * Hosts a private row-wrapping ViewGroup inside a ScrollView and fills it from a
 * FlowLayoutAdapter. setAdapter links the adapter back to this view and builds the items, and the
 * adapter's notifyDataSetChanged later calls showItems to rebuild them. Each item is inflated,
 * bound and given a click listener. The inner layout then measures and places the items with one
 * shared routine.
 */
package com.norridor.huibase.FlowlayoutManaget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A scrolling tag cloud: the adapter's item views are laid out left to right and wrap onto new
 * lines. Tapping an item calls the adapter's onItemClick.
 */
public class FlowLayoutScrollView extends ScrollView {

    private final FlowLayout flowLayout;
    private FlowLayoutAdapter<?> adapter;

    public FlowLayoutScrollView(Context context) {
        this(context, null);
    }

    public FlowLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ScrollView takes one child, so all items go into this inner layout; its height wraps
        // the rows, so taller content scrolls.
        flowLayout = new FlowLayout(context);
        addView(flowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        this.adapter = adapter;
        // The back-link must be set before notifyDataSetChanged can do anything.
        adapter.setFlowLayout(this);
        showItems();
    }

    void showItems() {
        // Each call throws away all item views and inflates them again; nothing is reused.
        flowLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addItem(adapter, i);
        }
    }

    private <T> void addItem(final FlowLayoutAdapter<T> adapter, final int position) {
        final T bean = adapter.getItem(position);
        View itemView = LayoutInflater.from(getContext())
                .inflate(adapter.getItemLayoutID(position, bean), flowLayout, false);
        adapter.bindDataToView(new FlowLayoutAdapter.ViewHolder(itemView), position, bean);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and bean are captured when the item is built; they change only on the
                // next rebuild.
                adapter.onItemClick(position, bean);
            }
        });
        flowLayout.addView(itemView);
    }

    /** Places children in rows, honouring their margins. */
    private static class FlowLayout extends ViewGroup {

        FlowLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = placeChildren(width, false);
            // ScrollView measures its child with an unspecified height, so the full height of the
            // rows is kept.
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            placeChildren(r - l, true);
        }

        /** Returns the height the rows take; lays the children out when layout is true. */
        private int placeChildren(int width, boolean layout) {
            int maxRight = width - getPaddingRight();
            int x = getPaddingLeft();
            int y = getPaddingTop();
            int lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (!layout) {
                    // Children are measured only in the measure pass; layout reuses those sizes.
                    // Width is capped at the layout's width minus padding and margins.
                    measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
                }
                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // The x > left padding check keeps the first item of a row in place even when it
                // is too wide, so no empty rows appear. E.g. width 300, no padding, three items
                // 120 wide: x goes 0, 120, 240; the third needs 360 > 300, so it starts a new row.
                if (x + childWidth > maxRight && x > getPaddingLeft()) {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                }
                if (layout) {
                    int left = x + lp.leftMargin;
                    int top = y + lp.topMargin;
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                }
                x += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // Height of the finished rows plus the last row and the bottom padding; with no
            // children this is just the padding.
            return y + lineHeight + getPaddingBottom();
        }

        @Override
        public LayoutParams generateLayoutParams(AttributeSet attrs) {
            return new MarginLayoutParams(getContext(), attrs);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected LayoutParams generateLayoutParams(LayoutParams p) {
            return new MarginLayoutParams(p);
        }

        @Override
        protected boolean checkLayoutParams(LayoutParams p) {
            // Returning false for other types makes addView convert them through
            // generateLayoutParams(LayoutParams), so the cast in placeChildren holds.
            return p instanceof MarginLayoutParams;
        }
    }
}
