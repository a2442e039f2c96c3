/*
 * 下拉刷新库（com.handmark.pulltorefresh.library）PullToRefreshBase 的替身，供本应用的测试与启动使用。
 * 真的响应手势：在列表顶部向下拉超过 PULL_THRESHOLD 像素后松手，头部显示"正在刷新"并回调 onPullDownToRefresh；
 * 在列表底部向上拉超过 PULL_THRESHOLD 像素后松手，回调 onPullUpToRefresh；onRefreshComplete() 收起头部。
 * 正在刷新时不接受新的拉动。没有动画，没有底部"加载更多"视图。
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** 拉动超过这个距离（像素）松手才刷新 */
    public static final int PULL_THRESHOLD = 60;
    // 正在刷新时头部的高度（像素）
    private static final int HEADER_HEIGHT = 60;

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 头部：下拉刷新 / 释放刷新 / 正在刷新，子类把它放进可刷新的视图里 */
    protected final TextView headerView;
    private final T refreshableView;
    private final int touchSlop;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    // 0 没在拉，1 下拉，-1 上拉
    private int pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        showHeader("下拉刷新", 0);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes only the Context here, whereas the library's createRefreshableView also receives the
     * AttributeSet.
     */
    protected abstract T createRefreshableView(Context context);

    /** 是否在顶部，可以下拉 */
    protected abstract boolean isReadyForPullDown();

    /** 是否在底部，可以上拉 */
    protected abstract boolean isReadyForPullUp();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** 刷新结束，收起头部 */
    public void onRefreshComplete() {
        // This resets the header even when no refresh is running, whereas the library's
        // onRefreshComplete does nothing unless it is refreshing.
        refreshing = false;
        showHeader("下拉刷新", 0);
    }

    private void showHeader(String text, int height) {
        headerView.setText(text);
        // setHeight 固定高度，0 时头部不占位置
        headerView.setHeight(height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    // 跟踪手势，正在拉动时返回 true（拦截事件，列表不再滚动）
    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pulling up can always start here. The library allows it only when its mode
                // permits pulling from the end, and that is not its default mode.
                if (pulling == 0 && !refreshing && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && isReadyForPullDown()) {
                        pulling = 1;
                    } else if (dy < 0 && isReadyForPullUp()) {
                        pulling = -1;
                    }
                }
                if (pulling == 1) {
                    showHeader(dy > PULL_THRESHOLD ? "释放刷新" : "下拉刷新", (int) Math.max(dy / 2, 0));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int was = pulling;
                pulling = 0;
                if (was == 1 && up && dy > PULL_THRESHOLD) {
                    refreshing = true;
                    showHeader("正在刷新", HEADER_HEIGHT);
                    if (listener != null) {
                        listener.onPullDownToRefresh(this);
                    }
                } else if (was == 1) {
                    showHeader("下拉刷新", 0);
                } else if (was == -1 && up && -dy > PULL_THRESHOLD) {
                    refreshing = true;
                    if (listener != null) {
                        listener.onPullUpToRefresh(this);
                    }
                }
                return was != 0;
        }
        return pulling != 0;
    }
}
