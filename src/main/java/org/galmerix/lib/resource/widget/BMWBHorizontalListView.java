package org.galmerix.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A horizontally scrolling list: it lays out the adapter's item views side by side, builds only
 * the ones on screen and reuses the ones that scroll off. Drags and flings move it through a
 * Scroller; a tap on an item reaches the OnItemClickListener with the item's position.
 */
public class BMWBHorizontalListView extends AdapterView<ListAdapter> {

    protected ListAdapter adapter;
    protected Scroller scroller;
    public GestureDetector gestureDetector;
    /** Set when the adapter reports changed contents; the next layout rebuilds every item view. */
    public boolean dataChanged = false;
    /** Set once a layout has reached the adapter's last item, so maxX holds the real content end. */
    public boolean dataNotified = false;

    /** Scroll offset of the laid-out children, and the offset the next layout moves to. */
    protected int currentX;
    protected int nextX;
    /** Largest scroll offset: the content width less the view width, unknown until the end shows. */
    protected int maxX = Integer.MAX_VALUE;

    /** Adapter position of the first child, and its left edge in content coordinates. */
    private int firstPosition = 0;
    private int firstLeft = 0;
    private View pressedChild;
    private DataSetObserver dataObserver;
    private Runnable layoutTask;
    /**
     * One queue of spare views per adapter view type, indexed by getItemViewType and grown on
     * demand in recycle.
     */
    private final List<LinkedList<View>> recycledViews = new ArrayList<LinkedList<View>>();

