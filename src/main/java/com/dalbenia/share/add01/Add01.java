/*
 * Builds the first page of a parking-space share form, prefilled from an existing listing or
 * started fresh for a chosen community, with all values kept in one PostCard. onCreate binds
 * views, lets ARouter inject the two inputs, picks modify or add mode and fills the form. onResume
 * caches the position-type map and reloads the user's plates. Action sheets write the type,
 * garage, floor and plate into postCard, and the parking number arrives through an EventBus event.
 * tvNext checks a copy of postCard and forwards postCard to the next page.
 */
package com.dalbenia.share.add01;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.simascaffold.eventbus.EventBusBean;
import com.simascaffold.eventbus.EventBusUtil;
import com.simascaffold.utils.BeanUtils;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.LightToasty;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.share.ShareListBean;
import com.dalbenia.share.PostCard;
import com.dalbenia.share.chooseCommunity.OpenCommunityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path; other screens open it by building the same path.
 */
@Route(path = "/share/share_add01")
public class Add01 extends BaseActivity {

    EditText tvParkingName;
    TextView tvParkingType;
    TextView tvParkingNumber;
    TextView tvGarage;
    TextView tvFloor;
    TextView tvMyCarplate;
    EditText etYezhuName;
    EditText etPhone;
    TextView tvNext;
    /**
     * Each list backs one action sheet by position: the sheet's labels are built from the list
     * when it opens, and the tapped index is looked up in the same list again, so the list's order
     * must match what was shown.
     */
    ArrayList<GarageBean.DataBean.RecordsBean> garageList = new ArrayList<>();
    ArrayList<FloorBean.DataBean.RecordsBean> floorList = new ArrayList<>();
    ArrayList<YeZhuPlateBean.DataBean.RecordsBean> plateList = new ArrayList<>();


    /**
     * Made visible by the type sheet when the chosen name contains "停车", which also starts the
     * garage request; any other type hides it.
     */
    LinearLayout linChekuIpput;

    //传入的数据
    OpenCommunityBean.DataBean.RecordsBean communityBean;
    /**
     * Null when the screen is opened for a new listing; otherwise its properties are copied into
     * postCard in assemblyUI.
     */
    ShareListBean.DataBean parkingInfoBean;


