/*
 * Runs the form for adding a car: a plate number, brand, series, model and colour pickers, date
 * fields, mileage, price, a remark, interior and exterior photo slots, a grid of configuration
 * parameters and a grid of inspection results. initData wires the views, loads the brand and
 * series tree from the cars.json asset, and builds the photo slots and both config grids. The
 * series picker is filled from whichever brand was last confirmed, and confirming a new brand
 * clears the series. A photo upload request stores its slot in a field, and uploadPicSuccess later
 * writes the returned url into that slot. The confirm button gathers the trimmed inputs, the
 * non-empty picker values, every photo slot and the filled grid cells into one flat map for
 * AddCarPresenter.addCar.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.AddCarContract;
import com.qualedex.car.entity.other.AddCarPicBean;
import com.qualedex.car.entity.other.BrandBean;
import com.qualedex.car.entity.other.CarTypeBean;
import com.qualedex.car.entity.other.ConfigChildEntity;
import com.qualedex.car.entity.other.ConfigGroupEntity;
import com.qualedex.car.entity.other.NormalPickerEntity;
import com.qualedex.car.entity.response.MatchingResponse;
import com.qualedex.car.entity.response.UploadPicResponse;
import com.qualedex.car.entity.response.UploadPicsResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.AddCarPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.AddCarBodyPicAdapter;
import com.qualedex.car.ui.widget.AddCarBodyPicView;
import com.qualedex.car.ui.widget.AddCarMessageConfigView;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.dialog.NormalPickerDialog;
import com.qualedex.car.util.CommonUtils;
import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Works as the AddCarContract view for AddCarPresenter and as its own touch listener for the
 * remark box. The picture-choosing behaviour and the shared click dispatch come from
 * ChoosePictureActivity.
 */
