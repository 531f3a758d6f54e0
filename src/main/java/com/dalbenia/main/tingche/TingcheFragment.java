/*
 * Shows a map of parking near the camera position in three categories: shared spaces, roadside
 * spaces and merchant spaces. It also shows a card for the user's current hourly shared-parking
 * order. Whenever the camera stops, three POST requests go out around the new target. Each
 * successful reply rebuilds that category's ClusterOverlay. Tapping a cluster marker copies its
 * items into a per-category list, installs the matching adapter and expands a bottom sheet.
 * Location fixes and search results move the camera, which starts that reload again. Separately,
 * onResume and taps on the card fetch the active order; if one exists, the map controls are
 * swapped for the order card, a QR code and a countdown or leave-by time.
 */
package com.dalbenia.main.tingche;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.help.Tip;
import com.zaldavan.R;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.eventbus.EventBusBean;
import com.simascaffold.eventbus.EventBusUtil;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.LightToasty;
import com.simascaffold.utils.MapNavigationUtil;
import com.simascaffold.utils.MyTextUtils;
import com.simascaffold.utils.ViewUtil;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.tingche.cluster.Cluster;
import com.dalbenia.main.tingche.cluster.ClusterItem;
import com.dalbenia.main.tingche.cluster.ClusterItemImp;
import com.dalbenia.main.tingche.cluster.ClusterOverlay;
import com.dalbenia.main.tingche.cluster.ClusterRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class TingcheFragment extends Fragment implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private AMap aMap;
    /**
     * Last device fix. It stays null until the first fix. It is sent as clat/clon in the roadside
     * request and is the start point of every distance shown in the lists. Because it is static,
     * it is shared by all instances.
     */
    public static LatLng latLng_center;
    /**
     * Point the camera was last sent to, either by a fix or by a search pick, and passed on to the
     * list screen. Only a fix updates latLng_center as well.
     */
    public static LatLng location4search;

    //************************聚合
    private ClusterOverlay clusteroverlayShare;
    /**
     * In dp, converted to pixels with ViewUtil.dp2px each time an overlay is built.
     */
    private int clusterRadius = 30;//聚合的半径

    /*1、分享车位
    2、道路停车
    3、商家车位*/
    //****分享****************
    private String TYPE_SHARE = "0";
    /**
     * Latest shared-space reply. It is cleared and refilled only on a successful response, then
     * handed to addCluser.
     */
    private ArrayList<ShareBubblePojo.DataBean> bubbleList = new ArrayList<>();
    private List<ClusterItem> clusterItems = new ArrayList<>();
    /**
     * Cache of cluster background drawables keyed by an int, so the bubble image is loaded from
     * resources only once.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
    //****道路********************
    private ClusterOverlay clusteroverlayRoad;
    private String TYPE_ROAD = "1";
    private ArrayList<RoadBubblePojo.DataBean> bubbleList_road = new ArrayList<>();
    private List<ClusterItem> clusterItems_road = new ArrayList<>();
    private Map<Integer, Drawable> mBackDrawAbles_road = new HashMap<>();
    //****商家*******************
    private ClusterOverlay clusteroverlayBusiness;
    private String TYPE_BUSINESS = "2";
    private ArrayList<BusinessBubblePojo.DataBean.RecordsBean> bubbleList_business = new ArrayList<>();
    private List<ClusterItem> clusterItems_business = new ArrayList<>();
    private Map<Integer, Drawable> mBackDrawAbles_business = new HashMap<>();
    //*****************************

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.rlList)
    RelativeLayout rlList;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linFoot)
    RelativeLayout linFoot;
    @BindView(R.id.linzd)
    LinearLayout linzd;
    @BindView(R.id.linbtn)
    LinearLayout linbtn;
    @BindView(R.id.linChooseLocation)
    LinearLayout linChooseLocation;
    @BindView(R.id.tvTimeStay)
    TextView tvTimeStay;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvGo)
    TextView tvGo;
    @BindView(R.id.tvParkingName)
    TextView tvParkingName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivqr)
    ImageView ivqr;
    @BindView(R.id.tvParkingType)
    TextView tvParkingType;
    @BindView(R.id.tvParkingNum)
    TextView tvParkingNum;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tv_zd)
    TextView tvZD;
    @BindView(R.id.linCard)
    LinearLayout linCard;
    @BindView(R.id.mapUI)
    RelativeLayout mapUI;
    @BindView(R.id.rlTip)
    RelativeLayout rlTip;

    /**
     * Set in onCreateView and released at the end of onDestroyView, after the map view has been
     * destroyed.
     */
    Unbinder unbinder;
    private BottomSheetBehavior behavior;
    /**
     * At most one countdown runs at a time: getCountDownTime cancels the previous timer before
     * starting a new one, and onDestroyView cancels it.
     */
    CountDownTimer timer;
    /**
     * Last order reply, assigned before its httpCode is checked. The rlTip click reads the id of
     * its first record.
     */
    ParkingShareOrderListBean parkingShareOrderListBean;

    public static TingcheFragment newInstance(String content) {
        return new TingcheFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first because initMap and initFoot both use bound views (mapView,
        // rlTip, linFoot, recyclerView).
        View view = inflater.inflate(R.layout.home_tingche, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lets getSubc receive EventBusBean posts on the main thread.
        EventBusUtil.register(this);
        initMap(savedInstanceState);
        initFoot();
        return view;
    }

    /**
     * Replaced with a new adapter on every cluster tap by swithAdapter.
     */
    BaseQuickAdapter mAdapter;
    /**
     * Each of these three lists holds the items of the last tapped cluster. The adapters are built
     * on the same list objects, so onMarkerClick refills a list before swithAdapter wraps it.
     */
    ArrayList<ShareBubblePojo.DataBean> pickList = new ArrayList<>();
    ArrayList<RoadBubblePojo.DataBean> roadList = new ArrayList<>();
    ArrayList<BusinessBubblePojo.DataBean.RecordsBean> businessList = new ArrayList<>();

    /**
     * pos is 0, 1 or 2, as onMarkerClick passes it; any other value leaves the current adapter in
     * place. Shared items open the detail route with the bean itself. Roadside and merchant items
     * start navigation with latitude first: POSITION_Y and latitude come before POSITION_X and
     * longitude.
     */
    private void swithAdapter(int pos) {
        switch (pos) {
            case 0://分享车位
                mAdapter = new RVAdapter(R.layout.home_map_sheetlist_items, pickList);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ARouter
                                .getInstance()
                                .build("/tinghche/parkingInfo")
                                .withObject("parkInfo", pickList.get(position))
                                .navigation();
                    }
                });
                recyclerView.setAdapter(mAdapter);
                break;
            case 1://道路车位
                mAdapter = new RVAdapterRoad(R.layout.home_map_sheetlist_items_road, roadList);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MapNavigationUtil.goNav(getActivity(), getActivity().getSupportFragmentManager(), roadList.get(position).getPOSITION_Y(), roadList.get(position).getPOSITION_X());
                    }
                });
                recyclerView.setAdapter(mAdapter);
                break;
            case 2://商家车位
                mAdapter = new RVAdapterBusiness(R.layout.home_map_sheetlist_items_business, businessList);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MapNavigationUtil.goNav(getActivity(), getActivity().getSupportFragmentManager(), businessList.get(position).getLatitude(), businessList.get(position).getLongitude());
                    }
                });
                recyclerView.setAdapter(mAdapter);
                break;
        }
    }


    public void showBottomSheet() {
        //全屏显示模式
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Zoom is clamped to 14..19, and rotation and tilt are disabled, so the camera stays flat and
     * north-up. This fragment receives location, camera and marker-click events.
     */
    private void initMap(Bundle savedInstanceState) {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大缩小按钮
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMinZoomLevel(14);
        aMap.setMaxZoomLevel(19);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        // 设置定位蓝点的Style
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // LOCATION_TYPE_SHOW draws the location dot without the map following it; camera moves
        // come from onMyLocationChange instead. The accuracy circle is drawn transparent.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_map_location_compass));// 设置小蓝点的图标
        myLocationStyle.strokeColor(getResources().getColor(R.color.transparent));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // TextureMapView needs onCreate with the saved state before it draws; onResume, onPause,
        // onSaveInstanceState and onDestroyView forward the other lifecycle calls.
        mapView.onCreate(savedInstanceState);
        // The listener stays registered, so it runs on every layout pass of the map view, not only
        // the first.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //隐藏掉default LOGO!!!!
                ((ViewGroup) mapView.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        });
        // The pay tip starts hidden; only the ended-order branch of getShareParkOrderList shows
        // it.
        rlTip.setVisibility(View.GONE);
    }

    /**
     * The sheet peeks at 240 px when collapsed. It is hideable and starts hidden, so it appears
     * only after a cluster tap.
     */
    void initFoot() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        behavior = BottomSheetBehavior.from(linFoot);
        behavior.setPeekHeight(240);
        //可隐藏，初始为隐藏状态
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick({R.id.rlSearch, R.id.rlList, R.id.linCard, R.id.rlTip})
    public void onClick(View view) {
        // rlSearch opens the location picker. rlList opens the list screen with location4search,
        // which is still null before any fix or search pick. linCard refetches the order. rlTip
        // opens payment for the id of the first record in the last order reply.
        switch (view.getId()) {
            case R.id.rlSearch:
                ARouter
                        .getInstance()
                        .build("/common/chooselocation")
                        .navigation();
                break;
            case R.id.rlList:
                ARouter
                        .getInstance()
                        .build("/tinghche/timeRentList")
                        .withObject("location4search", location4search)
                        .navigation();
                break;
            case R.id.linCard:
                getShareParkOrderList();

                break;
            case R.id.rlTip:
                ARouter
                        .getInstance()
                        .build("/my/pay/main")
                        .withString("shareOrderId",parkingShareOrderListBean.getData().getRecords().get(0).getId())
                        .navigation();
                break;
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Each fix overwrites both static points and recenters at zoom 17 with bearing and tilt 0.
        // The camera move then ends in onCameraChangeFinish, which reloads all three categories
        // around the fix.
        latLng_center = new LatLng(location.getLatitude(), location.getLongitude());
        location4search = latLng_center;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location4search, 17, 0, 0));
        aMap.moveCamera(cameraUpdate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubc(EventBusBean eventBusBean) {
        // Only code 2 is handled; its data is a Tip whose point becomes the new camera target.
        // latLng_center keeps the device fix, so list distances are still measured from the user.
        if (eventBusBean.getCode() == 2) {
            Tip tip = (Tip) eventBusBean.getData();
            location4search = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location4search, 17, 0, 0));
            aMap.moveCamera(cameraUpdate);
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Runs for every camera movement, including the programmatic moves above, so a sheet never
        // stays open over a stale area.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .repeat(0)
                .playOn(linzd);
        // clear removes every marker on the map, including the cluster markers of all three
        // overlays. The new data is then requested for the camera target, with coordinates sent as
        // decimal strings, e.g. 31.2 becomes "31.2".
        aMap.clear();
        //加载分享/商家/路边车位
        getTimeRentList(cameraPosition.target.latitude + "", cameraPosition.target.longitude + "");
        getRoadList(cameraPosition.target.latitude + "", cameraPosition.target.longitude + "");
        getBusinessList(cameraPosition.target.latitude + "", cameraPosition.target.longitude + "");

        // The shared and roadside overlays are told to update for the new camera at once, still
        // holding their previous items. The merchant overlay changes only when its reply rebuilds
        // it.
        if (clusteroverlayShare != null) {
            clusteroverlayShare.updateClusters();
        }
        if (clusteroverlayRoad != null) {
            clusteroverlayRoad.updateClusters();
        }
    }

    /**
     * Builds one ClusterItemImp per bean, tagged TYPE_SHARE and carrying the bean so onMarkerClick
     * can recover it. A latitude or longitude that is not a number makes Double.parseDouble throw.
     */
    public void addCluser(ArrayList<ShareBubblePojo.DataBean> pickList) {
        clusterItems.clear();
        for (ShareBubblePojo.DataBean temp : pickList) {
            double lat = Double.parseDouble(temp.getLatitude());
            double lon = Double.parseDouble(temp.getLongitude());
            LatLng latLng = new LatLng(lat, lon, false);
            ClusterItemImp clusterItem = new ClusterItemImp(latLng, TYPE_SHARE, temp);
            clusterItems.add(clusterItem);
        }
        // Any previous overlay gets onDestroy before being replaced, so only one shared-space
        // overlay is attached to the map at a time.
        if (clusteroverlayShare == null) {
            clusteroverlayShare = new ClusterOverlay(aMap, clusterItems, ViewUtil.dp2px(getActivity(), clusterRadius), getActivity());
        } else {
            clusteroverlayShare.onDestroy();
            clusteroverlayShare = new ClusterOverlay(aMap, clusterItems, ViewUtil.dp2px(getActivity(), clusterRadius), getActivity());
        }
        clusteroverlayShare.setClusterRenderer(new ClusterRender() {
            @Override
            public Drawable getDrawAble(int clusterNum) {
                int radius = 1;
                Drawable drawable = mBackDrawAbles.get(radius);
                if (drawable == null) {
                    drawable = getActivity().getResources().getDrawable(R.mipmap.bubble);
                    mBackDrawAbles.put(radius, drawable);
                }
                return drawable;
            }
        });
    }

    /**
     * Same flow as addCluser for roadside data. POSITION_Y is parsed as latitude and POSITION_X as
     * longitude, matching how swithAdapter navigates to these items.
     */
    public void addCluserRoad(ArrayList<RoadBubblePojo.DataBean> roadList) {
        clusterItems_road.clear();
        for (RoadBubblePojo.DataBean temp : roadList) {
            double lat = Double.parseDouble(temp.getPOSITION_Y());
            double lon = Double.parseDouble(temp.getPOSITION_X());
            LatLng latLng = new LatLng(lat, lon, false);
            ClusterItemImp clusterItem = new ClusterItemImp(latLng, TYPE_ROAD, temp);
            clusterItems_road.add(clusterItem);
        }
        if (clusteroverlayRoad == null) {
            clusteroverlayRoad = new ClusterOverlay(aMap, clusterItems_road, ViewUtil.dp2px(getActivity(), clusterRadius), getActivity());
        } else {
            clusteroverlayRoad.onDestroy();
            clusteroverlayRoad = new ClusterOverlay(aMap, clusterItems_road, ViewUtil.dp2px(getActivity(), clusterRadius), getActivity());
        }
        clusteroverlayRoad.setClusterRenderer(new ClusterRender() {
            @Override
            public Drawable getDrawAble(int clusterNum) {
                int radius = 2;
                Drawable drawable = mBackDrawAbles.get(radius);
                if (drawable == null) {
                    drawable = getActivity().getResources().getDrawable(R.mipmap.bubble_green);
                    mBackDrawAbles_road.put(radius, drawable);
                }
                return drawable;
            }
        });
    }

    /**
     * Same flow as addCluser for merchant records, tagged TYPE_BUSINESS.
     */
    public void addCluserBusiness(ArrayList<BusinessBubblePojo.DataBean.RecordsBean> businessList) {
        clusterItems_business.clear();
        for (BusinessBubblePojo.DataBean.RecordsBean temp : businessList) {
            double lat = Double.parseDouble(temp.getLatitude());
            double lon = Double.parseDouble(temp.getLongitude());
            LatLng latLng = new LatLng(lat, lon, false);
            ClusterItemImp clusterItem = new ClusterItemImp(latLng, TYPE_BUSINESS, temp);
            clusterItems_business.add(clusterItem);
        }
        if (clusteroverlayBusiness == null) {
            clusteroverlayBusiness = new ClusterOverlay(aMap, clusterItems_business, ViewUtil.dp2px(getActivity(), clusterRadius), getActivity());
        } else {
            clusteroverlayBusiness.onDestroy();
            clusteroverlayBusiness = new ClusterOverlay(aMap, clusterItems_business, ViewUtil.dp2px(getActivity(), clusterRadius), getActivity());
        }
        clusteroverlayBusiness.setClusterRenderer(new ClusterRender() {
            @Override
            public Drawable getDrawAble(int clusterNum) {
                int radius = 2;
                Drawable drawable = mBackDrawAbles.get(radius);
                if (drawable == null) {
                    drawable = getActivity().getResources().getDrawable(R.mipmap.bubble_orange);
                    mBackDrawAbles_business.put(radius, drawable);
                }
                return drawable;
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers whose object is exactly a Cluster are handled; addMarker's markers carry a
        // bean instead and fall through to false. The category is read from the first item. That
        // is enough because each overlay is built from a single category list.
        if (marker.getObject().getClass().equals(Cluster.class)) {
            Cluster cluster = (Cluster) marker.getObject();
            String type = cluster.getClusterItems().get(0).getClusterType();
            if (type.equals(TYPE_SHARE)) {
                pickList.clear();
                for (ClusterItem temp : cluster.getClusterItems()) {
                    pickList.add((ShareBubblePojo.DataBean) temp.getObject());
                }
                swithAdapter(0);
                showBottomSheet();
                // Returning true tells the map the tap was consumed. The false at the end leaves
                // other markers to the map's default handling.
                return true;
            } else if (type.equals(TYPE_ROAD)) {
                roadList.clear();
                for (ClusterItem temp : cluster.getClusterItems()) {
                    roadList.add((RoadBubblePojo.DataBean) temp.getObject());
                }
                swithAdapter(1);
                showBottomSheet();
                return true;
            } else if (type.equals(TYPE_BUSINESS)) {
                businessList.clear();
                for (ClusterItem temp : cluster.getClusterItems()) {
                    businessList.add((BusinessBubblePojo.DataBean.RecordsBean) temp.getObject());
                }
                swithAdapter(2);
                showBottomSheet();
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the stored token, a distance of "3", timeRent "1" and the camera point. Only an
     * httpCode of "200" replaces the data. No failure callback is set, so an error leaves the
     * previous overlay as it was. tag(this) is what lets onDestroyView cancel the request.
     */
    void getTimeRentList(String lat, String lon) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));
        map.put("distance", "3");
        map.put("timeRent", "1");
        map.put("lon", lon);
        map.put("lat", lat);
        OkGo.<String>post(API.apiselectTimeMapParkingSharing)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShareBubblePojo shareBubblePojo = JSON.parseObject(response.body(), ShareBubblePojo.class);
                        if (shareBubblePojo.getHttpCode().equals("200")) {
                            bubbleList.clear();
                            bubbleList.addAll(shareBubblePojo.getData());
                            addCluser(bubbleList);
                        }
                    }
                });
    }


    void getRoadList(String lat, String lon) {
        // Before the first fix there is no user position to send; the fix moves the camera,
        // which asks again.
        if (latLng_center == null) {
            return;
        }
        // Sends the camera point as lat/lon and the device fix as clat/clon. This service signals
        // success with errcode 0 rather than an httpCode string.
        Map<String, String> map = new HashMap<>();
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("clon", "" + latLng_center.longitude);
        map.put("clat", "" + latLng_center.latitude);
        OkGo.<String>post(API.apiRoadBubble)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RoadBubblePojo roadBubblePojo = JSON.parseObject(response.body(), RoadBubblePojo.class);
                        if (roadBubblePojo.getErrcode() == 0) {
                            bubbleList_road.clear();
                            bubbleList_road.addAll(roadBubblePojo.getData());
                            addCluserRoad(bubbleList_road);
                        }
                    }
                });
    }

    /**
     * Searches a radius of "3000" around the camera point with a page size of "500". The records
     * come back nested under data.records.
     */
    void getBusinessList(String lat, String lon) {
        Map<String, String> map = new HashMap<>();
        map.put("centerLongitude", lon);
        map.put("centerLatitude", lat);
        map.put("radius", "3000");
        map.put("serviceMode", "2");
        map.put("pageSize", "500");
        OkGo.<String>post(API.apiBuinessBubble)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BusinessBubblePojo businessBubblePojo = JSON.parseObject(response.body(), BusinessBubblePojo.class);
                        if (businessBubblePojo.getHttpCode().equals("200")) {
                            bubbleList_business.clear();
                            bubbleList_business.addAll(businessBubblePojo.getData().getRecords());
                            addCluserBusiness(bubbleList_business);
                        }
                    }
                });
    }

    public class RVAdapterBusiness extends BaseQuickAdapter<BusinessBubblePojo.DataBean.RecordsBean, BaseViewHolder> {
        public RVAdapterBusiness(int layoutResId, ArrayList<BusinessBubblePojo.DataBean.RecordsBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, BusinessBubblePojo.DataBean.RecordsBean item) {
            helper.setText(R.id.tv_parking_name, item.getName())
                    .setText(R.id.tv_position, MyTextUtils.isEmpty(item.getAddress()) ? "地址:无" : item.getAddress().trim())
                    .setText(R.id.tvbz, MyTextUtils.isEmpty(item.getChargingStandardDescription()) ? "无" : item.getChargingStandardDescription())//设置收费标准
                    .setText(R.id.tvSurplus, "车位数: 空" + item.getParkingFree() + "/总" + item.getParkingTotal());
            // A TextView with marquee ellipsizing scrolls only while selected, so the fee line is
            // marked selected on every bind.
            helper.getView(R.id.tvbz).setSelected(true);
            LatLng latLng_from = new LatLng(Double.parseDouble("" + item.getLatitude()), Double.parseDouble(item.getLongitude()));
            int distance = (int) AMapUtils.calculateLineDistance(latLng_center, latLng_from);
            // Integer division drops the remainder: 2750 m shows "2km", while exactly 1000 m still
            // shows "1000m".
            if (distance > 1000) {
                helper.setText(R.id.tv_distance, distance / 1000 + "km");
            } else {
                helper.setText(R.id.tv_distance, distance + "m");
            }
        }
    }

    public class RVAdapterRoad extends BaseQuickAdapter<RoadBubblePojo.DataBean, BaseViewHolder> {
        public RVAdapterRoad(int layoutResId, ArrayList<RoadBubblePojo.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoadBubblePojo.DataBean item) {
            helper.setText(R.id.tv_parking_name, item.getNAME())
                    .setText(R.id.tv_position, item.getADDRESS())
                    .setText(R.id.tv_distance, item.getDISTANCE().replace("千米", "km"))
                    .setText(R.id.tvSurplus, "车位数: 空" + item.getLASTED() + "/总" + item.getTOTLE());
        }
    }

    public class RVAdapter extends BaseQuickAdapter<ShareBubblePojo.DataBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, ArrayList<ShareBubblePojo.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBubblePojo.DataBean item) {
            HashMap wektime = CommonUtil.json2map(item.getParkingSharingWeekTime());
            helper.setText(R.id.tv_parking_name, item.getCommunityName());
            TextView tvVip = helper.getView(R.id.tvVIP);
            // communityInside "1" shows the VIP badge; it is hidden otherwise, since recycled rows
            // may still carry it.
            if (item.getCommunityInside().equals("1")) {
                tvVip.setVisibility(View.VISIBLE);
            } else {
                tvVip.setVisibility(View.GONE);
            }
            // Position type "0" is a ground space: a fixed label and the bare space number. Any
            // other type shows the garage name and "floor • number".
            if (item.getParkingPositionType().equals("0")) {
                helper.setText(R.id.tv_parking_type, "地面");
            } else {
                helper.setText(R.id.tv_parking_type, item.getGarageName());

            }
            if (item.getParkingPositionType().equals("0")) {
                helper.setText(R.id.tv_parking_num, item.getParkingNumber());
            } else {
                helper.setText(R.id.tv_parking_num, item.getGarageBulids() + " 层 • " + item.getParkingNumber());
            }
            helper.setText(R.id.tv_position, item.getAddress());

            if (wektime.get("allDay") != null && ((String) wektime.get("allDay")).equals("1")) {
                SpannableString builder = new SpannableString("全天可租");
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_time, builder);
            } else if (wektime.get("beginTime") != null) {
                SpannableString builder = new SpannableString("时间: " + (String) wektime.get("beginTime") + "~" + (String) wektime.get("endTime"));
                // The prefix before the time is four characters including the space, so starting
                // the spans at index 4 styles only the value. The price line below uses the same
                // four-character prefix and offset.
                builder.setSpan(new StyleSpan(Typeface.BOLD), 4, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_time, builder);
            }
            SpannableString builder_money = new SpannableString("价格: " + item.getRentPriceRealTime() + "元/时");
            builder_money.setSpan(new StyleSpan(Typeface.BOLD), 4, builder_money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder_money.setSpan(new ForegroundColorSpan(Color.parseColor("#38121a")), 4, builder_money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_money, builder_money);

            LatLng latLng_from = new LatLng(Double.parseDouble("" + item.getLatitude()), Double.parseDouble(item.getLongitude()));
            int distance = (int) AMapUtils.calculateLineDistance(latLng_center, latLng_from);
            // Same kilometre rounding as the merchant list: 1999 m shows "1km".
            if (distance > 1000) {
                helper.setText(R.id.tv_distance, distance / 1000 + "km");
            } else {
                helper.setText(R.id.tv_distance, distance + "m");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replies, countdown ticks and search results would otherwise reach the views unbound
        // below; onCreateView registers again.
        OkGo.getInstance().cancelTag(this);
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
        // The map is destroyed before unbind, which would otherwise drop the reference to mapView.
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Refetching on every resume lets the order card reflect changes made on other screens,
        // such as payment or the detail page.
        getShareParkOrderList();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Deprecated
    private void addMarker(ShareBubblePojo.DataBean temp) {
        double lat = Double.parseDouble(temp.getLatitude());
        double lon = Double.parseDouble(temp.getLongitude());
        LatLng latLng = new LatLng(lat, lon, false);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(lat, lon));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bubble)));
        Marker marker = aMap.addMarker(markerOptions);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        scaleAnimation.setDuration(500);
        marker.setAnimation(scaleAnimation);
        marker.startAnimation();
        marker.setObject(temp);

    }

    void getShareParkOrderList() {
        // A missing userInfo means there is no user to query, so the card and map keep their
        // current state.
        UserInfoBean userInfo = Hawk.get("userInfo");
        if (null == userInfo) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));
        // The query asks for the user's orders with status "10" and rent type "1", ordered by
        // creation time.
        map.put("userId", userInfo.getData().getId());
        map.put("orderBy", "created_time");
        map.put("orderStatus", "10");
        map.put("orderRentType", "1");
        OkGo.<String>post(API.apiParkingSharingOrderPage)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        parkingShareOrderListBean = JSON.parseObject(response.body(), ParkingShareOrderListBean.class);
                        if (parkingShareOrderListBean.getHttpCode().equals("200")) {
                            // With records present, the map controls and sheet are hidden and the
                            // card is shown. Every record with status "10" writes into the same
                            // card views, so the last such record is what remains on screen.
                            if (parkingShareOrderListBean.getData().getRecords().size() > 0) {
                                mapUI.setVisibility(View.GONE);
                                linFoot.setVisibility(View.GONE);
                                linCard.setVisibility(View.VISIBLE);
                                for (ParkingShareOrderListBean.DataBean.RecordsBean temp : parkingShareOrderListBean.getData().getRecords()) {
                                    if (temp.getOrderStatus().equals("10")) {
                                        ParkingInfoInOrderInfo parkInfo = JSON.parseObject(temp.getParkingSharingInfo(), ParkingInfoInOrderInfo.class);
                                        tvParkingName.setText(parkInfo.getParkingSharing().getCommunityName());
                                        tvAddress.setText(parkInfo.getParkingSharing().getAddress());
                                        String url = "https://parking.example/qrCode?type=2&data=" + temp.getId();
                                        // The QR bitmap, 160 px square, encodes a link carrying
                                        // the order id.
                                        ivqr.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 160));
                                        if (parkInfo.getParkingSharing().getParkingPositionType().equals("0")) {
                                            tvParkingType.setText("地上");
                                        } else {
                                            tvParkingType.setText("停车楼");
                                        }
                                        tvParkingNum.setText(parkInfo.getParkingSharing().getParkingNumber());
                                        tvPlate.setText(temp.getPlateNumber());

                                        switch (temp.getOrderRentType()) {
                                            case "1"://时租
                                                switch (temp.getParkingCarWhere()) {
                                                    case "0"://未停入
                                                        //计算过期时间
                                                        long expireTime = TimeUtils.getMillis(Long.parseLong(temp.getCreatedTime()), Integer.parseInt(temp.getReserveTime()), 1000 * 60);
                                                        long cur = Long.parseLong(parkingShareOrderListBean.getTimestamp());
                                                        long countDownTime = expireTime - cur;
                                                        getCountDownTime(tvTimeStay, countDownTime);
                                                        tvGo.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                MapNavigationUtil.goNav(getActivity(), getActivity().getSupportFragmentManager(), parkInfo.getParkingSharing().getLatitude() + "", parkInfo.getParkingSharing().getLongitude() + "");
                                                            }
                                                        });
                                                        tvCancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                cancelOrder(temp.getId());
                                                            }
                                                        });
                                                        break;
                                                    case "1"://已停入
                                                        // Once parked, the reservation countdown no longer
                                                        // applies: the buttons go away, the timer is stopped
                                                        // and a leave-by time formatted from overDate
                                                        // replaces the text.
                                                        linbtn.setVisibility(View.GONE);
                                                        if (timer != null)
                                                            timer.cancel();
                                                        //计算过期时间
                                                        String dateTemp = new DateTime(Long.parseLong(temp.getOverDate())).toString("yyyy-MM-dd HH:mm");
                                                        tvTimeStay.setText("请在" + dateTemp + "前离场,超时将按2倍收费");
                                                        tvCancel.setVisibility(View.GONE);
                                                        break;
                                                    case "2"://已结束
                                                        // An ended order restores the map and shows the pay
                                                        // tip, whose click opens payment for the first
                                                        // record.
                                                        linCard.setVisibility(View.GONE);
                                                        mapUI.setVisibility(View.VISIBLE);
                                                        linFoot.setVisibility(View.VISIBLE);
                                                        rlTip.setVisibility(View.VISIBLE);
                                                        break;
                                                }
                                                break;
                                            // Time-slot rentals change nothing beyond the shared
                                            // card fields set above.
                                            case "2"://时段租
                                                break;
                                        }
                                    }
                                }
                            } else {
                                // No active order, or a reply other than "200", restores the map
                                // view and hides both the card and the tip.
                                linCard.setVisibility(View.GONE);
                                mapUI.setVisibility(View.VISIBLE);
                                linFoot.setVisibility(View.VISIBLE);
                                rlTip.setVisibility(View.GONE);
                            }
                        } else {
                            linCard.setVisibility(View.GONE);
                            mapUI.setVisibility(View.VISIBLE);
                            linFoot.setVisibility(View.VISIBLE);
                            rlTip.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sends parkingCarWhere "3" with the order id. On "200" it refetches the order list, which
     * restores the map if no active order remains; any other code only shows a warning.
     */
    void cancelOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));
        map.put("parkingCarWhere", "3");//用户取消
        map.put("id", orderId);
        OkGo.<String>post(API.apiParkingOrderCancel)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HashMap<String, Object> reply = CommonUtil.json2map(response.body());
                        if (reply.get("httpCode").equals("200")) {
                            LightToasty.sucess(getActivity(), "取消成功");
                            getShareParkOrderList();
                        } else {
                            LightToasty.warning(getActivity(), "失败");
                        }
                    }
                });

    }

    /**
     * Ticks once per second for remainingTime ms. A value of zero or less makes CountDownTimer
     * finish almost at once, which refetches the order.
     */
    private void getCountDownTime(TextView textView, Long remainingTime) {
        // 一旦调用cancel方法，该timer对象便不会在执行任何任务调度过程
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(remainingTime, 1000) {//总的剩余时间，每隔一秒减一秒
            @Override
            public void onTick(long millisUntilFinished) {
                //去掉天的时间
                millisUntilFinished = millisUntilFinished - millisUntilFinished / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
                //去掉小时的时间
                millisUntilFinished = millisUntilFinished - millisUntilFinished / (1000 * 60 * 60) * (1000 * 60 * 60);
                long minute = millisUntilFinished / (1000 * 60);
                //去掉分的时间，最后剩余的是秒的时间
                millisUntilFinished = millisUntilFinished - millisUntilFinished / (1000 * 60) * (1000 * 60);
                long seconds = millisUntilFinished / 1000;
                String minute_string = "";
                // Both values are below 60 after stripping and are zero-padded to two digits,
                // which keeps the fixed span offsets valid.
                if (minute >= 10) {
                    minute_string = minute + "";
                } else {
                    minute_string = "0" + minute;
                }
                String seconds_string = "";
                if (seconds >= 10) {
                    seconds_string = seconds + "";
                } else {
                    seconds_string = "0" + seconds;
                }
                SpannableString spannableString_vip = new SpannableString("即刻起该车位将为你保留" + minute_string + "分" + seconds_string + "秒");
                // The prefix is 11 characters long, so indices 11–13 are the minute digits and
                // 14–16 the second digits, with the minute character at 13 between them. Both
                // pairs are drawn red at 1.5× size.
                spannableString_vip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 11, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString_vip.setSpan(new RelativeSizeSpan((float) 1.5), 11, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString_vip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 14, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString_vip.setSpan(new RelativeSizeSpan((float) 1.5), 14, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString_vip);
            }

            @Override
            public void onFinish() {
                //重新获取订单最新状态
                getShareParkOrderList();
            }

        };
        timer.start();
    }

    /**
     * Shows the map, linzd and the search bar and hides the pay tip; pos is not read.
     */
    void switchMainUI(Integer pos) {
        mapView.setVisibility(View.VISIBLE);
        linzd.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.VISIBLE);
        rlTip.setVisibility(View.GONE);

    }
}
