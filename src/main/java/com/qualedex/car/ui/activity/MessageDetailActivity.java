/*
 * Displays one message's title and HTML content in a layout it shares with other screens, hiding
 * the rows it does not use. startActivity packs type, title and content into the intent.
 * getTitleViewConfig reads type to pick the bar title, and initData reads title and content into
 * the views. There is no presenter and nothing to refresh.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.ui.widget.MyAppBar;

public class MessageDetailActivity extends BaseTitleActivity {
    /**
     * The three keys must match between startActivity and the reads in getTitleViewConfig and
     * initData.
     */
    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_CONTENT = "intent_content";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_view_logoImage)
    ImageView ivLogo;
    @BindView(R.id.tv_companyTitle)
    TextView tvCompanyTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_checkUpdate)
    LinearLayout llCheckUpdate;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.ll_usageTerm)
    LinearLayout llUsageTerm;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.ll_privacyTerm)
    LinearLayout llPrivacyTerm;
    @BindView(R.id.v_line4)
    View vLine4;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String type;
    private String content;
    /**
     * Starts empty and is replaced by the title extra in initData, which may be null.
     */
    private String title = "";

    public static void startActivity(Activity activity, String type, String title, String content) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CONTENT, content);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        if (getIntent() != null) {
            // type is read here rather than in initData, because the bar title depends on it.
            type = getIntent().getStringExtra(INTENT_TYPE);
        }
        String title = "";
        // "1", "2" and "3" map to fixed bar titles; any other string leaves the title empty.
        switch (type) {
            case "1":
                title = "帮助说明";
                break;
            case "2":
                title = "我的消息";
                break;
            case "3":
                title = "关于";
                break;
        }
        return buildDefaultConfig(title);
    }

    @Override
    public void initData() {
        // Hides the logo, version, update, terms rows and their divider lines, leaving only the
        // title and content visible.
        ivLogo.setVisibility(View.GONE);
        tvCompanyTitle.setVisibility(View.GONE);
        tvVersion.setVisibility(View.GONE);
        llCheckUpdate.setVisibility(View.GONE);
        vLine1.setVisibility(View.GONE);
        llUsageTerm.setVisibility(View.GONE);
        vLine2.setVisibility(View.GONE);
        vLine3.setVisibility(View.GONE);
        llPrivacyTerm.setVisibility(View.GONE);
        vLine4.setVisibility(View.GONE);
        if (getIntent() != null) {
            content = getIntent().getStringExtra(INTENT_CONTENT);
        }
        if (getIntent() != null) {
            title = getIntent().getStringExtra(INTENT_TITLE);
        }
        tvTitle.setText(title);
        // Html.fromHtml turns markup in the message body into styled text.
        tvContent.setText(Html.fromHtml(content));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setPresenter() {

    }
}
