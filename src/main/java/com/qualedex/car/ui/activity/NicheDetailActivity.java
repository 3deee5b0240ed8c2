/*
 * Shows one business lead and lets the user collect, like, comment on, buy, contact, delete or
 * promote it, all through a presenter whose success and failure callbacks update this screen.
 * initData reads the lead id and collect-car mode, wires the listeners and asks for the detail,
 * and getNicheDetailSuccess fills every view and derives the price and purchase state. Paid
 * actions share one path: a click stores an action code in type, asks for the user's balance, and
 * getUsersSuccess branches on that code to show a pay or recharge dialog. Two MediaPlayers run
 * side by side, one for the follow-up record clips and one for the owner recording, and each play
 * path pauses the other. finish and onDestroy cancel the progress timer and release both players.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.NicheDetailContract;
import com.qualedex.car.entity.other.CarMessageBean;
import com.qualedex.car.entity.other.NicheDetailDataEntity;
import com.qualedex.car.entity.response.AXBContactResponse;
import com.qualedex.car.entity.response.NicheDetailResponse;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.NicheDetailPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.widget.CarDetailProgressView;
import com.qualedex.car.ui.widget.CarMessageView;
import com.qualedex.car.ui.widget.FollowUpProgressView;
import com.qualedex.car.ui.widget.MatchCarView;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.dialog.MyPurchaseDialog;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view side of NicheDetailContract; every network result comes back through the
 * overridden success and fail methods below, and mPresenter is created in setPresenter.
 */
public class NicheDetailActivity extends BaseTitleActivity<NicheDetailPresenter> implements NicheDetailContract.View {

