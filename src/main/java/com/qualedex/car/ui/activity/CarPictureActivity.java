/*
 * Lists all photos of one car, whose id comes from the launching intent. It reuses
 * CarDetailPresenter and CarDetailContract.View, but only the car-detail callbacks act: success
 * hands the response's photo list to the adapter, and failure shows the message as a toast. The
 * user-info and promotion callbacks have empty bodies here. It shares its layout and title with
 * CarPicsActivity.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.CarDetailContract;
import com.qualedex.car.entity.response.CarDetailResponse;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.presenter.CarDetailPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.CarPicsAdapter;
import com.qualedex.car.ui.widget.MyAppBar;

import java.util.List;

public class CarPictureActivity extends BaseTitleActivity<CarDetailPresenter> implements CarDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private static final String INTENT_ID ="id";
    private CarPicsAdapter mCarPicsAdapter;
    private int mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_pics;
    }

    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, CarPictureActivity.class);
        intent.putExtra(INTENT_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_car_pics));
    }

    @Override
    public void initData() {
        // -1 is the default for a missing extra, so it marks a launch without an id. The screen
        // then shows a toast and closes before creating the adapter or sending a request.
        mId = getIntent().getIntExtra(INTENT_ID, -1);
        if (mId == -1) {
            ToastUtil.showToast(getString(R.string.error_data));
            finish();
            return;
        }
        mCarPicsAdapter = new CarPicsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCarPicsAdapter);
        // The request is sent after the adapter is attached, so getCarDetailSuccess hands the
        // photos to an adapter that already exists.
        mPresenter.getCarDetail(this,mId);
    }

    @Override
    public void setPresenter() {
        mPresenter = new CarDetailPresenter();
    }

    /**
     * refresh sends no request; the only load happens in initData.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void getCarDetailSuccess(CarDetailResponse carDetailResponse) {
        List<CarDetailResponse.PhotosListBean> carPictures = carDetailResponse.getPhotosList();
        mCarPicsAdapter.setData(carPictures);
    }

    @Override
    public void getCarDetailFail(String str) {
        ToastUtil.showToast(str);
    }

    @Override
    public void getUsersSuccess(UserInfoResponse userInfoResponse) {

    }

    @Override
    public void getUsersFail(String str) {

    }

    @Override
    public void extensionSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void extensionFail(String str) {

    }
}