    public BMWBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context);
        this.gestureDetector = new GestureDetector(context, new ListGestureListener(this));
        setOnTouchListener(new GestureTouchListener(this));
    }

    /** The observer registered with each adapter; subclasses may supply their own. */
    protected DataSetObserver newDataObserver() {
        return new ListDataObserver(this);
    }

    /** The task posted to lay out the next step of a running scroll. */
    protected Runnable newLayoutTask() {
        return new LayoutRequestTask(this);
    }

    @Override
    public ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its changes stop reaching this list; the observer
        // object is reused for the new one.
        if (this.adapter != null && this.dataObserver != null) {
            this.adapter.unregisterDataSetObserver(this.dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            if (this.dataObserver == null) {
                this.dataObserver = newDataObserver();
            }
            adapter.registerDataSetObserver(this.dataObserver);
        }
        // A new adapter's end is unknown until a layout reaches its last item.
        this.dataNotified = false;
        resetTouchState();
        reset();
    }

    /** Drops every item view, forgets the scroll position and lays out again from the start. */
    public synchronized void reset() {
        // Stops any scroll so the next layout does not move on toward the old target.
        this.scroller.forceFinished(true);
        this.currentX = 0;
        this.nextX = 0;
        this.maxX = Integer.MAX_VALUE;
        this.firstPosition = 0;
        this.firstLeft = 0;
        this.dataChanged = false;
        removeAllViewsInLayout();
        // Views made for the old adapter must not be handed to the new one as convertView.
        this.recycledViews.clear();
        requestLayout();
    }

    /** Releases the item shown pressed since the last touch down. */
    public void resetTouchState() {
        if (this.pressedChild != null) {
            this.pressedChild.setPressed(false);
            this.pressedChild = null;
        }
    }

    @Override
    public View getSelectedView() {
        // The list keeps no selection; adapters mark the chosen item themselves.
        return null;
    }

    @Override
    public void setSelection(int position) {
        // The list keeps no selection; scrollTo brings an item into view.
    }

    /** Scrolls smoothly until the content offset x is at the left edge, within the content. */
    public synchronized void scrollTo(int x) {
        // Starts from nextX, so a call during a running scroll continues from the latest target:
        // nextX 300 and x 100 scroll by -200. Targets past the content are cut back by the clamp
        // in onLayout.
        this.scroller.startScroll(this.nextX, 0, x - this.nextX, 0);
        requestLayout();
    }

    /** The same as scrollTo(int). */
    public void scrollToX(int x) {
        scrollTo(x);
    }

    /** The same as scrollTo(int). */
    public void scrollToOffset(int x) {
        scrollTo(x);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an exact height, or nothing to show, the height from super stands.
        if (heightMode == MeasureSpec.EXACTLY || this.adapter == null || this.adapter.getCount() == 0) {
            return;
        }
        // Without a fixed height the list is as tall as its first item.
        View child = obtainView(0);
        // Before the first layout getHeight() is 0, so the item is measured at its own height.
        measureChild(child);
        int height = child.getMeasuredHeight();
        // Queued so the first layout reuses this view instead of building another.
        recycle(0, child);
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.adapter == null) {
            return;
        }
        if (this.dataChanged) {
            // Every item view is rebuilt for the new contents; the scroll position is kept.
            for (int i = 0; i < getChildCount() && this.firstPosition + i < this.adapter.getCount(); i++) {
                recycle(this.firstPosition + i, getChildAt(i));
            }
            removeAllViewsInLayout();
            // When the list shrank below the first shown item, layout restarts from the beginning.
            if (this.firstPosition >= this.adapter.getCount()) {
                this.firstPosition = 0;
                this.firstLeft = 0;
            }
            // Item widths may have changed, so the end must be found again.
            this.maxX = Integer.MAX_VALUE;
            this.dataChanged = false;
        }
        // Advances a running fling or scrollTo by one frame.
        if (this.scroller.computeScrollOffset()) {
            this.nextX = this.scroller.getCurrX();
        }
        // Clamping before the fill keeps items outside the allowed range from being built.
        clampNextX();
        fillList();
        // fillList may have just learned maxX. Example: nextX 900, content ending at 1200, width
        // 480: maxX becomes 720, nextX is clamped to 720 and the window is filled again.
        if (clampNextX()) {
            // The content end showed in this pass and the offset lies beyond it.
            fillList();
        }
        positionItems();
        this.currentX = this.nextX;
        if (!this.scroller.isFinished()) {
            // One task object is reused for every frame of a scroll.
            if (this.layoutTask == null) {
                this.layoutTask = newLayoutTask();
            }
            // Each posted task requests the next layout, which repeats this until the scroller
            // finishes.
            post(this.layoutTask);
        }
    }

    /** Keeps nextX within 0 and maxX, stopping the scroller there; true when it moved nextX. */
    private boolean clampNextX() {
        // nextX -30 becomes 0; nextX 900 with maxX 720 becomes 720.
        int x = Math.max(0, Math.min(this.nextX, this.maxX));
        if (x == this.nextX) {
            return false;
        }
        this.nextX = x;
        // A scroll that runs into an edge is stopped, so it does not keep pushing past it.
        this.scroller.forceFinished(true);
        return true;
    }

    /** Removes the item views outside [nextX, nextX + width) and adds the missing ones. */
    private void fillList() {
        int width = getWidth();
        int count = this.adapter.getCount();
        // Drops items whose right edge is at or left of nextX; firstLeft moves to the next item's
        // left edge.
        while (getChildCount() > 0 && this.firstLeft + getChildAt(0).getMeasuredWidth() <= this.nextX) {
            View child = getChildAt(0);
            this.firstLeft += child.getMeasuredWidth();
            removeViewInLayout(child);
            recycle(this.firstPosition, child);
            this.firstPosition++;
        }
        // rightEdge is in content coordinates, like firstLeft and nextX.
        int rightEdge = this.firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            rightEdge += getChildAt(i).getMeasuredWidth();
        }
        while (getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            // The last item is kept while its left edge is before the window's right edge.
            if (rightEdge - last.getMeasuredWidth() < this.nextX + width) {
                break;
            }
            rightEdge -= last.getMeasuredWidth();
            removeViewInLayout(last);
            // After the removal, firstPosition + getChildCount() is the removed item's position.
            recycle(this.firstPosition + getChildCount(), last);
        }
        // Adds items on the left while the first one starts right of nextX, down to position 0.
        while (this.firstLeft > this.nextX && this.firstPosition > 0) {
            View child = obtainView(this.firstPosition - 1);
            addAndMeasureChild(child, 0);
            this.firstPosition--;
            this.firstLeft -= child.getMeasuredWidth();
        }
        int position = this.firstPosition + getChildCount();
        while (rightEdge < this.nextX + width && position < count) {
            View child = obtainView(position);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // Skipped items must still be built and measured, because their widths move firstLeft
            // to the right content offset.
            if (getChildCount() == 1 && rightEdge <= this.nextX) {
                // Items wholly left of the window are passed over after a long jump.
                removeViewInLayout(child);
                recycle(position, child);
                this.firstPosition = position + 1;
                this.firstLeft = rightEdge;
            }
            position++;
        }
        // position reaches count only once the last item has been added or passed over, so
        // rightEdge is the content end. 10 items of 100 px in a 480 px view give maxX 520; an
        // empty adapter gives 0.
        if (position == count) {
            this.maxX = Math.max(0, rightEdge - width);
            this.dataNotified = true;
        }
    }

    private void positionItems() {
        // Content offset to view offset: firstLeft 200 and nextX 250 put the first child at -50.
        int left = this.firstLeft - this.nextX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
            left += childWidth;
        }
    }

    private View obtainView(int position) {
        int type = this.adapter.getItemViewType(position);
        View convertView = null;
        // A type with no queue yet gets no convertView, and the adapter builds a new view.
        if (type >= 0 && type < this.recycledViews.size()) {
            convertView = this.recycledViews.get(type).poll();
        }
        return this.adapter.getView(position, convertView, this);
    }

    private void recycle(int position, View child) {
        int type = this.adapter.getItemViewType(position);
        // A negative type, such as AdapterView.ITEM_VIEW_TYPE_IGNORE, is never reused.
        if (type < 0) {
            return;
        }
        while (this.recycledViews.size() <= type) {
            this.recycledViews.add(new LinkedList<View>());
        }
        this.recycledViews.get(type).offer(child);
    }

    private void addAndMeasureChild(View child, int index) {
        if (child.getLayoutParams() == null) {
            child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // preventRequestLayout is true because adding during onLayout must not schedule another
        // layout.
        addViewInLayout(child, index, child.getLayoutParams(), true);
        measureChild(child);
    }

    private void measureChild(View child) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // Width is unbounded, so each item takes the width it asks for and the list scrolls
        // instead of squeezing items.
        int widthSpec = ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width);
        int heightSpec;
        // Once laid out, items are fitted to the list's height; before that they measure freely.
        if (getHeight() > 0) {
            heightSpec = ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, params.height);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(widthSpec, heightSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children and the gesture detector see the event first. The pressed look is cleared
        // afterwards on every up or cancel, even one they consumed.
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            resetTouchState();
        }
        return handled;
    }

    /** Index of the child under (x, y) in view coordinates, or -1. */
    private int childIndexAt(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(rect);
            if (rect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    boolean onDown(MotionEvent e) {
        // A touch stops a running fling or scrollTo at once.
        this.scroller.forceFinished(true);
        resetTouchState();
        int index = childIndexAt((int) e.getX(), (int) e.getY());
        if (index >= 0) {
            this.pressedChild = getChildAt(index);
            this.pressedChild.setPressed(true);
        }
        return true;
    }

    boolean onScroll(float distanceX) {
        // A drag is not a tap, so the pressed look goes.
        resetTouchState();
        synchronized (this) {
            // distanceX is positive while the finger moves left, so the offset grows; the clamp in
            // onLayout keeps it in range. The lock matches the synchronized layout.
            this.nextX += (int) distanceX;
        }
        requestLayout();
        return true;
    }

    boolean onFling(float velocityX) {
        synchronized (this) {
            // Negated because the offset moves against the finger. While maxX is still unknown,
            // the clamp in onLayout stops the fling when the end shows.
            this.scroller.fling(this.nextX, 0, (int) -velocityX, 0, 0, this.maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean onSingleTapUp(MotionEvent e) {
        resetTouchState();
        int index = childIndexAt((int) e.getX(), (int) e.getY());
        if (index < 0) {
            return false;
        }
        // Child index plus firstPosition gives the adapter position.
        int position = this.firstPosition + index;
        return performItemClick(getChildAt(index), position, this.adapter.getItemId(position));
    }
}