    /**
     * The single shared form state: view handlers, sheet callbacks, network callbacks and the
     * event handler all write into it, and it is the object passed to the parking-number list and
     * to the next page.
     */
    PostCard postCard = new PostCard();
    //如果传入的是空则新增,否则是修改
    Boolean isModify = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_add01);
        ButterKnife.bind(this);
        initTopbar("车位信息");
        // Must run before the null check below, because that check reads the injected
        // parkingInfoBean.
        ARouter.getInstance().inject(this);
        // isModify starts true and is flipped here only when no listing arrived, so true means
        // modify and false means add.
        if (parkingInfoBean == null) {
            isModify = !isModify;
        }
        // Reads the views bound above and the injected beans, so it has to come after both bind
        // and inject.
        assemblyUI();
        // Subscribes this activity so getParkingNum receives EventBusBean events on the main
        // thread.
        EventBusUtil.register(this);
    }

    void assemblyUI() {
        Logger.e(JSON.toJSONString(parkingInfoBean));
        if (isModify) {
            //修改,传入有数据
            try{
                // Copies matching properties from the incoming listing into postCard; any
                // exception is swallowed, so the screen still opens with whatever was copied
                // before the failure.
                BeanUtils.copyProperties(parkingInfoBean, postCard);
                Logger.e(JSON.toJSONString(postCard));
            }catch (Exception e){}

        } else {
            //新增,传入无数据
            postCard.setReleases("0");
            // New listing: status and releases start at "0", community id, name and address come
            // from communityBean, and the contact defaults to the user stored in Hawk under
            // "userInfo".
            postCard.setStatus("0");
            postCard.setCommunityId(communityBean.getId());
            postCard.setCommunityName(communityBean.getName());
            postCard.setAddress(communityBean.getAddress());
            UserInfoBean userInfoBean = Hawk.get("userInfo");
            postCard.setUserName(userInfoBean.getData().getRealname());
            postCard.setUserPhone(userInfoBean.getData().getTelephone());
        }
        tvParkingName.setText(postCard.getCommunityName());

        // Three cases for the position type. With no type set and a cached map, element 0 of
        // map2KeyArray becomes the default name and getKey turns it back into the stored code.
        // With a type set and a cached map, its name is looked up by code. With no cached map the
        // field stays blank, since getShareDic first runs in onResume, after this.
        if (postCard.getParkingPositionType() == null && Hawk.contains("positionType")) {
            //如果字典内有数据
            String tempStr = MyTextUtils.map2KeyArray(Hawk.get("positionType"))[0];
            tvParkingType.setText(tempStr);//设置默认第一个
            postCard.setParkingPositionTypeName(tempStr);
            postCard.setParkingPositionType(MyTextUtils.getKey(Hawk.get("positionType"), tempStr));

        } else if (Hawk.contains("positionType")) {
            // Here the cached map is read as code to display name.
            String typeName = (String) ((HashMap) Hawk.get("positionType")).get(postCard.getParkingPositionType());
            tvParkingType.setText(typeName);
            postCard.setParkingPositionTypeName(typeName);
        }

        // The null checks keep these fields empty in add mode instead of showing text for a
        // missing value.
        if(postCard.getParkingNumber()!=null){
            tvParkingNumber.setText(postCard.getParkingNumber());
        }

        if (postCard.getPlateNumber() != null) {
            tvMyCarplate.setText(postCard.getPlateNumber());
        }
        // Name and phone are always written: from the listing in modify mode, from the logged-in
        // user in add mode.
        etYezhuName.setText(postCard.getUserName());
        etPhone.setText(postCard.getUserPhone());
    }


    /**
     * Dispatches taps by view id; each sheet choice is written both to its view and to postCard so
     * the screen and the form state stay in step.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_parking_type:
                //车位类型
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(MyTextUtils.map2KeyArray(Hawk.get("positionType")))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean b) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                                // Rebuilds the array from the cache and indexes it with the tapped
                                // position; this lines up because the sheet's labels came from the
                                // same array.
                                String tempStr = MyTextUtils.map2KeyArray(Hawk.get("positionType"))[i];
                                tvParkingType.setText(tempStr);
                                postCard.setParkingPositionTypeName(tempStr);
                                postCard.setParkingPositionType(MyTextUtils.getKey(Hawk.get("positionType"), tempStr));

                                // The name test decides whether garage and floor apply: on a match
                                // the garage inputs are shown and garages for postCard's community
                                // are requested.
                                if (tempStr.contains("停车")) {
                                    linChekuIpput.setVisibility(View.VISIBLE);
                                    getGarage();
                                } else {
                                    linChekuIpput.setVisibility(View.GONE);
                                }

                            }
                        }).show();
                break;
            case R.id.tvGarage:
                //车库
                ArrayList<String> garageNames = new ArrayList<>();
                for (GarageBean.DataBean.RecordsBean recordsBean : garageList) {
                    garageNames.add(recordsBean.getName());
                }
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(garageNames.toArray(new String[garageNames.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean b) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                                tvGarage.setText(garageNames.get(i));
                                postCard.setGarageName(garageNames.get(i));
                                // Picking a garage starts the floor request for it; until that
                                // reply arrives, the floor sheet still lists whatever floorList
                                // held before.
                                postCard.setGarageId(garageList.get(i).getId());
                                getFloor(garageList.get(i).getId());
                            }
                        }).show();

                break;
            case R.id.tvFloor:
                //楼层
                ArrayList<String> floorNames = new ArrayList<>();
                for (FloorBean.DataBean.RecordsBean recordsBean : floorList) {
                    floorNames.add(recordsBean.getName());
                }
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(floorNames.toArray(new String[floorNames.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean b) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                                tvFloor.setText(floorNames.get(i));
                                // Only the floor's level goes into postCard; its name is shown on
                                // screen only.
                                postCard.setGarageBulids(floorList.get(i).getLevel());
                            }
                        }).show();
                break;
            case R.id.tv_my_carplate:
                //我的车牌
                ArrayList<String> plateNumbers = new ArrayList<>();
                for (YeZhuPlateBean.DataBean.RecordsBean recordsBean : plateList) {
                    plateNumbers.add(recordsBean.getPlateNumber());
                }
                // Labels come from plateList, which getYezhuPlate leaves reversed with the "添加车辆"
                // item first.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(plateNumbers.toArray(new String[plateList.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean b) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                                // Choosing that item opens "/my/plate/add" instead of selecting a
                                // plate; the new plate shows up because onResume reloads the list
                                // on return.
                                if (plateList.get(i).getPlateNumber().equals("添加车辆")) {
                                    ARouter.getInstance().build("/my/plate/add")
                                            .navigation();
                                } else {
                                    tvMyCarplate.setText(plateList.get(i).getPlateNumber());
                                    postCard.setPlateNumber(plateList.get(i).getPlateNumber());
                                    postCard.setPlateId(plateList.get(i).getId());
                                }
                            }
                        }).show();
                break;
            // Opens the parking-number list with the whole postCard and request code 0; the chosen
            // number is applied by getParkingNum when an event with code 0 arrives.
            case R.id.tv_parking_number:
                //车位编号
                ARouter.getInstance().build("/share/parkingNumberList")
                        .withObject("postcard", postCard)
                        .navigation(this, 0);
                break;
            case R.id.tvNext:
                //下一步
                postCard.setUserName(etYezhuName.getText() + "");
                // Appending "" turns the editable text into a String; an empty field gives "", not
                // null.
                postCard.setUserPhone(etPhone.getText() + "");
                // The completeness check runs on this Add01Bean copy, not on postCard; a failed
                // copy is only logged, and the check then sees a partly filled bean.
                Add01Bean copyBean = new Add01Bean();
                try{
                    BeanUtils.copyProperties(postCard, copyBean);
                }catch (Exception e){
                    Logger.e("cuowu");
                }

                // Field names passed with copyBean to checkObjFieldIsFull: "$change" every time,
                // plus the three garage fields when the type code is "0".
                ArrayList<String> checkArrayList = new ArrayList<>();
                checkArrayList.add("$change");
                if ("0".equals(postCard.getParkingPositionType())) {
                    checkArrayList.add("garageId");
                    checkArrayList.add("garageName");
                    checkArrayList.add("garageBulids");
                }
                // Only a passing check forwards postCard to "/share/share_add02"; otherwise a
                // warning toast is shown and the user stays on this page.
                if (MyTextUtils.checkObjFieldIsFull(copyBean, checkArrayList)) {
                    ARouter.getInstance().build("/share/share_add02")
                            .withObject("postCard", postCard)
                            .navigation();
                } else {
                    LightToasty.warning(this, "本页数据未录入完整");
                }

                break;
        }
    }

    /**
     * Requests the position-type map only when Hawk lacks it, so after one stored success the
     * cached map is reused. The reply is stored only when its body contains "请求成功", and the "data"
     * field is read as a JSON string and parsed into a HashMap.
     */
    void getShareDic() {
        if (!Hawk.contains("positionType")) {
            OkGo.<String>post(API.apiCarType)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            // "data" is extracted before the success test, so a reply without it
                            // yields null here.
                            String strData = (String) CommonUtil.json2map(response.body()).get("data");
                            if (response.body().contains("请求成功")) {
                                HashMap<String, String> typeMap = JSON.parseObject(strData, HashMap.class);
                                Hawk.put("positionType", typeMap);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the token and postCard's community id. On httpCode "200" the reply replaces
     * garageList. When exactly one garage comes back, it is selected and its floors are requested
     * without a tap; with none or several, the user has to choose.
     */
    void getGarage() {
        //获取车库接口
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", Hawk.get("token"));
        params.put("communityId", postCard.getCommunityId());
        OkGo.<String>post(API.apiGarage)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GarageBean bean = JSON.parseObject(response.body(), GarageBean.class);
                        if (bean.getHttpCode().equals("200")) {
                            // Replacing the list while a garage sheet is open changes what the
                            // tapped index points to.
                            garageList = bean.getData().getRecords();
                            //只有一个时默认选中
                            if (garageList.size() == 1) {
                                tvGarage.setText(garageList.get(0).getName());
                                postCard.setGarageName(garageList.get(0).getName());
                                postCard.setGarageId(garageList.get(0).getId());
                                getFloor(garageList.get(0).getId());
                            }
                        }
                    }
                });
    }

    /**
     * Sends the garage id as referenceId with referenceType "1"; as with garages, a single
     * returned floor is selected automatically and its level stored in postCard.
     */
    void getFloor(String idGarage) {
        //获取楼层接口
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", Hawk.get("token"));
        params.put("referenceId", idGarage);
        params.put("referenceType", "1");
        OkGo.<String>post(API.apiFloor)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FloorBean bean = JSON.parseObject(response.body(), FloorBean.class);
                        if (bean.getHttpCode().equals("200")) {
                            floorList = bean.getData().getRecords();
                            //只有一个时默认选中
                            if (floorList.size() == 1) {
                                tvFloor.setText(floorList.get(0).getName());
                                postCard.setGarageBulids(floorList.get(0).getLevel());
                            }
                        }
                    }
                });
    }

    /**
     * Called on every onResume, so plates added elsewhere appear when the user comes back.
     */
    void getYezhuPlate() {
        //获取我的车辆接口
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", Hawk.get("token"));
        OkGo.<String>post(API.apiCarPlate)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        YeZhuPlateBean bean = JSON.parseObject(response.body(), YeZhuPlateBean.class);
                        if (bean.getHttpCode().equals("200")) {
                            // Example: records [A, B] become [A, B, 添加车辆] after the append and
                            // [添加车辆, B, A] after the reverse, so the add entry is first and the
                            // plates are in reverse server order.
                            plateList = (ArrayList<YeZhuPlateBean.DataBean.RecordsBean>) bean.getData().getRecords();
                            //追加添加车辆项,反转后排在第一个
                            YeZhuPlateBean.DataBean.RecordsBean lastItem = new YeZhuPlateBean.DataBean.RecordsBean();
                            lastItem.setPlateNumber("添加车辆");
                            plateList.add(lastItem);
                            Collections.reverse(plateList);
                        }
                    }
                });
    }

    /**
     * Handles only events with code 0, whose data is cast to a parking-number record. It copies
     * the id, code, lot type, coordinates and structure type into postCard and shows the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getParkingNum(EventBusBean object) {
        if (object.getCode() == 0) {
            ParkingNumberBean.DataBean.RecordsBean item = (ParkingNumberBean.DataBean.RecordsBean) object.getData();
            tvParkingNumber.setText(item.getCode());
            postCard.setParkingId(item.getId());
            postCard.setParkingNumber(item.getCode());
            postCard.setParkingLotType(item.getParkingLotType());
            postCard.setLatitude(item.getLatitude());
            postCard.setLongitude(item.getLongitude());
            postCard.setParkingStructureType(item.getStructureType());
        }
    }

    /**
     * Both requests repeat on every resume; getShareDic sends nothing once the map is cached.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getShareDic();
        getYezhuPlate();
    }
}