    /**
     * Extra keys shared by startActivity and initData.
     */
    private static final String INTENT_ID = "id";
    private static final String INTENT_FLAG = "flag";
    private static final String COLLECT_CAR_FLAG = "collect_car_flag";
    @BindView(R.id.carMessageView)
    CarMessageView mCarMessageView;
    @BindView(R.id.carDetailProgressView)
    CarDetailProgressView carDetailProgressView;
    @BindView(R.id.followUpProgressView)
    FollowUpProgressView mFollowUpProgressView;
    @BindView(R.id.collection_iv)
    ImageView collectionIv;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.follow_up_record_tv)
    TextView followUpRecordTv;
    @BindView(R.id.matchCarView)
    MatchCarView mMatchCarView;
    @BindView(R.id.tvMatchCar)
    TextView tvMatchCar;
    @BindView(R.id.view_count_tv)
    TextView viewCountTv;
    @BindView(R.id.collection_count_tv)
    TextView collectionCountTv;
    @BindView(R.id.thumb_up_count_tv)
    TextView thumbUpCountTv;
    @BindView(R.id.thumb_up_iv)
    ImageView thumbUpIv;
    @BindView(R.id.thumb_up_ll)
    LinearLayout thumbUpLl;
    @BindView(R.id.tvCustomerId)
    TextView mTvCustomerId;
    @BindView(R.id.llCustomerIdLayer)
    LinearLayout llCustomerIdLayer;
    @BindView(R.id.tvRemarks)
    TextView mTvRemarks;
    @BindView(R.id.tvCustomerSource)
    TextView tvCustomerSource;
    @BindView(R.id.car_match_ll)
    LinearLayout carMatchLl;
    @BindView(R.id.comment_send_ll)
    LinearLayout commentSendLl;
    @BindView(R.id.comment_send_et)
    EditText commentSendEt;
    @BindView(R.id.sen_comment_iv)
    ImageView senCommentIv;
    @BindView(R.id.tvExtension)
    TextView tvExtension;
    @BindView(R.id.ivDealStatus)
    ImageView ivDealStatus;
    @BindView(R.id.tvDealStatus)
    TextView tvDealStatus;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    /**
     * Plays the follow-up record clip chosen in mFollowUpProgressView; it holds one clip at a time
     * and playUrl reloads it when another record is picked.
     */
    private MediaPlayer mediaPlayer;
    private String amount;
    /**
     * Pending paid action read by getUsersSuccess and purchaseSuccess: 0 buys the lead, 1 promotes
     * a matched car, 2 contacts the customer.
     */
    private int type;
    /**
     * Follow-up record being commented on; set by onItemCommentClick and cleared to "" once the
     * refreshed comment list arrives, so each send needs a fresh record choice.
     */
    private String mFollowId;
    /**
     * Local like state of the customer, 0 for not liked; thumbUpSuccess flips it so the icon and
     * count can change without reloading.
     */
    private int customerThumbUpFlag;
    /**
     * Buy status from the server; in collect-car mode 1 turns the purchase button into a delete
     * button.
     */
    private int flag;
    /**
     * Id of the matched car picked in onPurchaseClick, sent with a promotion.
     */
    private int carId;
    private int mId;
    private String customerId;
    /**
     * Login token from preferences, passed as a string to every presenter call that needs the
     * user.
     */
    Object token;
    /**
     * 1 selects collect-car mode, which changes the title, the hidden sections, the message rows,
     * the price and the purchase button; any other value gives the lead view.
     */
    private int collectCarFlag;
    /**
     * Seek bar currently bound to mediaPlayer; kept so playUrl can remove its listener before
     * another record's bar takes over.
     */
    private SeekBar mSeekBar;
    /**
     * Drives the 10 ms progress updates for the loaded record; cancelled on every reload and in
     * finish and onDestroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Row label whose icon shows the loaded record's play state; compared by reference in
     * onItemClick to tell a resume from a new clip, and null until one loads.
     */
    private TextView playTv;
    private NicheDetailDataEntity playEntity;
    /**
     * Price of buying or contacting this lead, as a decimal string that getUsersSuccess parses
     * against the balance.
     */
    private String buyPrice;
    private MediaPlayer ownerPlayer;
    /**
     * Owner recording URL from the detail; nulled when it fails to load, which makes the play
     * button show the no-recording toast.
     */
    private String ownerUrl;
    /**
     * Promotion price of the matched car stored by onPurchaseClick; until one is picked,
     * tvExtension does nothing.
     */
    private String spreadPrice;
    @BindView(R.id.video_rl)
    RelativeLayout videoRl;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * True while the user drags the seek bar, so the timer task leaves the thumb where the finger
     * puts it.
     */
    private boolean isChanging = false;

    /**
     * Packs the lead id and the two flags as extras; initData reads back the id and the
     * collect-car flag.
     */
    public static void startActivity(Activity activity, int id, int flag, int collect_car_flag) {
        Intent intent = new Intent(activity, NicheDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        intent.putExtra(INTENT_FLAG, flag);
        intent.putExtra(COLLECT_CAR_FLAG, collect_car_flag);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("");
    }

    @Override
    public void initData() {
        // Reads the id with -1 as default, so a missing extra is caught by the check below.
        token = PreferencesUtils.get("token", "");
        mId = getIntent().getIntExtra(INTENT_ID, -1);
        collectCarFlag = getIntent().getIntExtra(COLLECT_CAR_FLAG, 0);
        // On a bad id, returns before listeners, the detail request and both players are set up,
        // leaving an inert screen.
        if (mId == -1) {
            ToastUtil.showToast(getString(R.string.error_data));
            return;
        }
        // Collect-car mode hides the matched car section; the lead view hides the customer id row
        // instead.
        if (1 == collectCarFlag) {
            setToolbarTitle(R.string.title_collect_car_detail);
            carMatchLl.setVisibility(View.GONE);
            mMatchCarView.setVisibility(View.GONE);
        } else {
            setToolbarTitle(R.string.title_niche_detail);
            llCustomerIdLayer.setVisibility(View.GONE);
        }
        collectionIv.setOnClickListener(mClickListener);
        tvPurchase.setOnClickListener(mClickListener);
        tvExtension.setOnClickListener(mClickListener);
        ivPlay.setOnClickListener(mClickListener);
        thumbUpLl.setOnClickListener(mClickListener);
        senCommentIv.setOnClickListener(mClickListener);
        mPresenter.getNicheDetail(this, mId);

        mediaPlayer = new MediaPlayer();
        ownerPlayer = new MediaPlayer();
        // The owner recording only swaps the button icon back to play when it ends.
        ownerPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (ivPlay!=null){
                    ivPlay.setImageResource(R.drawable.start);
                }
            }
        });
        // Once a record clip ends, its icon and start flag are reset; playTv keeps pointing at it,
        // so the next tap goes through play() and the finished player starts over from the
        // beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (playTv!=null){
                    Drawable drawable = getResources().getDrawable(R.drawable.start);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    playTv.setCompoundDrawables(drawable, null, null, null);
                    playEntity.setStart(false);
                }
            }
        });
        mFollowUpProgressView.setClickListener(new FollowUpProgressView.ClickListener() {
            @Override
            public void onItemClick(NicheDetailDataEntity dataEntity, TextView textView, SeekBar seekBar, TextView tvTimeTotal) {
                if (dataEntity.isStart()){
                    dataEntity.setStart(false);
                    pause();
                    Drawable drawable = getResources().getDrawable(R.drawable.start);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                }else{
                    if (TextUtils.isEmpty(dataEntity.getAttach())){
                        Toast.makeText(NicheDetailActivity.this, "未获取到音频文件，无法播放播放！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dataEntity.setStart(true);
                    // Tapping the record that is already loaded skips the reload and resumes where
                    // the player paused.
                    if (playTv != textView) {
                        if (playTv != null) {
                            pause();
                            playEntity.setStart(false);
                            Drawable drawable = getResources().getDrawable(R.drawable.start);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            playTv.setCompoundDrawables(drawable, null, null, null);
                        }
                        // On a failed load, the start flag is undone and playTv cleared, and the
                        // return skips the bookkeeping at the end, so the next tap loads again.
                        if (!playUrl(dataEntity,seekBar,tvTimeTotal)) {
                            dataEntity.setStart(false);
                            playTv = null;
                            return;
                        }
                    }
                    play();
                    Drawable drawable = getResources().getDrawable(R.drawable.stop);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
                playTv = textView;
                playEntity = dataEntity;
            }

            @Override
            public void onItemCommentClick(int id) {
                mFollowId = String.valueOf(id);
                commentSendLl.setVisibility(View.VISIBLE);
                commentSendEt.setFocusable(true);
                commentSendEt.setFocusableInTouchMode(true);
                commentSendEt.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentSendEt, 0);
            }

            @Override
            public void onCommentThumbUpItemClick(String thumbUpsId) {
                mPresenter.insertOrDeleteThumbUps(NicheDetailActivity.this, token.toString(), thumbUpsId, 3);
            }

            @Override
            public void onTrackThumbUpItemClick(String trackThumpUpId) {
                mPresenter.insertOrDeleteThumbUps(NicheDetailActivity.this, token.toString(), trackThumpUpId, 2);
            }
        });
        mMatchCarView.setClickListener(new MatchCarView.ClickListener() {
            @Override
            public void onItemClick(NicheDetailResponse.SpreadInventoryListBean item) {
                CarDetailActivity.startActivity(NicheDetailActivity.this, item.getId());
            }

            @Override
            public void onPurchaseClick(NicheDetailResponse.SpreadInventoryListBean item) {
                spreadPrice = item.getSpreadPrice();
                carId = item.getId();
                if (token != null) {
                    type = 1;
                    mPresenter.getUsers(NicheDetailActivity.this, token.toString());
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // In collect-car mode the button deletes an already bought lead (flag 1) or buys it
            // (type 0); in the lead view it contacts the customer (type 2).
            case R.id.tv_purchase:
                if (token != null) {
                    if (1 == collectCarFlag) {
                        if (flag == 1) {
                            mPresenter.deleteNiche(NicheDetailActivity.this, token.toString(), mId + "");
                        } else {
                            type = 0;
                            mPresenter.getUsers(NicheDetailActivity.this, token.toString());
                        }
                    } else {
                        type = 2;
                        mPresenter.getUsers(NicheDetailActivity.this, token.toString());
                    }
                }

                break;
            case R.id.collection_iv:
                // Toggles the collection on the server; followSuccess works out the direction from
                // the reply message.
                mPresenter.follow(NicheDetailActivity.this, mId + "");
                break;
            case R.id.ivPlay:
                // Needs a URL that survived playOwnerUrl; the button then pauses or resumes the
                // owner recording.
                if (ownerPlayer != null&&!TextUtils.isEmpty(ownerUrl)) {
                    if (ownerPlayer.isPlaying()) {
                        pauseOwner();
                    } else {
                        playOwner();
                    }

                } else {
                    Toast.makeText(this, "未获取到音频文件，无法播放播放！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvExtension:
                // Promoting needs the matched car that onPurchaseClick stores.
                if (token != null && spreadPrice != null) {
                    type = 1;
                    mPresenter.getUsers(NicheDetailActivity.this, token.toString());
                }
                break;
            case R.id.thumb_up_ll:
                // Likes or unlikes the customer itself; customerId is only set once the detail has
                // loaded.
                mPresenter.insertOrDeleteThumbUps(NicheDetailActivity.this, token.toString(), customerId, 1);
                break;
            case R.id.sen_comment_iv:
                // Both the text and the chosen record are checked before sending, and the keyboard
                // is hidden first so the bar stays visible until the reply arrives.
                String comment = commentSendEt.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    Toast.makeText(NicheDetailActivity.this, "请输入评论观点！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(mFollowId)){
                    Toast.makeText(NicheDetailActivity.this, "请选择要评论的跟踪记录！", Toast.LENGTH_SHORT).show();
                    return;
                }
                hideInput();
                mPresenter.insertComment(NicheDetailActivity.this, token.toString(), mFollowId, comment);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the two players exclusive: the owner recording is paused, with its icon reset, before
     * the record clip starts.
     */
    private void play() {
        if (ownerPlayer != null && ownerPlayer.isPlaying()) {
            pauseOwner();
        }
        mediaPlayer.start();
    }

    /**
     * Mirror of play(): a playing record clip is paused and its row icon and start flag reset,
     * then the owner recording starts and the button shows stop.
     */
    private void playOwner() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
            playEntity.setStart(false);
            if (playTv != null) {
                Drawable drawable = getResources().getDrawable(R.drawable.start);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                playTv.setCompoundDrawables(drawable, null, null, null);
            }
        }
        ownerPlayer.start();
        ivPlay.setImageResource(R.drawable.stop);
    }

    /**
     * Loads a record clip synchronously and binds the row's seek bar to it; returns false, after a
     * toast, when the data source or prepare throws, so the caller can undo its started state.
     */
    private boolean playUrl(final NicheDetailDataEntity entity, final SeekBar seekBar, final TextView tvTimeTotal) {
        // Tears down the previous clip's timer, task and seek bar listener first, so a bar from
        // another row can no longer seek this player.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mSeekBar != null){
            mSeekBar.setOnSeekBarChangeListener(null);
            mSeekBar = null;
        }
        isChanging = false;
        try {
            // reset() brings the player back to the idle state, which setDataSource needs after an
            // earlier clip was loaded.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(entity.getAttach());
            mediaPlayer.prepare();
            // The bar works in milliseconds: its max is the clip duration, so progress and seekTo
            // share one unit, e.g. a 65000 ms clip gives max 65000.
            seekBar.setMax(mediaPlayer.getDuration());
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isChanging) {
                        return;
                    }
                    if (mediaPlayer != null) {
                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    }
                }
            };
            // Pushes the playback position into the bar every 10 ms from the start, skipping ticks
            // while the user drags.
            mTimer.schedule(mTimerTask, 0, 10);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isChanging = true;

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    isChanging = false;
                }
            });
            mSeekBar = seekBar;
            Toast.makeText(this, "开始播放", Toast.LENGTH_SHORT).show();
            return true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(this, "未获取到音频文件，无法播放播放！", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Prepares the owner recording as soon as the detail loads, so the play button can start it
     * directly. A load failure drops the URL, so the play button says there is no recording, and
     * the rest of the screen still renders.
     */
    private void playOwnerUrl() {
        if (TextUtils.isEmpty(ownerUrl)) {
            return;
        }
        try {
            ownerPlayer.reset();
            ownerPlayer.setDataSource(ownerUrl);
            ownerPlayer.prepare();
        } catch (IllegalStateException | IOException e) {
            ownerUrl = null;
        }
    }

    /**
     * Pauses only a playing clip; the caller is left to reset icons and start flags.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Unlike pause(), this also restores the owner play icon itself.
     */
    public void pauseOwner() {
        if (ownerPlayer != null && ownerPlayer.isPlaying()) {
            ownerPlayer.pause();
            ivPlay.setImageResource(R.drawable.start);
        }
    }

    /**
     * 停止并且释放播放器
     */
    private void killMediaPlayer() {
        // Nulls the field after release so the second call, from onDestroy after finish, is
        // skipped.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void killOwnerMediaPlayer() {
        if (ownerPlayer != null) {
            ownerPlayer.stop();
            ownerPlayer.release();
            ownerPlayer = null;
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_niche_detail;
    }

    @Override
    public void setPresenter() {
        mPresenter = new NicheDetailPresenter();
    }

    @Override
    public void getNicheDetailSuccess(NicheDetailResponse data) {
        List<CarMessageBean> messageBeen = new ArrayList<>();
        NicheDetailResponse.CustomerBean customerBean = data.getCustomer();
        // Collect-car mode opens with a name and phone row, the lead view with the customer id;
        // the remaining rows are shared, with "-" for missing values.
        if (1 == collectCarFlag) {
            messageBeen.add(new CarMessageBean(customerBean.getName(), customerBean.getPhone()));
            messageBeen.add(new CarMessageBean("车型", customerBean.getModel() != null ? customerBean.getModel() : "-"));
            messageBeen.add(new CarMessageBean("品牌", customerBean.getBrand() != null ? customerBean.getBrand() : "-"));
            messageBeen.add(new CarMessageBean("车系", customerBean.getSeries() != null ? customerBean.getSeries() : "-"));
            messageBeen.add(new CarMessageBean("车龄", customerBean.getAgeCar() != null ? customerBean.getAgeCar() : "-"));
            // A budget of exactly "0.0" shows "-"; any other value is shown with the 万 unit
            // appended, e.g. "12.5" becomes "12.5万".
            messageBeen.add(new CarMessageBean("预算", !"0.0".equals(customerBean.getMoney()) ? customerBean.getMoney() + "万" : "-"));
        } else {
            messageBeen.add(new CarMessageBean("客户编号", String.valueOf(customerBean.getId())));
            messageBeen.add(new CarMessageBean("车型", customerBean.getModel() != null ? customerBean.getModel() : "-"));
            messageBeen.add(new CarMessageBean("品牌", customerBean.getBrand() != null ? customerBean.getBrand() : "-"));
            messageBeen.add(new CarMessageBean("车系", customerBean.getSeries() != null ? customerBean.getSeries() : "-"));
            messageBeen.add(new CarMessageBean("车龄", customerBean.getAgeCar() != null ? customerBean.getAgeCar() : "-"));
            messageBeen.add(new CarMessageBean("预算", !"0.0".equals(customerBean.getMoney()) ? customerBean.getMoney() + "万" : "-"));
        }
        ownerUrl = customerBean.getOwner();
        // Loading comes before the checks below because a failed load nulls ownerUrl, which then
        // hides the recording row.
        playOwnerUrl();
        // The row shows only with a positive duration and a usable URL, formatted by
        // StringUtils.stringForTime; in every other case it is hidden with "00:00".
        if (customerBean.getDuration() <=0 && !TextUtils.isEmpty(ownerUrl)) {
            tvTime.setText("00:00");
            videoRl.setVisibility(View.GONE);
        } else if (customerBean.getDuration() !=0 && !TextUtils.isEmpty(ownerUrl)) {
            tvTime.setText(StringUtils.stringForTime(customerBean.getDuration()));
            videoRl.setVisibility(View.VISIBLE);
        } else {
            tvTime.setText("00:00");
            videoRl.setVisibility(View.GONE);
        }

        // A phone-visibility value of "0" hides the purchase button altogether.
        if (customerBean.getPhoneVisible().equals("0")) {
            tvPurchase.setVisibility(View.GONE);
        } else {
            tvPurchase.setVisibility(View.VISIBLE);
        }
        mCarMessageView.setCarMessageList(messageBeen);
        // The heading count follows the record list size, with 0 for a null list.
        followUpRecordTv.setText(data.getData() != null ? "跟进记录(" + data.getData().size() + ")" : "跟进记录(0)");
        mFollowUpProgressView.setList(data.getData());

        // Collect-car mode takes the server's buy price; the lead view derives it from the budget,
        // with 30 when the budget is "0.0".
        if (1 == collectCarFlag) {
            buyPrice = customerBean.getBuyPrice();
        } else {
            if (!"0.0".equals(customerBean.getMoney())) {
                // Budget times 3, rounded: "10.0" gives 10 / 2 * 6 = 30, and "3.3" gives 9.9,
                // rounded to "10".
                buyPrice = Math.round(Float.parseFloat(customerBean.getMoney()) / 2 * 6) + "";
            } else {
                buyPrice = "30";
            }
        }

        // Drives both the button text below and the delete-or-buy choice in onViewClick.
        flag = customerBean.getBuyStatus();

        // Only collect-car mode sets the deal icon, chosen by the customer's type text; the buy
        // case keeps the default text color and an unmatched type leaves the view as it is.
        if (collectCarFlag == 1) {
            if (data.getCustomer().getType() != null && data.getCustomer().getType().equals("买车")) {
                ivDealStatus.setImageResource(R.drawable.ic_niche_buy);
            } else if (data.getCustomer().getType() != null && data.getCustomer().getType().equals("卖车")) {
                ivDealStatus.setImageResource(R.drawable.ic_niche_sale);
                tvDealStatus.setTextColor(Color.parseColor("#6ea64f"));
            } else if (data.getCustomer().getType() != null && data.getCustomer().getType().equals("置换车")) {
                ivDealStatus.setImageResource(R.drawable.ic_niche_change);
                tvDealStatus.setTextColor(Color.parseColor("#5b95a4"));
            }
        }
        // Collect-car mode shows delete for a bought lead or the buy price in coins; the lead view
        // shows the contact label with the price.
        if (1 == collectCarFlag) {
            if (flag == 1) {
                tvPurchase.setText("删 除");
            } else {
                tvPurchase.setText("立即购买" + StringUtils.formort(buyPrice) + "云币");
            }
        } else {
            tvPurchase.setText(getResources().getString(R.string.common_contact_customer)+"￥"+StringUtils.formort(buyPrice));
        }
        mTvCustomerId.setText(String.valueOf(customerBean.getId()));
        mTvRemarks.setText(customerBean.getRemark());
        // An empty source string is shown as "-".
        if (customerBean.getSource().equals("")) {
            tvCustomerSource.setText("-");
        } else {
            tvCustomerSource.setText(customerBean.getSource());
        }
        viewCountTv.setText(String.valueOf(customerBean.getViewCount()));
        collectionCountTv.setText(String.valueOf(customerBean.getCollectCount()));
        thumbUpCountTv.setText(String.valueOf(customerBean.getThumbUpCount()));
        // Kept as a string for the customer like request.
        customerId = String.valueOf(customerBean.getId());
        customerThumbUpFlag = customerBean.getThumbUp();
        // A like flag of 0 is grey; any other value counts as liked.
        if (customerThumbUpFlag == 0) {
            thumbUpIv.setImageResource(R.drawable.icon_thumb_up_gray);
        } else {
            thumbUpIv.setImageResource(R.drawable.icon_thumb_up_yellow);
        }
        // Without a matched car list, the list and its count keep their earlier contents.
        if (data.getSpreadInventoryList() != null) {
            mMatchCarView.setList(data.getSpreadInventoryList());
            tvMatchCar.setText("" + data.getSpreadInventoryList().size());
        }

        // With no follow-up records the progress view shows stage 0; otherwise it uses the last
        // record's method, stage 4 for "到店" and 2 for any other value.
        if (data.getData() == null || data.getData().isEmpty()) {
            carDetailProgressView.choose(0);
        } else {
            String method = data.getData().get(data.getData().size() - 1).getMethod();
            if (!TextUtils.isEmpty(method) && method.equals("到店")) {
                carDetailProgressView.choose(4);
            } else {
                carDetailProgressView.choose(2);
            }
        }

        // Collected state: 0 means not collected, anything else collected.
        if (data.getCustomer().getFollow() == 0) {
            unFollow();
        } else {
            follow();
        }
    }

    @Override
    public void getNicheDetailFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void followSuccess(BaseResponse data) {
        if (data.getMsg().equals("收藏成功")) {
            follow();
            String collectionCount = collectionCountTv.getText().toString().trim();
            int collectionCounts;
            if (TextUtils.isEmpty(collectionCount)) {
                collectionCounts = 0;
            } else {
                collectionCounts = Integer.parseInt(collectionCount);
            }
            collectionCountTv.setText(String.valueOf(collectionCounts + 1));
        } else if (data.getMsg().equals("取消收藏成功")) {
            unFollow();
            String collectionCount = collectionCountTv.getText().toString().trim();
            int collectionCounts;
            if (TextUtils.isEmpty(collectionCount)) {
                collectionCounts = 0;
            } else {
                collectionCounts = Integer.parseInt(collectionCount);
            }
            // Clamped so the count never shows below zero, e.g. an empty or "0" label stays "0".
            collectionCountTv.setText(String.valueOf(Math.max(collectionCounts - 1, 0)));
        }
    }

    @Override
    public void followFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getUsersSuccess(UserInfoResponse data) {
        amount = data.getUserInfo().getAmount();
        if (type == 0) { // 购买
            if (Double.parseDouble(amount) - Double.parseDouble(buyPrice) > 0) {
                MyPurchaseDialog dialog = new MyPurchaseDialog(NicheDetailActivity.this);
                dialog.setTitle("您将支付" + StringUtils.formort(buyPrice) + "云币购买此商机");
                dialog.setListener(new MyPurchaseDialog.Listener() {
                    @Override
                    public void getDate() {
                        mPresenter.purchase(NicheDetailActivity.this, token.toString(), mId + "", buyPrice);
                    }
                });
                dialog.show();
            } else {
                MyPurchaseDialog dialog = new MyPurchaseDialog(NicheDetailActivity.this);
                dialog.setSureContent("立即充值");
                dialog.setListener(new MyPurchaseDialog.Listener() {
                    @Override
                    public void getDate() {
                        RechargeActivity.startActivity(NicheDetailActivity.this);
                    }
                });
                dialog.show();
            }
        } else if (type == 2) { // 联系
            if (Double.parseDouble(amount) - Double.parseDouble(buyPrice) > 0) {
                MyPurchaseDialog dialog = new MyPurchaseDialog(NicheDetailActivity.this);
                dialog.setTitle("您将支付" + StringUtils.formort(buyPrice) + "云币联系此商机");
                dialog.setListener(new MyPurchaseDialog.Listener() {
                    @Override
                    public void getDate() {
                        mPresenter.contact(NicheDetailActivity.this, token.toString(), mId + "", buyPrice);
                    }
                });
                dialog.show();
            } else {
                MyPurchaseDialog dialog = new MyPurchaseDialog(NicheDetailActivity.this);
                dialog.setSureContent("立即充值");
                dialog.setListener(new MyPurchaseDialog.Listener() {
                    @Override
                    public void getDate() {
                        RechargeActivity.startActivity(NicheDetailActivity.this);
                    }
                });
                dialog.show();
            }
        } else {  // 推广
            if (Double.parseDouble(amount) - Double.parseDouble(spreadPrice) > 0) {
                MyPurchaseDialog dialog = new MyPurchaseDialog(NicheDetailActivity.this);
                dialog.setTitle("您将支付" + StringUtils.formort(spreadPrice) + "云币进行推广");
                dialog.setListener(new MyPurchaseDialog.Listener() {
                    @Override
                    public void getDate() {
                        mPresenter.extension(NicheDetailActivity.this, token.toString(), carId + "", mId + "", spreadPrice);
                    }
                });
                dialog.show();
            } else {
                MyPurchaseDialog dialog = new MyPurchaseDialog(NicheDetailActivity.this);
                dialog.setSureContent("立即充值");
                dialog.setListener(new MyPurchaseDialog.Listener() {
                    @Override
                    public void getDate() {
                        RechargeActivity.startActivity(NicheDetailActivity.this);
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public void getUsersFail(String msg) {
    }

    /**
     * Opens the dialer prefilled with a fixed number; ACTION_DIAL only fills in the number and
     * never places the call itself.
     */
    private void callCustomer() {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + "12300000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void purchaseSuccess(BaseResponse data) {
        ToastUtil.showToast(data.getMsg());
        if (type== 0||type==1){
            EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(5));
            mPresenter.getNicheDetail(NicheDetailActivity.this, mId);
        }else{
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "12300000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void purchaseFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void contactSuccess(AXBContactResponse data) {
        if (data != null) {
            String phone = data.getRelationNum();
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ToastUtil.showToast("号码绑定错误！请稍后在联系。");
            }
        } else {
            ToastUtil.showToast("号码绑定错误！请稍后在联系。");
        }
    }

    @Override
    public void contactFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void extensionSuccess(BaseResponse data) {
        ToastUtil.showToast(data.getMsg());
    }

    @Override
    public void extensionFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void deleteNicheSuccess(BaseResponse data) {
        ToastUtil.showToast(data.getMsg());
        EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(5));
        finish();
    }

    @Override
    public void deleteNicheFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void insertCommentSuccess(BaseResponse data) {
        mPresenter.getCommentList(this, token.toString(), mFollowId);
        commentSendEt.setText("");
        commentSendLl.setVisibility(View.GONE);
        Toast.makeText(this, "评论成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void insertCommentFail(String msg) {
        Toast.makeText(this, "评论失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void thumbUpSuccess(BaseResponse data, int thumbUpType) {
        if (1 == thumbUpType) {
            String thumbUpCount = thumbUpCountTv.getText().toString().trim();
            int thumbUpCounts;
            if (TextUtils.isEmpty(thumbUpCount)) {
                thumbUpCounts = 0;
            } else {
                thumbUpCounts = Integer.parseInt(thumbUpCount);

            }
            if (customerThumbUpFlag == 0) {
                thumbUpIv.setImageResource(R.drawable.icon_thumb_up_yellow);
                customerThumbUpFlag = 1;
                thumbUpCountTv.setText(String.valueOf(thumbUpCounts + 1));
            } else {
                thumbUpIv.setImageResource(R.drawable.icon_thumb_up_gray);
                customerThumbUpFlag = 0;
                thumbUpCountTv.setText(String.valueOf(Math.max(thumbUpCounts - 1, 0)));
            }
        }
    }

    @Override
    public void thumbUpFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void commentListSuccess(List<NicheDetailDataEntity.CommentListBean> data) {
        mFollowUpProgressView.setCommentList(data, mFollowId);
        mFollowId = "";
    }

    @Override
    public void commentListFail(String msg) {

    }

    private void follow() {
        collectionIv.setImageResource(R.drawable.icon_collection_yellow);
    }

    private void unFollow() {
        collectionIv.setImageResource(R.drawable.icon_collection_gray);
    }

    @Override
    public void finish() {
        if (mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask!=null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
        killMediaPlayer();
        killOwnerMediaPlayer();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        killMediaPlayer();
        killOwnerMediaPlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        pauseOwner();
        pause();
        super.onPause();
    }

    //因为EditText会在失去焦点的情况下不会获取点击事件，所以需要判断焦点，同时判断点击位置，点击在EditText以外的区域就隐藏输入法
    //强制隐藏键盘
    @Override
    protected void hideInput() {

        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor yet, in which case there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInput();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * bounds; e.g. a field at top 1800 with height 120 spans 1800 to 1920, so a tap at y 1500
     * hides the keyboard, and a tap exactly on an edge counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
