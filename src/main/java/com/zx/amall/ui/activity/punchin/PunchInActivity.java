/*
 * Runs a check-in screen: the user picks a project, the device is located, nearby residential POIs
 * are listed, and the chosen address is sent to the server with a note. initView loads the project
 * list over the network, wires the list and buttons, and writes the current time and weekday. It
 * then starts location through initMap. Each fix goes from MyLocationListener to searchNeayBy, and
 * the results arrive in onGetPoiResult, which fills dataList and preselects the first row. The
 * project dialog sets projectId. The confirm button submits only when projectId is set and
 * dataList has rows, and isClick holds off a second request until the first has answered.
 */
package com.zx.amall.ui.activity.punchin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.QueryAllProjectAddress;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity is registered as the POI search listener in searchNeayBy, so the four search
 * callbacks below are delivered here.
 */
public class PunchInActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    @Bind(R.id.toolBar)
    GuToolBar toolBar;
    @Bind(R.id.tv_now_time)
    TextView tvNowTime;
    @Bind(R.id.tv_select_project)
    TextView tvSelectProject;
    @Bind(R.id.bMapView)
    TextureMapView mMapView;
    @Bind(R.id.rlv_address)
    ListView rlvAddress;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.et_note)
    EditText etNote;
    /**
     * Set in initMap, drawn on by setPosition2Center, and has its location layer turned off in
     * onDestroy.
     */
    private BaiduMap mBaiduMap;
    // 是否是第一次定位
    private boolean isFirstLocate = true;
    //定位经纬度
    private double lon;
    /**
     * Both coordinates stay at 0.0 until the first fix, and searchNeayBy uses them as the search
     * centre.
     */
    private double lat;
    //选中项目的地址
    private String address;
    //打卡地址
    private String punchAddress;
    private BMapAddressAdapter bMapAddressAdapter;
    private PoiSearch mPoiSearch;
    /**
     * After the first POI result, the address adapter holds this same list object, so adding to it
     * changes the rows shown. Results replace the previous ones on every location fix.
     */
    List<PoiInfo> dataList = new ArrayList<>();
    //项目地址下拉对话框获取的地址
    private List<QueryAllProjectAddress.ListBean> projectAddressList;
    private boolean isSelect = false;
    /**
     * Stays as the empty literal until a row is picked in SelectProjectNameDialog; the confirm
     * button treats that literal as no project chosen.
     */
    private String projectId = "";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    final String[] dayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private String codeName = "";
    /**
     * Holds the note text; SubmitSingAddress reads etNote again before sending, so the value read
     * in initView is replaced.
     */
    private String remake = "";
    /**
     * Read once here, but each network call below reads the token from SPUtils again rather than
     * using this field.
     */
    private String token;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pan mode shifts the window up when the keyboard opens, so the focused note field stays
        // visible instead of the layout being resized.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        //地址adapter
        bMapAddressAdapter = new BMapAddressAdapter();
        //获取所有项目地址
        getQueryAllProjectAddress(SPUtils.getInstance().getString("token"));
        rlvAddress.setAdapter(bMapAddressAdapter);
        // A tap highlights the row and sets punchAddress to that POI's address and name joined by
        // an underscore; for example, address "Road 2" and name "East Gate" give "Road 2_East
        // Gate".
        rlvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                bMapAddressAdapter.setItemPostion(i);
                punchAddress = dataList.get(i).getAddress() + "_" + dataList.get(i).getName();
            }
        });
        remake = etNote.getText().toString().trim();

        //选择项目名称
        tvSelectProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the list as it stands now. If the project request has not answered yet,
                // the list is null and the dialog shows no rows, because
                // SelectProjectAdapter.getCount returns 0 for null.
                new SelectProjectNameDialog(PunchInActivity.this, projectAddressList).show();
            }
        });
        //标题栏
        //返回
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置颜色
        toolBar.setRightTextColor(Color.parseColor("#00B693"));
        //右边打卡记录按钮
        toolBar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PunchInActivity.this, PunchInRecordActivity.class);
                startActivity(i);
            }
        });
        //星期
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); for example, Wednesday is 4, which
        // gives index 3 in dayNames.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) {
            dayOfWeek = 0;
        }
        // The pattern gives year年month月day日 and 24-hour hours:minutes, and the weekday name is
        // appended after a space.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String format = simpleDateFormat.format(date);
        tvNowTime.setText(format + " " + dayNames[dayOfWeek]);
        // Location starts after the address list and its adapter are set up, so the results from
        // the first fix have an adapter to fill.
        initMap();
        //确认打卡
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, project first and then at least one POI; only after
                // both pass is the request sent, once per isClick window.
                if (projectId.equals("")) {
                    showtoast("请选择项目地址！");
                } else if (dataList.size()==0){
                    showtoast("未搜索到定位信息！");
                } else {
                    if (isClick){
                        SubmitSingAddress(SPUtils.getInstance().getString("token"));
                        // Cleared right after the request goes out. Both callbacks in
                        // SubmitSingAddress set it back to true, so further taps are ignored until
                        // the server answers.
                        isClick = false;
                    }
                }
            }
        });
    }

    /**
     * Configures the map view first, then creates the location client, registers myListener and
     * applies the options, all before start begins locating with those settings.
     */
    private void initMap() {

        //获取地图
        mBaiduMap = mMapView.getMap();
        //设置为普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启交通图
        mBaiduMap.setTrafficEnabled(true);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        //实例化定位服务
        mLocationClient = new LocationClient(this);
        //注册定位回调
        mLocationClient.registerLocationListener(myListener);
        //定位属性配置
        initLocation();
        //开始定位
        mLocationClient.start();
    }

    /**
     * Builds options for high-accuracy bd09ll fixes that include the address, a description and a
     * POI list. mLocationClient must already exist when this runs, which is why initMap calls it
     * only after creating the client.
     */
    private void initLocation() {
//实例化定位配置类
        LocationClientOption option = new LocationClientOption();
//设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//设置返回经纬度坐标类型：bd09ll，百度经纬度坐标
        option.setCoorType("bd09ll");
//设置发起定位请求的间隔，0代表单次定位
        option.setScanSpan(0);
//设置使用gps
        option.setOpenGps(true);
//设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
//设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
//设置是否允许模拟定位
        option.setEnableSimulateGps(false);
//设置需要地址描述
        option.setIsNeedLocationDescribe(true);
//设置需要地址信息
        option.setIsNeedAddress(true);
//设置需要返回POI信息
        option.setIsNeedLocationPoiList(true);
//将配置好的LocationClientOption对象传递给LocationClient对象使用
        mLocationClient.setLocOption(option);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_punch_in;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //定位
    private boolean isFirstLocation = true;
    //声明LocationClient类
    private LocationClient mLocationClient = null;

    /**
     * 声明定位回调监听器
     */
    private BDLocationListener myListener = new MyLocationListener();


    /**
     * On each fix, stores lat/lon, centres the map on the first fix only, then starts a nearby
     * search, whose result arrives on the main thread.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Forces the accuracy radius to 100 before anything reads it, so both the radius read
            // below and the accuracy that setPosition2Center passes to the map are 100.
            bdLocation.setRadius(100f);
//获取定位时间
            String time = bdLocation.getTime();
//获取定位唯一ID
            String locationId = bdLocation.getLocationID();
//获取定位方式
            int locationType = bdLocation.getLocType();
//获取纬度信息
            double latitude = bdLocation.getLatitude();
//获取经度信息
            double longitude = bdLocation.getLongitude();
//获取定位精准度
            float radius = bdLocation.getRadius();
//获取地址信息
            String addr = bdLocation.getAddrStr();
//获取国家码
            String countryCode = bdLocation.getCountryCode();
//获取国家名称
            String country = bdLocation.getCountry();
//获取城市编码
            String cityCode = bdLocation.getCityCode();
//获取城市
            String city = bdLocation.getCity();
//获取区县
            String district = bdLocation.getDistrict();
//获取街道信息
            String street = bdLocation.getStreet();
//获取门牌号
            String streetNumber = bdLocation.getStreetNumber();
//返回位置语义化信息
            String describe = bdLocation.getLocationDescribe();
            //获取定位点POI信息
            bdLocation.getPoiList();
            //获取室内外定位结果中的楼层信息
            String floor = bdLocation.getFloor();

            float coorDirection = bdLocation.getRadius();
            //获取建筑物ID
            String bid = bdLocation.getBuildingID();
            //获取建筑物名称
            String buildingName = bdLocation.getBuildingName();

            // These fields are read by searchNeayBy below.
            lat = bdLocation.getLatitude();
            lon = bdLocation.getLongitude();
            //如果第一次定位
            if (isFirstLocation) {
                isFirstLocation = false;
                //移动地图中心点
                setPosition2Center(mBaiduMap, bdLocation, true);
            }
            //搜索附近地址
            searchNeayBy();


        }
    }

    /**
     * The first call creates mPoiSearch and later calls reuse it. It searches for "小区" within 400
     * m of the last fix, with up to 30 results per page.
     */
    private void searchNeayBy() {
        // 初始化搜索模块，注册事件监听
        if (mPoiSearch == null) {
            // Created on first use with this activity as its listener, and reused on later fixes.
            // onDestroy destroys it only if it was created.
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
        }
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword("小区");
        option.location(new LatLng(lat, lon));
        option.radius(400);//检索半径，单位是米
        option.pageCapacity(30);//每页30条
        // The answer arrives asynchronously in onGetPoiResult.
        mPoiSearch.searchNearby(option);// 发起附近检索请求
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or RESULT_NOT_FOUND shows a long toast and leaves dataList unchanged. Any
        // other error code falls through and is skipped by the NO_ERROR check below.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(PunchInActivity.this, "未搜索到定位结果", Toast.LENGTH_LONG).show();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

            //获取POI检索结果
            if (poiResult != null && poiResult.getAllPoi() != null) {
                // An empty POI list also keeps the previous rows.
                if (poiResult.getAllPoi().size() > 0) {
                    // Replaces the previous results, so repeated fixes do not accumulate entries.
                    // setData then points the adapter at dataList.
                    dataList.clear();
                    dataList.addAll(poiResult.getAllPoi());
                    bMapAddressAdapter.setData(PunchInActivity.this, dataList);
                    // Moves the highlight back to the first row, matching the punchAddress set
                    // just after.
                    bMapAddressAdapter.setItemPostion(0);
                    //默认选中第一个地址
                    punchAddress = dataList.get(0).getAddress() + "_" + dataList.get(0).getName();
                }
            }
        }
    }

    /**
     * The detail and indoor callbacks are required by the listener interface but do nothing here,
     * since only nearby searches are issued.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }


    /**
     * 室内图搜索结果回调
     */
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {

    }


    /**
     * Shows the fix as the location marker, using its radius as accuracy and its direction. When
     * isZoomToSpan is true it also animates the camera to that point at zoom 18;
     * MyLocationListener passes true only on the first fix.
     */
    public void setPosition2Center(BaiduMap map, BDLocation bdLocation, Boolean isZoomToSpan) {
        //构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        //设置定位数据
        map.setMyLocationData(locData);
        if (isZoomToSpan) {
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // 将百度地图的中心点移到当前定位位置上
            builder.target(latLng).zoom(18.0f);
//给地图设置状态
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    @Override
    protected void onResume() {
        //在activity执行onResume中执行mMapView.onResume(），实现地图生命周期管理
        super.onResume();
        // Forwarded after super so the map view follows the activity's resume and pause.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tears down in order: the listener is unregistered before the client stops, the location
        // layer is turned off, and the map view is destroyed. Last, the POI search is released if
        // searchNeayBy ever created it.
        super.onDestroy();
        // 退出时销毁定位
        mLocationClient.unregisterLocationListener(myListener);
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }

    @Override
    protected void getDataNet() {

    }

    /**
     * 获取所有项目地址
     */
    private void getQueryAllProjectAddress(String token) {
        // On success the returned list is stored for SelectProjectNameDialog; on failure
        // projectAddressList is left as it was and nothing is shown.
        getNetDataSub(mWorkerApiStores.getQueryAllProjectAddress(SPUtils.getInstance().getString("token")),
                new ApiCallback<QueryAllProjectAddress>() {
                    @Override
                    public void onSuccess(QueryAllProjectAddress queryAllProjectAddress) {
                        projectAddressList = queryAllProjectAddress.getList();
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    //防止重复提交
    private boolean isClick = true;
    /**
     * 提交打卡定位地址
     */
    private void SubmitSingAddress(String token) {
        // Read again here so that text typed after the screen opened is the text that gets sent.
        remake = etNote.getText().toString().trim();
        // Payload keys are address, id (the project id) and remake. For
        // example {"address":"Road 1_Gate","id":"12","remake":""}, serialized with fastjson and
        // then passed through AesEncryptionUtil.encrypt.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("address", punchAddress);
        parmas.put("id", projectId);
        parmas.put("remake", remake);
        String s = JSONObject.toJSONString(parmas);
        String string = AesEncryptionUtil.encrypt(s);
        getNetDataSub(mWorkerApiStores.submitSingAddress(SPUtils.getInstance().getString("token"),string),
                new ApiCallback<publicBean>() {
                    @Override
                    public void onSuccess(publicBean publicBean) {
                        // Reset before the status check, so the button works again whatever the
                        // server answered.
                        isClick = true;
                        // The status is compared as the string "200". On a match, the dialog shows
                        // the server message, the button turns grey with 已打卡, and the Handler
                        // closes the dialog 2000 ms later.
                        if (publicBean.getStatus().equals("200")){
                            PunchInSuccessDialog punchInSuccessDialog = new PunchInSuccessDialog(PunchInActivity.this,publicBean.getMessage());
                            punchInSuccessDialog.show();
                            tvSure.setText("已打卡");
                            tvSure.setBackgroundColor(Color.parseColor("#ffcccccc"));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    punchInSuccessDialog.dismiss();
                                }
                            }, 2000);
                        }else {
                            // Any other status shows the server message in a long toast and leaves
                            // the button as it was.
                            showToastLong(publicBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Re-enables submission after a transport failure too, and shows the
                        // callback's message.
                        isClick = true;
                        showtoast(msg);
                    }
                });
    }

    /**
     * Holds one address row's views in the row's tag, so getView can reuse them without looking
     * them up again.
     */
    public class ViewHolder {
        private TextView tv_bmap_address;
        public TextView tv_bmap_address_details;
        public ImageView iv_address;
    }

    /**
     * Shows each dataList row as its name above its address, and marks row mPosition with the
     * green colour and the selected icon. mPosition starts at 0, so the first row is marked as
     * soon as data arrives.
     */
    public class BMapAddressAdapter extends BaseAdapter {

        private Context context;
        private List<PoiInfo> dataList = new ArrayList<PoiInfo>();
        private int mPosition;

        /**
         * Replaces the list reference, not its contents, and stores the context used for
         * inflation. getView is not reached before this call because the initial list is empty, so
         * the context is set by the time rows are drawn.
         */
        public void setData(Context context, List<PoiInfo> dataList) {
            this.context = context;
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and tagged only when the ListView has none to reuse. Because
            // rows are recycled, both the colour and the icon are set on every pass, which the
            // if/else below does.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_bmap_address, null);
                viewHolder.tv_bmap_address = (TextView) convertView.findViewById(R.id.tv_bmap_address);
                viewHolder.tv_bmap_address_details = (TextView) convertView.findViewById(R.id.tv_bmap_address_details);
                viewHolder.iv_address = (ImageView) convertView.findViewById(R.id.iv_address);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_bmap_address.setText(dataList.get(position).name);
            viewHolder.tv_bmap_address_details.setText(dataList.get(position).address);
            if (mPosition == position) {
                viewHolder.tv_bmap_address.setTextColor(Color.parseColor("#00B693"));
                viewHolder.iv_address.setImageResource(R.mipmap.address_select);
            } else {
                viewHolder.tv_bmap_address.setTextColor(Color.parseColor("#333333"));
                viewHolder.iv_address.setImageResource(R.mipmap.address_no_select);
            }
            return convertView;
        }

        /**
         * Called on every row tap and after each new result; the redraw leaves only one row with
         * the selected style.
         */
        public void setItemPostion(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * 选择项目名称对话框
     */

    public class SelectProjectNameDialog extends Dialog {

        private Context context;
        private String title;
        private String phoneNumber;
        private List<QueryAllProjectAddress.ListBean> projectAddressList;

        /**
         * Keeps the list reference given at construction, so if the activity later assigns a new
         * projectAddressList, an open dialog still uses the old one.
         */
        public SelectProjectNameDialog(Context context, List<QueryAllProjectAddress.ListBean> projectAddressList) {
            super(context, R.style.MyDialog);
            this.context = context;
            this.projectAddressList = projectAddressList;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.select_project);
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);
            // 获取屏幕宽高
            Display d = this.getWindow().getWindowManager().getDefaultDisplay();
            Window dialogWindow = this.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Scales the window to 60% of the display height and 80% of its width; for example, a
            // 1920×1080 display gives 1152 by 864 pixels.
            lp.height = (int) (d.getHeight() * 0.6);
            lp.width = (int) (d.getWidth() * 0.8);
            initView(this);
        }

        private void initView(final SelectProjectNameDialog dialog) {

            final ListView lv_select_project = (ListView) findViewById(R.id.lv_select_project);
            final SelectProjectAdapter selectProjectAdapter = new SelectProjectAdapter();
            selectProjectAdapter.setData(PunchInActivity.this, projectAddressList);
            lv_select_project.setAdapter(selectProjectAdapter);
            lv_select_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picking a row sets the projectId that the confirm check and the submit
                    // payload use.
                    projectId = projectAddressList.get(i).getId();
                    // A buyaddress shorter than 6 characters is shown whole; otherwise the first 6
                    // characters are dropped, so a 10-character value keeps its last 4.
                    if (projectAddressList.get(i).getBuyaddress().length() < 6) {
                        address = projectAddressList.get(i).getBuyaddress();
                    } else {
                        address = projectAddressList.get(i).getBuyaddress().substring(6, projectAddressList.get(i).getBuyaddress().length());
                    }
                    tvSelectProject.setText(address);
                    isSelect = true;
                    if (isSelect) {
                        tvSure.setBackgroundColor(Color.parseColor("#00B693"));
                    }
                    // Closes the dialog and restores the confirm button's text and green colour,
                    // which undoes the grey 已打卡 state left by an earlier check-in.
                    dialog.dismiss();
                    tvSure.setText("确认打卡");
                    tvSure.setBackgroundColor(Color.parseColor("#ff00b693"));
                }
            });
        }
    }

    /**
     * Lists each project's full buyaddress; unlike BMapAddressAdapter, it reports no rows when
     * given a null list.
     */
    public class SelectProjectAdapter extends BaseAdapter {
        private Context context;
        private int mPosition;
        private List<QueryAllProjectAddress.ListBean> projectAddressList = new ArrayList<QueryAllProjectAddress.ListBean>();

        /**
         * Does not call notifyDataSetChanged; the dialog calls this before setAdapter, so the
         * first draw already sees the list.
         */
        public void setData(Context context, List<QueryAllProjectAddress.ListBean> projectAddressList) {
            this.context = context;
            this.projectAddressList = projectAddressList;
        }

        @Override
        public int getCount() {
            return projectAddressList != null ? projectAddressList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return projectAddressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProjectViewHolder projectViewHolder;
            if (convertView == null) {
                projectViewHolder = new ProjectViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_project_address, null);
                projectViewHolder.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
                convertView.setTag(projectViewHolder);
            } else {
                projectViewHolder = (ProjectViewHolder) convertView.getTag();
            }
            projectViewHolder.tv_project_name.setText(projectAddressList.get(position).getBuyaddress());
            return convertView;
        }

        public void setItemPostion(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the project name view so recycled rows skip the lookup.
     */
    public class ProjectViewHolder {
        public TextView tv_project_name;
    }

    /**
     * 打卡成功对话框
     */
    public class PunchInSuccessDialog extends Dialog {

        private Context context;
        private List<QueryAllProjectAddress.ListBean> projectAddressList;
        private String num;

        /**
         * num is the message text the server returned, and initView shows it in
         * tv_punch_intergral.
         */
        public PunchInSuccessDialog(Context context, String num) {
            super(context, R.style.MyDialogBackgroudNoGray);
            this.context = context;
            this.num = num;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.dialog_punch_in_success);
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);
            Display d = this.getWindow().getWindowManager().getDefaultDisplay();
            Window dialogWindow = this.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            initView(this);
        }

        private void initView(final PunchInSuccessDialog dialog) {
            //打卡得到的积分
            TextView tv_punch_intergral      = (TextView) dialog.findViewById(R.id.tv_punch_intergral);
            tv_punch_intergral.setText(num);
        }
    }

}
