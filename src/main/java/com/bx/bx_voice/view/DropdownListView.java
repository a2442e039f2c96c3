/*
 * Makes a ListView whose header text grows from height 0 as the user drags down, with each touch
 * handled in dispatchTouchEvent. A drag counts only if it starts with the first item visible and
 * no refresh running. Releasing beyond PULL_DISTANCE calls the listener and holds the header at
 * that height until onRefreshCompleteHeader collapses it. Every event is still passed to the list
 * afterwards.
 */
package com.bx.bx_voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新的 ListView：在顶部下拉超过 PULL_DISTANCE 后松手，回调 onRefresh
 */
public class DropdownListView extends ListView {
    /** 触发刷新的下拉距离（px） */
    private static final int PULL_DISTANCE = 60;
    private TextView mTvHeader;
    private OnRefreshListenerHeader mListener;
    /** 按下时的 y；-1 表示这次触摸不是从顶部开始 */
    private float mStartY = -1;
    /**
     * Signed drag distance; it is negative when dragging up, and the header then stays at 0.
     */
    private float mDistance;
    /**
     * Set on a release past the threshold and cleared by onRefreshCompleteHeader; while it is set,
     * ACTION_DOWN starts no new pull.
     */
    private boolean mRefreshing;

    public interface OnRefreshListenerHeader {
        void onRefresh();
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 头部：外层随内容高度变化，里面的文字高度为 0 时收起
        LinearLayout header = new LinearLayout(context);
        mTvHeader = new TextView(context);
        mTvHeader.setGravity(Gravity.CENTER);
        // Height 0 starts the header hidden; setHeader changes this same height.
        header.addView(mTvHeader, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        setHeader(0, "下拉刷新");
    }

    public void setOnRefreshListenerHead(OnRefreshListenerHeader listener) {
        mListener = listener;
    }

    /** 刷新完成，收起头部 */
    public void onRefreshCompleteHeader() {
        mRefreshing = false;
        setHeader(0, "下拉刷新");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: a down at y=100 with the first row visible gives mStartY 100; a down
                // with a later row on top gives -1, and the rest of the gesture is ignored.
                mStartY = getFirstVisiblePosition() == 0 && !mRefreshing ? ev.getY() : -1;
                mDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mStartY >= 0) {
                    mDistance = ev.getY() - mStartY;
                    // From 100 to y=180 the header becomes 80 px high and shows the release text,
                    // since 80 exceeds 60.
                    setHeader((int) Math.max(mDistance, 0), mDistance > PULL_DISTANCE ? "释放刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mStartY >= 0) {
                    // CANCEL, or an UP that is short or has no listener, only collapses the
                    // header.
                    if (ev.getAction() == MotionEvent.ACTION_UP && mDistance > PULL_DISTANCE && mListener != null) {
                        mRefreshing = true;
                        setHeader(PULL_DISTANCE, "正在刷新");
                        mListener.onRefresh();
                    } else {
                        setHeader(0, "下拉刷新");
                    }
                }
                mStartY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setHeader(int height, String text) {
        mTvHeader.getLayoutParams().height = height;
        mTvHeader.setText(text);
        mTvHeader.requestLayout();
    }
}