public class AddCarActivity extends ChoosePictureActivity<AddCarPresenter> implements View.OnTouchListener, AddCarContract.View {
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.etLicensePlate)
    EditText etLicensePlate;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvSeries)
    TextView tvSeries;
    @BindView(R.id.etTransfersNum)
    EditText etTransfersNum;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.etMile)
    EditText etMile;
    @BindView(R.id.etPreSalePrice)
    EditText etPreSalePrice;
    @BindView(R.id.insidePicView)
    AddCarBodyPicView insidePicView;
    @BindView(R.id.outSidePicView)
    AddCarBodyPicView outSidePicView;
    @BindView(R.id.etUploadDate)
    TextView etUploadDate;
    @BindView(R.id.etVehicleInspectionDate)
    TextView etVehicleInspectionDate;
    @BindView(R.id.etCompulsoryInsurance)
    TextView etCompulsoryInsurance;
    @BindView(R.id.etBusinessInsurance)
    TextView etBusinessInsurance;
    @BindView(R.id.etLicensingDate)
    TextView etLicensingDate;
    @BindView(R.id.etRemark)
    EditText mEtRemark;

    @BindView(R.id.configParamView)
    AddCarMessageConfigView configParamView;

    @BindView(R.id.checkReportView)
    AddCarMessageConfigView checkReportView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * The photo slot most recently passed to uploadSingle. uploadPicSuccess writes the server url
     * into this bean, so it stays null until an upload callback from one of the picture views has
     * run.
     */
    private AddCarPicBean addCarPicBean;
    /**
     * Built in initPicData and handed to the picture views. confirmUpload reads each slot's url
     * and name from these same lists when it builds the photo entries.
     */
    private List<AddCarPicBean> insideAddCarPicList;
    private List<AddCarPicBean> outSideAddCarPicList;
    /**
     * Plain text snapshots of the form fields. getEditText refreshes them right before
     * confirmUpload reads them, so at any other time they may be stale.
     */
    private String licensePlate;
    private String licensingDate;
    private String mileage;
    private String transfersNum;
    private String uploadDate;
    private String vehicleInspectionDate;
    private String compulsoryInsurance;
    private String businessInsurance;
    private String remark;
    /**
     * Parsed from cars.json. Each brand's info list holds the series offered for that brand.
     */
    private List<BrandBean> brandBeans;
    /**
     * Series list of the brand matched on the last opening of the series picker. It is reassigned
     * only when a brand name matches.
     */
    private List<CarTypeBean> carTypeBeans;
    /**
     * Picker state objects: mChooseList holds the options, and mConfirmItem is read in each
     * picker's confirm callback as the chosen text.
     */
    private NormalPickerEntity brandNormalPickerEntity;
    private NormalPickerEntity seriesNormalPickerEntity;
    private NormalPickerEntity carShapeNormalPickerEntity;
    private NormalPickerEntity carColorNormalPickerEntity;
    /**
     * Values confirmed in the pickers. Confirming a brand resets series to empty, so a series from
     * another brand is never sent.
     */
    private String model;
    private String brand;
    private String series;
    private String carColor;
    private String preSalePrice;

    /**
     * Launches this screen with a plain intent and no extras.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AddCarActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_add_car));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    /**
     * Wires every listener and builds all picker and grid data. brandBeans must be loaded before
     * the brand option loop below, because that loop reads its size.
     */
    @Override
    public void initData() {
        // Each of the five date fields opens the same date dialog, and the chosen date is written
        // back into the field that was tapped.
        etUploadDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(etUploadDate);
            }
        });
        etBusinessInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(etBusinessInsurance);
            }
        });
        etCompulsoryInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(etCompulsoryInsurance);
            }
        });
        etVehicleInspectionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(etVehicleInspectionDate);
            }
        });
        etLicensingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(etLicensingDate);
            }
        });
        // Reads the bundled brand and series JSON once. The series picker later searches this list
        // by brand name.
        brandBeans = getData();
        initPicData();
        initConfigParamData();
        initCheckReportData();
        // Lets the multi-line remark box scroll inside the page (see onTouch).
        mEtRemark.setOnTouchListener(this);
        // These views share the base class click listener, and onViewClick below switches on these
        // same ids.
        tvConfirm.setOnClickListener(mClickListener);
        tvBrand.setOnClickListener(mClickListener);
        tvSeries.setOnClickListener(mClickListener);
        tvModel.setOnClickListener(mClickListener);
        tvCarColor.setOnClickListener(mClickListener);

        // Each picker gets its dialog title here. The brand and series option lists are filled
        // from the JSON, while colour and model use fixed lists.
        brandNormalPickerEntity = new NormalPickerEntity("选择品牌");
        seriesNormalPickerEntity = new NormalPickerEntity("选择车系");
        carShapeNormalPickerEntity = new NormalPickerEntity("选择车型");
        carColorNormalPickerEntity = new NormalPickerEntity("选择颜色");

        carColorNormalPickerEntity.mChooseList = new ArrayList<>(Arrays.asList("白", "灰", "黑", "蓝", "银", "红",
                "金", "棕", "绿", "黄", "紫", "橙", "粉"));
        carShapeNormalPickerEntity.mChooseList = new ArrayList<>(Arrays.asList("全部", "轿车", "SUV", "MPV", "敞篷",
                "旅行", "皮卡", "跑车"));


        // Brand names are added in the same order as brandBeans, so the series branch can match
        // the confirmed name back to its BrandBean.
        brandNormalPickerEntity.mChooseList = new ArrayList<>();
        for (int i = 0; i < brandBeans.size(); i++) {
            brandNormalPickerEntity.mChooseList.add(brandBeans.get(i).name);
        }

        // Starts empty. It is refilled from the matched brand each time the series picker opens.
        seriesNormalPickerEntity.mChooseList = new ArrayList<>();

        // Both picture views send upload requests to uploadSingle, which only records the slot for
        // the later success callback.
        insidePicView.setListener(new AddCarBodyPicAdapter.Listener() {
            @Override
            public void upload(AddCarPicBean addCarPicBean, int position) {
                uploadSingle(addCarPicBean, position);
            }

            @Override
            public void choosePic(AddCarPicBean addCarPicBean, int position) {

            }
        });
        outSidePicView.setListener(new AddCarBodyPicAdapter.Listener() {
            @Override
            public void upload(AddCarPicBean addCarPicBean, int position) {
                uploadSingle(addCarPicBean, position);
            }

            @Override
            public void choosePic(AddCarPicBean addCarPicBean, int position) {

            }
        });

    }

    /**
     * Opens a date dialog set to today. On confirm it writes an unpadded year-month-day string
     * into dateView. For example, month index 2 with day 5 is written as "...-3-5".
     */
    private void showDateDialog(final TextView dateView) {
        final Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH);  //获取到的月份是从0开始计数
        final int day = cal.get(Calendar.DAY_OF_MONTH);
        // 创建一个日期选择的Dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yearSelect, int monthOfYear, int dayOfMonth) {
                // 设置文本框内容为选择好的日期，其中month比实际少1
                dateView.setText(yearSelect + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, year, month, day);
        datePickerDialog.show();


    }

    //初始化配置参数数据
    private void initConfigParamData() {
        // Builds the seven configuration-parameter groups. Each child pairs a label with the key
        // at the same index in the matching key array, and confirmUpload later sends that key as
        // the parameter name.
        List<ConfigGroupEntity> key = new ArrayList<>();

        // Each label array must line up index for index with its key array. If a key array is
        // shorter than its labels, the loop throws; extra keys are ignored. Some keys are the
        // label text itself.
        String[] basic = {"品牌", "厂商", "车系", "车型", "新车价格", "车身结构",
                "最高车速", "百公里加速时间", "综合油耗", "整车整备质量",
                "长_宽_高", "轴距", "轮距前", "轮距后", "最小离地间隙", "座位数", "车门数",
                "油箱容积", "行李厢容积", "前轮胎规格",
                "后轮胎规格", "备胎规格"};
        String[] basicKey = {"brands", "vendors", "carSeries", "车型", "newCarPrice", "车身结构",
                "maximumSpeed", "accelerationTime", "fuelConsumption", "overallVehicleTrimQuality",
                "lengthWidthHigh", "wheelbase", "beforeTheTrack", "afterTheTrack", "minimumGroundClearance",
                "severalSeats", "severalDoors", "fuelTankVolume", "luggageCompartmentVolume", "frontTireSpecifications",
                "rearTireSpecifications", "备胎规格"};
        String[] engine = {"发动机型号", "排量", "进气形式", "气缸排列形式", "气缸数个", "每缸气门数",
                "配气机构", "气缸压缩比", "缸径",
                "冲程", "最大马力",
                "最大功率", "最大功率转速", "最大扭矩", "最大扭矩转速", "发动机特有技术",
                "燃料种类", "燃油标号", "燃油供给方式", "缸体材料", "缸盖材料", "排放标准", "挡位数", "变速器形式"};
        String[] engineKey = {"engineModel", "displacement", "airIntakeForm", "cylinderArrangement", "numberOfCylinders",
                "numberOfValvesPerCylinder", "airSupply", "cylinderCompressionRatio", "cylinderBore",
                "stroke", "maximumHorsepower",
                "maximumPower", "maximumPowerSpeed", "maximumTorque", "maximumTorqueSpeed", "engineSpecificTechnology",
                "fuelType", "fuelMarking", "fuelSupplyMethod",
                "cylinderMaterial", "cylinderHeadMaterial",
                "emissionStandards", "numberOfGears", "transmissionForm"};
        String[] bottomAndBraking = {"驱动方式", "前悬架", "后悬架", "可变悬架", "空气悬架", "转向助力类型",
                "车体结构", "可变转向比", "前桥限滑差速器",
                "中央差速器锁止功能", "后桥限滑差速器", "差速锁", "前制动器", "后制动器", "驻车制动类型", "自动驻车",
                "刹车防抱死系统ABS", "制动力分配EBD_CBC", "刹车辅助EBA_BAS_BA", "牵引力控制ASR_TCS_TRC", "车身稳定控制ESP_DSC_VSC",
                "上坡辅助", "陡坡缓降"};
        String[] bottomAndBrakingKey = {"drivingMethod", "frontSuspension", "rearSuspension", "variableSuspension",
                "airSuspension", "steeringAssistanceType", "bodyStructure", "variableSteeringRatio",
                "frontAxleLimitedSlipDifferential",
                "centralDifferentialLockFunction",
                "rearAxleLimitedSlipDifferential", "differentialLock",
                "frontBrake", "rearBrake", "parkingBrakeType", "自动驻车", "antiLockBrakingSystemAbs",
                "brakingForceDistribution", "brakeAssist", "tractionControl", "bodyStabilityControl",
                "上坡辅助", "steepSlopeDescends"};
        String[] safetyAndMultimedia = {"驾驶座安全气囊", "副驾驶安全气囊", "前排侧气囊", "后排侧气囊",
                "前排头部气囊气帘", "后排头部气囊气帘", "驾驶员膝部气囊",
                "智能胎压监视系统", "零压续行", "安全带未系警告提示", "ISO_FIX儿童座椅接口",
                "电子防盗系统", "车内中控锁", "遥控钥匙",
                "无钥匙启动系统", "无钥匙身份识别", "GPS导航系统",
                "定位互动服务", "液晶中控大屏", "蓝牙_车载电话系统",
                "车载TV系统", "后排液晶屏", "电源220V_230V",
                "外接音源接口", "支持CD_MP3_WMA", "多媒体系统",
                "扬声器数量"};
        String[] safetyAndMultimediaKey = {"driverAirbag", "firstOfficerAirbagStatus", "frontSideAirbagStatus",
                "rearSideAirbagStatus", "frontAirbagAirCurtainStatus",
                "rearHeadAirbagCurtainStatus", "driverKneeAirbagStatus",
                "intelligentTirePressureMonitoringSystemStatus", "zeroPressureContinuousLineStatus",
                "seatBeltIsNotWarningStatus", "isoFixChildSeatInterfaceStatus",
                "electronicAntiTheftSystemStatus",
                "carCentralLockingStatus", "remoteKeyStatus",
                "keylessStartSystemStatus", "keylessIdentificationStatus", "gpsNavigationSystemStatus",
                "targetingInteractiveServicesStatus", "lcdControlLargeScreenStatus", "bluetoothCarPhoneSystemStatus",
                "carTvSystemStatus", "rearLcdScreenStatus", "powerSupplyStatus",
                "externalAudioInterfaceStatus", "supportCdStatus", "multimediaSystemStatus", "numberOfSpeakersStatus"};
        String[] advancedConfiguration = {"车内氛围灯", "车载冰箱", "整体主动转向", "主动车身控制", "疲劳提醒系统", "自动泊车",
                "发动机启停技术", "并线辅助", "车道偏离预警系统", "主动刹车_主动安全系统", "夜视系统", "中控液晶屏分屏显示",
                "自适应巡航", "全景摄像头", "HUD超视距抬头显示", "定速巡航CCS", "前驻车雷达",
                "后倒车雷达", "倒车影像", "行车电脑显示屏", "电动吸合门", "电动后备厢", "感应后备厢"};
        String[] advancedConfigurationKey = {"interiorAtmosphereLight", "carRefrigerator", "overallActiveSteering",
                "activeBodyControl", "fatigueReminderSystem", "automaticParking",
                "engineStartStopTech", "concurrentAndAuxiliary", "laneDepartureWarningSystem", "activeBrakeSafetySystem",
                "nightVisionSystem", "centralControlLcdScreenDisplay",
                "adaptiveCruise", "panoramicCamera", "hudOverViewHeaderDisplay", "cruiseControlCcs", "frontParkingRadar",
                "rearParkingSensor", "reverseImage", "drivingComputerDisplay",
                "electricSuctionDoor", "electricTrunk", "inductiveTrunk"};
        String[] furnishings = {"真皮方向盘", "方向盘调节", "电动调节方向盘", "多功能方向盘", "换挡拨片", "方向盘加热",
                "空调控制方式", "后排独立空调", "后排出风口", "温度分区控制", "车内空气调节_花粉过滤", "座椅", "座椅材质",
                "运动风格座椅", "座椅高低调节", "腰部支撑调节", "肩部支撑调节", "主驾驶座电动调节", "副驾驶座电动调节",
                "第二排靠背角度调节", "第二排座椅移动", "后排座椅电动调节", "座椅记忆功能", "前排座椅加热", "后排座椅加热", "前排座椅通风",
                "后排座椅通风", "前排座椅按摩", "后排座椅按摩", "第三排座椅", "后排座椅放倒方式", "前排中央扶手", "后排中央扶手", "后排杯架"};
        String[] furnishingsKey = {"leatherSteeringWheel", "steeringWheelAdjustmentStatus", "electricSteeringWheelStatus",
                "multifunctionSteeringWheelStatus",
                "shiftPaddleStatus", "steeringWheelHeatingStatus", "airConditioningControlMethodStatus",
                "rearIndependentAirConditioningStatus", "afterTheAirOutletStatus", "temperaturePartitionControlStatus",
                "airConditioningInTheCarPollenFilterStatus",
                "seatsStatus", "seatMaterialStatus",
                "sportsSeatStatus", "seatHeightAdjustmentStatus", "waistSupportAdjustmentStatus", "shoulderSupportAdjustmentStatus",
                "mainDriverSeatElectricAdjustmentStatus", "frontPassengerSeatElectricAdjustmentStatus",
                "secondRowBackrestAngleAdjustmentStatus", "theSecondRowOfSeatsMovesStatus", "rearSeatElectricAdjustmentStatus",
                "seatMemoryFunctionStatus", "frontSeatHeatingStatus",
                "rearSeatHeatingStatus", "frontSeatVentilationStatus", "rearSeatVentilationStatus", "frontSeatMassageStatus",
                "rearSeatMassageStatus", "thirdRowSeatStatus", "rearSeatsDownWayStatus",
                "frontCenterArmrestStatus", "rearCenterArmrestStatus", "rearCupHolderStatus"};
        String[] appearanceAndOutsideEquipment = {"远光灯", "近光灯", "日间行车灯", "自动头灯", "转向头灯辅助灯", "前雾灯",
                "大灯高度调节", "大灯清洗装置", "电动天窗", "全景天窗", "前电动车窗", "后电动车窗",
                "车窗防夹手", "防紫外线", "隔热玻璃", "后视镜自动防眩目", "后视镜记忆",
                "外后视镜电动调节", "外后视镜电动折叠", "外后视镜加热", "后风挡遮阳帘", "后排侧遮阳帘",
                "后排隐私玻璃", "遮阳板化妆镜", "感应雨刷", "后窗雨刮",
                "运动外观套件", "铝合金轮毂", "车顶行李架"};
        String[] appearanceAndOutsideEquipmentKey = {"highBeam", "lowBeamLights", "daytimeRunningLights",
                "automaticHeadlights", "steeringHeadlightAuxiliaryLight",
                "frontFogLights", "headlightHeightAdjustment", "headlampCleaningDevice", "electricSunroof", "panoramicSkylight",
                "frontPowerWindow", "rearElectricWindow", "windowFingerProtection",
                "antiUv", "thermalInsulationGlass", "rearviewMirrorAutomaticAntiGlare", "rearviewMirrorMemory", "exteriorMirrorElectricAdjustment",
                "externalRearviewMirrorElectricFolding", "exteriorMirrorHeating",
                "afterTheWindshieldShade", "rearSideSunshade", "rearPrivacyGlass",
                "visorMirror", "inductiveWiper", "rearWindowWiper",
                "sportsAppearanceKit", "aluminumAlloyWheel", "roofRack"};
        String basicTitle = "基本参数";
        String engineTitle = "发动机参数";
        String bottomAndBrakingTitle = "底盘及制动";
        String safetyAndMultimediaTitle = "安全配置及多媒体";
        String advancedConfigurationTitle = "高科技配置";
        String furnishingsTitle = "内饰装备";
        String appearanceAndOutsideEquipmentTitle = "外饰装备";
        // titleList, configChildLabels and configChildKeys are parallel arrays: index i gives one
        // group's title, labels and keys.
        String[] titleList = {basicTitle, engineTitle, bottomAndBrakingTitle, safetyAndMultimediaTitle, advancedConfigurationTitle, furnishingsTitle, appearanceAndOutsideEquipmentTitle};
        String[][] configChildLabels = {basic, engine, bottomAndBraking, safetyAndMultimedia, advancedConfiguration, furnishings, appearanceAndOutsideEquipment};
        String[][] configChildKeys = {basicKey, engineKey, bottomAndBrakingKey, safetyAndMultimediaKey, advancedConfigurationKey, furnishingsKey, appearanceAndOutsideEquipmentKey};

        // The group count 7 is fixed here. Adding a group means adding to all three arrays and
        // raising this bound.
        for (int i = 0; i < 7; i++) {
            List<ConfigChildEntity> list = new ArrayList<>();
            for (int j = 0; j < configChildLabels[i].length; j++) {
                // Every child in this grid is created with type code 2 and its English (or label)
                // key.
                list.add(new ConfigChildEntity(configChildLabels[i][j], 2, configChildKeys[i][j]));
            }
            key.add(new ConfigGroupEntity(list, titleList[i]));
        }
        // The grid shows these groups. confirmUpload reads them back through getData after the
        // user fills in values.
        configParamView.setData(key);


    }

    /**
     * Builds the thirteen inspection-report groups. Each item's label is also used as its key, so
     * confirmUpload sends the label text itself as the parameter name.
     */
    private void initCheckReportData() {
        List<ConfigGroupEntity> key = new ArrayList<>();

        String[] severeAccidentInspection = {"左前减震器座", "右前减震器座",
                "左前纵梁", "右前纵梁", "防火墙", "右A柱", "右B柱子", "右侧顶边梁", "右C柱", "右D柱", "右后翼子板内衬", "左后翼子板内衬",
                "后备箱底板", "右后纵梁", "左后纵梁", "左D柱", "左C柱", "左侧顶边梁", "左B柱子", "左A柱"};
        String[] flooding = {"机舱保险盒", "防火墙隔音棉", "发动机主线束", "座椅滑轨及固定螺丝", "车内线束", "安全带底座", "全车座椅坐垫", "全车地毯递地胶", "烟灰缸底座", "转向柱"};
        String[] minorImpact = {"前防撞梁", "水箱框架", "左前大灯框架", "右前大灯框架", "左前翼子板内衬", "右前翼子板内衬", "右侧底大边", "右侧驾驶舱底板", "右侧尾灯框架",
                "左侧尾灯框架", "后围板", "后防撞梁", "左侧底大边", "左侧驾驶舱底板"};
        String[] wearParts = {"左前减震器", "气门室盖垫", "发动机油底壳", "防冻液液面", "机油液面", "电瓶（极柱）", "制动油壶", "助力油壶",
                "转向助力泵", "水箱水管", "水箱", "冷凝器", "发动机外围皮带", "发动机缸垫", "变速箱油底壳", "右前减震器", "右后减震器", "左后减震器"};
        String[] securitySystem = {"驾驶座安全气囊", "副驾驶安全气囊", "前排侧气囊", "后排侧气囊", "前排头部气囊",
                "后排头部气囊", "胎压检测", "中控锁", "儿童座椅接口", "无钥匙启动", "无钥匙进入系统", "遥控钥匙",
                "防抱死系统（ABS）", "车身稳定控制（ESP）", "电子驻车制动"};
        String[] faceAndFacePackageSet = {"左前轮毂", "左前轮胎", "前挡风玻璃", "右前轮毂", "右后轮胎", "后挡风玻璃", "左后轮毂",
                "左后轮胎", "全景天窗", "感应雨刷", "后雨刷", "前电动车窗",
                "后电动车窗", "后视镜电动调节", "后视镜电动折叠", "后视镜加热", "电动吸合门", "后排侧遮阳帘", "感应后备箱", "电动天窗"};
        String[] comfort = {"皮质座椅", "前排座椅加热", "座椅通风", "驾驶座座椅电动调节", "a多功能方向盘", "定速巡航",
                "GPS导航", "倒车雷达", "倒车影像系统", "手动空调", "自动空调", "HUD抬头显示", "后排座椅加热", "空调"};
        String[] lightingSystem = {"近光灯", "远光灯", "前转向灯", "前雾灯", "后转向灯", "刹车灯",
                "倒车灯", "后雾灯", "室内顶灯", "疝气大灯", "LED大灯", "自动头灯", "大灯高度可调", "大灯清洗"};
        String[] advancedConfiguration = {"车道偏离预警系统", "自动泊车", "盲点辅助系统", "全景摄像头", "发动机自动启停"};
        String[] standardToolkit = {"千斤顶", "灭火器", "三角警示标", "维修工具包", "备胎"};
        String[] dashboardAndIndicator = {"调表车", "制动系统指示灯", "安全气囊故障灯", "车身稳定系统故障灯", "变速箱故障灯"};
        String[] engine = {"发动机总成", "启动", "怠速", "发动机抖动", "尾气"};
        String[] transmissionAndSteering = {"变速箱总成", "变速箱挂挡", "转向"};

        String severeAccidentInspectionTitle = "重大事故检测";
        String floodingTitle = "泡水火烧检测";
        String minorImpactTitle = "轻微碰撞检测";
        String wearPartsTitle = "易损耗部件";
        String securitySystemTitle = "安全系统";
        String faceAndFacePackageSetTitle = "外部配置";
        String comfortTitle = "内部配置";
        String lightingSystemTitle = "灯光系统";
        String advancedConfigurationTitle = "高科技配置";
        String standardToolkitTitle = "随车工具";
        String dashboardAndIndicatorTitle = "仪表台指示灯";
        String engineTitle = "发动机状态";
        String transmissionAndSteeringTitle = "变速箱及转向";

        // Titles are listed in the same order as the label arrays below. Index i of each array
        // belongs to the same group.
        String[] titleList = {severeAccidentInspectionTitle, floodingTitle, minorImpactTitle, wearPartsTitle, securitySystemTitle, faceAndFacePackageSetTitle, comfortTitle,
                lightingSystemTitle, advancedConfigurationTitle, standardToolkitTitle, dashboardAndIndicatorTitle, engineTitle, transmissionAndSteeringTitle};
        String[][] configChildLabels = {severeAccidentInspection, flooding, minorImpact, wearParts, securitySystem, faceAndFacePackageSet, comfort,
                lightingSystem, advancedConfiguration, standardToolkit, dashboardAndIndicator, engine, transmissionAndSteering};


        // The group count 13 is fixed and must match the length of both arrays.
        for (int i = 0; i < 13; i++) {
            List<ConfigChildEntity> list = new ArrayList<>();
            for (int j = 0; j < configChildLabels[i].length; j++) {
                // Label and key are the same string here, and every report child gets type code 3.
                list.add(new ConfigChildEntity(configChildLabels[i][j], 3, configChildLabels[i][j]));
            }
            key.add(new ConfigGroupEntity(list, titleList[i]));
        }
        checkReportView.setData(key);

    }

    private void initPicData() {
        // type 1: exterior photos, type 2: interior photos
        outSideAddCarPicList = new ArrayList<>();
        // Ten exterior slots are listed first, then four interior ones. This order sets the
        // photosList indices in confirmUpload: exterior 0 to 9, interior 10 to 13.
        outSideAddCarPicList.add(new AddCarPicBean("右前", 1));
        outSideAddCarPicList.add(new AddCarPicBean("前", 1));
        outSideAddCarPicList.add(new AddCarPicBean("左前", 1));
        outSideAddCarPicList.add(new AddCarPicBean("左", 1));
        outSideAddCarPicList.add(new AddCarPicBean("左后", 1));
        outSideAddCarPicList.add(new AddCarPicBean("后", 1));
        outSideAddCarPicList.add(new AddCarPicBean("右后", 1));
        outSideAddCarPicList.add(new AddCarPicBean("右", 1));
        outSideAddCarPicList.add(new AddCarPicBean("轮胎", 1));
        outSideAddCarPicList.add(new AddCarPicBean("大灯", 1));
        insideAddCarPicList = new ArrayList<>();
        insideAddCarPicList.add(new AddCarPicBean("中控全景", 2));
        insideAddCarPicList.add(new AddCarPicBean("后排全景", 2));
        insideAddCarPicList.add(new AddCarPicBean("驾驶全景", 2));
        insideAddCarPicList.add(new AddCarPicBean("车内顶部", 2));
        // The views get the same list objects that confirmUpload iterates later.
        insidePicView.setData(insideAddCarPicList);
        outSidePicView.setData(outSideAddCarPicList);

    }

    /**
     * Remembers which slot the upload is for, so uploadPicSuccess can store the returned url in
     * the right bean.
     */
    private void uploadSingle(AddCarPicBean addCarPicBean, int position) {
        this.addCarPicBean = addCarPicBean;
    }

    @Override
    public void setPresenter() {
        // Called by the base class to supply the presenter that mPresenter refers to.
        mPresenter = new AddCarPresenter();
    }

    @Override
    protected void onViewClick(View view) {
        // The base class handles its own clicks first; then the ids owned by this screen are
        // dispatched below.
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tvConfirm:
                confirmUpload();
                break;
            // The model picker stores the chosen display text, and confirmUpload later sends that
            // text as carTypeId.
            case R.id.tvModel:   //车型
                NormalPickerDialog.createDialog(carShapeNormalPickerEntity).setOnConfirmListener(new NormalPickerDialog.ConfirmLister() {
                    @Override
                    public void OnConfirmClick() {
                        tvModel.setText(carShapeNormalPickerEntity.mConfirmItem);
                        model = carShapeNormalPickerEntity.mConfirmItem;
                    }
                }).showDialog(getSupportFragmentManager(), "model");
                break;
            // A new brand invalidates any earlier series, so the series value is cleared and its
            // label is reset to the prompt text.
            case R.id.tvBrand:  //品牌
                NormalPickerDialog.createDialog(brandNormalPickerEntity).setOnConfirmListener(new NormalPickerDialog.ConfirmLister() {
                    @Override
                    public void OnConfirmClick() {
                        tvBrand.setText(brandNormalPickerEntity.mConfirmItem);
                        brand = brandNormalPickerEntity.mConfirmItem;
                        series = "";
                        tvSeries.setText("选择车系");
                    }
                }).showDialog(getSupportFragmentManager(), "brand");
                break;
            // The series picker needs a confirmed brand. It finds that brand by name, lists its
            // series by t_name, and preselects the first one.
            case R.id.tvSeries:   //车系
                if (TextUtils.isEmpty(brandNormalPickerEntity.mConfirmItem)) {
                    ToastUtil.showToast("请先选择品牌");
                    return;
                }
                // This is a linear scan by name. The first BrandBean whose name equals the
                // confirmed brand supplies carTypeBeans.
                for (int i = 0; i < brandBeans.size(); i++) {
                    if (brandNormalPickerEntity.mConfirmItem.equals(brandBeans.get(i).name)) {
                        carTypeBeans = brandBeans.get(i).info;
                        break;
                    }
                }
                // Stops with a toast when the matched brand has no series, rather than opening an
                // empty picker.
                if (carTypeBeans == null || carTypeBeans.isEmpty()) {
                    ToastUtil.showToast("数据错误");
                    return;
                }
                // Cleared first so the options from a previously chosen brand do not remain in the
                // list.
                seriesNormalPickerEntity.mChooseList.clear();
                for (int i = 0; i < carTypeBeans.size(); i++) {
                    seriesNormalPickerEntity.mChooseList.add(carTypeBeans.get(i).t_name);
                }
                // Preselecting index 0 gives the dialog a starting highlighted item, e.g. the
                // first series of the chosen brand.
                if (seriesNormalPickerEntity.mChooseList != null && !seriesNormalPickerEntity.mChooseList.isEmpty()) {
                    seriesNormalPickerEntity.mSelectItem = seriesNormalPickerEntity.mChooseList.get(0);
                }
                NormalPickerDialog.createDialog(seriesNormalPickerEntity).setOnConfirmListener(new NormalPickerDialog.ConfirmLister() {
                    @Override
                    public void OnConfirmClick() {
                        tvSeries.setText(seriesNormalPickerEntity.mConfirmItem);
                        series = seriesNormalPickerEntity.mConfirmItem;
                    }
                }).showDialog(getSupportFragmentManager(), "series");
                break;
            // The colour picker chooses from the fixed list. The chosen text is sent as colorId.
            case R.id.tvCarColor:  // 颜色
                NormalPickerDialog.createDialog(carColorNormalPickerEntity).setOnConfirmListener(new NormalPickerDialog.ConfirmLister() {
                    @Override
                    public void OnConfirmClick() {
                        tvCarColor.setText(carColorNormalPickerEntity.mConfirmItem);
                        carColor = carColorNormalPickerEntity.mConfirmItem;
                    }
                }).showDialog(getSupportFragmentManager(), "color");
                break;
        }

    }

    /**
     * When the remark box can scroll vertically, its parent is asked not to intercept touches
     * while the finger is down, so the box scrolls instead of the page. This is released on
     * ACTION_UP. It returns false so the EditText still handles the event normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.etRemark) {
            if (CommonUtils.canVerticalScroll(mEtRemark)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
        }
        return false;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void addCarSuccess(BaseResponse response) {

    }

    @Override
    public void addCarFail(String error) {

    }

    @Override
    public void editCarSuccess(BaseResponse response) {

    }

    @Override
    public void editCarFail(String error) {

    }

    /**
     * Stores the uploaded url in the slot recorded by uploadSingle, then refreshes only the view
     * that owns it: type 2 is interior and type 1 is exterior. Any other type gets no refresh.
     */
    @Override
    public void uploadPicSuccess(UploadPicResponse response) {
        addCarPicBean.url = response.url;
        //刷新
        switch (addCarPicBean.type) {
            case 2:
                insidePicView.notifyUi();
                break;
            case 1:
                outSidePicView.notifyUi();
                break;

        }

    }

    @Override
    public void uploadPicFail(String error) {

    }

    @Override
    public void uploadPicsSuccess(UploadPicsResponse response) {

    }

    @Override
    public void uploadPicsFail(String error) {

    }

    /**
     * Builds the add-car request as a flat map. Text and picker fields are added only when
     * non-empty, every photo slot is always added, and grid cells are added only when filled.
     */
    private void confirmUpload() {
        // The cached field values must be refreshed before the emptiness checks below read them.
        getEditText();
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(licensePlate)) {
            params.put("licensePlate", licensePlate);
        }
        // The picker values are sent as their display text: the model under carTypeId and the
        // colour under colorId.
        if (!TextUtils.isEmpty(model)) {
            params.put("carTypeId", model);
        }
        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!TextUtils.isEmpty(series)) {
            params.put("vehicleName", series);
        }
        if (!TextUtils.isEmpty(preSalePrice)) {
            params.put("price", preSalePrice);
        }
        if (!TextUtils.isEmpty(mileage)) {
            params.put("mileage", mileage);
        }
        if (!TextUtils.isEmpty(carColor)) {
            params.put("colorId", carColor);
        }
        if (!TextUtils.isEmpty(transfersNum)) {
            params.put("transferCount", transfersNum);
        }
        if (!TextUtils.isEmpty(uploadDate)) {
            params.put("purchaseDate", uploadDate);
        }
        if (!TextUtils.isEmpty(vehicleInspectionDate)) {
            params.put("yearCarefulPeriod", vehicleInspectionDate);
        }
        if (!TextUtils.isEmpty(compulsoryInsurance)) {
            params.put("jqx", compulsoryInsurance);
        }
        if (!TextUtils.isEmpty(businessInsurance)) {
            params.put("insuranceExpire", businessInsurance);
        }
        if (!TextUtils.isEmpty(licensingDate)) {
            params.put("regDate", licensingDate);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // pos keeps counting across both loops, so the interior entries continue after the
        // exterior ones. With 10 and 4 slots, the keys run from photosList[0] to photosList[13].
        int pos = 0;
        for (int i = 0; i < outSideAddCarPicList.size(); i++, pos++) {
            // Each slot is added whether or not it has been uploaded. A slot with no upload
            // carries its current url, which may be null.
            params.put("photosList[" + pos + "].photo", outSideAddCarPicList.get(i).url);
            params.put("photosList[" + pos + "].name", outSideAddCarPicList.get(i).name);
        }
        for (int i = 0; i < insideAddCarPicList.size(); i++, pos++) {
            params.put("photosList[" + pos + "].photo", insideAddCarPicList.get(i).url);
            params.put("photosList[" + pos + "].name", insideAddCarPicList.get(i).name);
        }
        // Only cells with a non-empty value are sent, under the key given in initConfigParamData.
        List<ConfigGroupEntity> list = configParamView.getData();
        for (ConfigGroupEntity configGroupEntity : list) {
            List<ConfigChildEntity> childEntities = configGroupEntity.getChildList();
            for (ConfigChildEntity childEntity : childEntities) {
                if (!TextUtils.isEmpty(childEntity.value) && !TextUtils.isEmpty(childEntity.value)) {
                    params.put(childEntity.key, childEntity.value);
                }
            }
        }
        // The report cells are added after the config cells. A HashMap put with a key already
        // present overwrites the earlier value.
        List<ConfigGroupEntity> list1 = checkReportView.getData();
        for (ConfigGroupEntity configGroupEntity : list1) {
            List<ConfigChildEntity> childEntities = configGroupEntity.getChildList();
            for (ConfigChildEntity childEntity : childEntities) {
                if (!TextUtils.isEmpty(childEntity.value) && !TextUtils.isEmpty(childEntity.value)) {
                    params.put(childEntity.key, childEntity.value);
                }
            }
        }
        // The finished map and this activity go to the presenter.
        mPresenter.addCar(this, params);

    }

    /**
     * Trims each field. The date fields hold either the text from the date dialog or their initial
     * text.
     */
    private void getEditText() {
        licensePlate = etLicensePlate.getText().toString().trim();
        licensingDate = etLicensingDate.getText().toString().trim();
        preSalePrice = etPreSalePrice.getText().toString().trim();
        mileage = etMile.getText().toString().trim();
        transfersNum = etTransfersNum.getText().toString().trim();
        uploadDate = etUploadDate.getText().toString().trim();
        vehicleInspectionDate = etVehicleInspectionDate.getText().toString().trim();
        compulsoryInsurance = etCompulsoryInsurance.getText().toString().trim();
        businessInsurance = etBusinessInsurance.getText().toString().trim();
        remark = mEtRemark.getText().toString().trim();
    }

    @Override
    public void getMatchingListSuccess(MatchingResponse response) {

    }

    @Override
    public void getMatchingListFail(String error) {

    }

    @Override
    public void onEventMain(EventDispatchManager.CarEvent event) {

    }

    /**
     * Reads the whole cars.json asset line by line and parses it with fastjson into BrandBean
     * objects, each carrying a name and its series list.
     */
    private List<BrandBean> getData() {

        StringBuilder sb = new StringBuilder();

        AssetManager am = getAssets();

        String str = "";
        BufferedReader reader = null;
        InputStream is;
        try {
            is = am.open("cars.json");
            reader = new BufferedReader(new InputStreamReader(is));
            // Lines are joined without separators. This does not change the JSON, because line
            // breaks in JSON are only whitespace between tokens.
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
            reader.close();
        } catch (IOException e) {
            // An IOException is printed, and parsing continues with whatever was read before the
            // failure.
            e.printStackTrace();
        }
        System.out.println(sb.toString());

        // The parsed list becomes brandBeans in initData and is the source for both the brand and
        // series pickers.
        return JSON.parseArray(sb.toString(), BrandBean.class);
    }

}
