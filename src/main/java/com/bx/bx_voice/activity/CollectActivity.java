/*
 * Shows the user's collected items as a paged pull-to-refresh list of Language groups, plus a
 * plain list with the records of the group last tapped. queryData posts the auth code and current
 * page. A matching status replaces the group list on page 1 or appends on later pages, and either
 * way the refresh indicator is stopped. Pulling down resets to page 1 and pulling up advances the
 * page, so the page field is shared state between the gestures and the response handler.
 */
package com.bx.bx_voice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_voice.R;
import com.bx.bx_voice.adapter.NameAdapter;
import com.bx.bx_voice.adapter.RecordAdapter;
import com.bx.bx_voice.entity.getRecode.GetRecordListClient;
import com.bx.bx_voice.entity.getRecode.GetRecordListService;
import com.bx.bx_voice.entity.getRecode.Language;
import com.bx.bx_voice.entity.getRecode.Recordnfo;
import com.bx.bx_voice.util.MyApplication;
import com.bx.bx_voice.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class CollectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<Recordnfo> recordList;
    private TextView text;
    private NameAdapter mAdapter;
    /**
     * Page sent with the next query; starts at 1 and decides whether results replace or extend the
     * group list.
     */
    private int page = 1;
    private List<Language> language;
    private RecordAdapter recordAdapter;
    @Bind(R.id.recycleView)
    PullToRefreshListView mRecyclerView;
    @Bind(R.id.collect_listview)
    ListView mListView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void initData() {
        super.initData();
        // The shared header bar is hidden; its title and back icon are still set before the first
        // page is requested.
        mRlHeadtitle.setVisibility(View.GONE);
        tvTitle.setText("我的收藏");
        imgBack.setImageDrawable(getResources().getDrawable(R.drawable.fanhui3x));
        queryData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // RecordAdapter feeds the plain list with one group's records; NameAdapter feeds the
        // pull-to-refresh list with the groups.
        recordAdapter = new RecordAdapter(this);
        mListView.setAdapter(recordAdapter);
        mAdapter = new NameAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull down: restart from page 1 so the response replaces the list.
                page =1;
                queryData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull up: ask for the following page, e.g. 2 after 1, whose groups are appended.
                page = page + 1;
                queryData();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the stored auth code and the current page, then posts it; the
     * callbacks only touch the group adapter and the refresh state.
     */
    private void queryData() {
        GetRecordListClient getRecordListClient = new GetRecordListClient();
        getRecordListClient.setAuthCode(app.getLoginState().getAuthCode());
        getRecordListClient.setPages(page);
        MyBxHttp.getBXhttp().post("https://api.service.example/voice_service/voiceAction/service.do", getRecordListClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetRecordListService getRecordListService = (GetRecordListService) Parser.getSingleton().getParserServiceEntity(GetRecordListService.class, t);
                if (getRecordListService != null) {
                    // Status 2003004 carries the groups; 3100002 is passed to
                    // MyApplication.loginState with this activity. Any other status changes no
                    // data but still ends the refresh below.
                    if (getRecordListService.getStatus().equals("2003004")) {
                        language = getRecordListService.getLanguage();
                        if (page == 1) {
                            mAdapter.setData(language);
                        } else {
                            mAdapter.addData(language);
                        }
                    } else if (getRecordListService.getStatus().equals("3100002")) {
                        MyApplication.loginState(CollectActivity.this, getRecordListService);
                    }
                }
                // Runs whether or not the response parsed, so each pull gesture ends after its
                // response; the check guards against a null field.
                if (mRecyclerView != null) {
                    mRecyclerView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A transport failure shows the library's error text as a toast and ends the
                // refresh the same way.
                showMessage(strMsg);
                if (mRecyclerView != null) {
                    mRecyclerView.onRefreshComplete();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recordAdapter is created in initWidget, so this relies on that having run.
        recordAdapter.shutdown();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the pull-to-refresh list puts a header at position 0
        recordList = ((Language) mAdapter.getItem(position - 1)).getRecord();
        // E.g. tapping the first group arrives as position 1, reads item 0, and its records
        // replace whatever the plain list showed before.
        recordAdapter.setData(recordList);
    }
}
