/*
 * Loads a URL passed in the start intent into a WebView with JavaScript turned on. Pulling down
 * reloads the page. The swipe spinner is turned off in the WebViewClient's onPageFinished, so it
 * stays visible until a load completes. The title is the help-note string for every URL.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.ui.widget.MyAppBar;

import butterknife.BindView;

/**
 * 网页：下拉重新加载
 */
public class MyWebViewActivity extends BaseTitleActivity {
    /**
     * Intent extra key that carries the page address from startActivity to initData.
     */
    private static final String INTENT_URL = "url";
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private WebView mWebView;

    public static void startActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, MyWebViewActivity.class);
        intent.putExtra(INTENT_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_help_note));
    }

    @Override
    public void initData() {
        mWebView = findViewById(R.id.web_view);
        // Pages that depend on scripts would not run without this setting.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires after both the first load and every reload, so it ends the spinner started
                // by a pull.
                mSwipeRefresh.setRefreshing(false);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull goes through refresh, which reloads the current page rather than the
                // original intent URL.
                refresh();
            }
        });
        // The URL is read only here, once. Later refreshes use WebView.reload.
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }

    @Override
    public void refresh() {
        mWebView.reload();
    }

    @Override
    public void setPresenter() {
    }
}
