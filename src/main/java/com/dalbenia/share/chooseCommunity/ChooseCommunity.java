/*
 * Lets the user pick a community once the device location is known. A single location fix is
 * stored in mlocation and triggers getData. getData empties the shared list, resets the page to 1
 * and, depending on the isOpen tab flag, either posts a paged query for communities open to
 * sharing or starts a 1000 m nearby POI search. Both loaders do nothing while mlocation is null,
 * so the reload on resume only has effect after the fix. In the open tab, tapping a row routes
 * onward with that row's record.
 */
package com.dalbenia.share.chooseCommunity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zaldavan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.GDLocationUtil;
import com.simascaffold.utils.LightToasty;
import com.xw.repo.XEditText;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/share/chooseCommunity")
public class ChooseCommunity extends BaseActivity {

    XEditText etSearch;
    TextView tvLocation;
    TextView tvOpen;
    TextView tvNear;
    Unbinder unbinder;
    /**
     * Page sent to the community query; getData resets it to 1 and it rises by one after each
     * non-empty page arrives.
     */
    int pageNum = 1;
    /**
     * Same list object the adapter was built with, so clearing or filling it and then calling
     * notifyDataSetChanged redraws the rows.
     */
    ArrayList<OpenCommunityBean.DataBean.RecordsBean> list = new ArrayList<OpenCommunityBean.DataBean.RecordsBean>();
    ChooseCommunityAdapter mAdapter;
    RecyclerView mRecyclerView;
    /**
     * Null until the first location fix; getOpenList and getNearList return early while it is
     * null.
     */
    AMapLocation mlocation;
    Boolean isOpen = true;//是否已开通

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_choose_community);
        // Binding has to happen before the location callback writes tvLocation and before the tab
        // views can deliver clicks.
        ButterKnife.bind(this);
        // When the fix arrives it is shown, stored and used for the first real load; a getData
        // call from onResume before this returned early.
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                tvLocation.setText(aMapLocation.getDescription());
                mlocation = aMapLocation;
                getData();
            }
        });
        initTopbar("选择小区");

        // initUI creates mAdapter, which the load callbacks later notify.
        initUI();

    }

    void initUI() {
        mRecyclerView = findViewById(R.id.rv);
        mAdapter = new ChooseCommunityAdapter(R.layout.share_choosecommunity_items, list);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows lead onward only in the open tab; position indexes list directly because it
                // is the adapter's data.
                if (isOpen) {
                    ARouter.getInstance().build("/share/share_add01")
                            .withObject("recordsBean", list.get(position)).navigation();
                }
            }
        });

    }

    /**
     * Every reload starts from an empty list and page 1, so switching tabs or resuming never
     * appends to the old rows.
     */
    void getData() {
        list.clear();
        pageNum = 1;
        if (isOpen) {
            getOpenList();
        } else {
            getNearList();
        }
    }

    //附近
    void getNearList() {
        if (mlocation == null) {
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query("", "", "南京");
//keyWord表示搜索字符串，
//第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码，码表可以参考下方（而非文字）
//cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码

        // Searches a 1000 m radius around the stored fix, asking for one page of at most 50 items.
        PoiSearch poiSearch = new PoiSearch(this, query);
//        初始化poisearch对象
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mlocation.getLatitude(), mlocation.getLongitude()), 1000));
//        设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                // A failed search brings no result.
                if (result == null || result.getPois() == null) {
                    return;
                }
                // Each POI found is only logged as JSON; nothing is added to list.
                ArrayList<PoiItem> pois = result.getPois();
                for (PoiItem item : pois) {
                    Logger.e(JSON.toJSONString(item));
                }
//                在这个方法里得到poiresult，里面有poi的信息
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int i) {
                Logger.d(item);
//                在这个方法里得到poiitem的详细信息，如果调用的是PoiSearch.searchPOIIdAsyn(String poiId);则能得到poiitem的详细信息
            }
        });
//        开始线程去搜索
        poiSearch.searchPOIAsyn();
        // Runs right after the asynchronous search starts, so it redraws list as getData left it.
        mAdapter.notifyDataSetChanged();
    }

    //已开通
    void getOpenList() {
        if (mlocation == null) {
            return;
        }
        // The token comes from Hawk storage, the coordinates are sent as decimal strings, and each
        // page holds 90 rows.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", (String) Hawk.get("token"));
        map.put("centerLongitude", mlocation.getLongitude() + "");
        map.put("centerLatitude", mlocation.getLatitude() + "");
        map.put("parkingShareSupport", "1");
        map.put("pageSize", "90");
        map.put("pageNum", pageNum + "");
        OkGo.<String>post(API.apiCommunityPage).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OpenCommunityBean t = JSON.parseObject(response.body(), OpenCommunityBean.class);
                // httpCode is compared as a string; any value other than "200" only shows a
                // warning toast and leaves list unchanged.
                if (t.getHttpCode().equals("200")) {
                    if (t.getData().getRecords().size() > 0) {
                        if (pageNum == 0) {
                            list.clear();
                        }
                        list.addAll(t.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                        // Example: the first response arrives with pageNum 1; its rows are
                        // appended and pageNum becomes 2.
                        pageNum++;
                    } else {
                        // An empty page turns off load-more on the adapter.
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    LightToasty.warning(ChooseCommunity.this, "后台数据出错");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the front.
        getData();
    }

    /**
     * Click handler for the tvOpen and tvNear tabs: moves the underline to the tapped tab, sets
     * isOpen and reloads from page 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOpen:
                tvOpen.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                tvNear.setBackgroundColor(getResources().getColor(R.color.white));
                isOpen = true;
                getData();
                break;
            case R.id.tvNear:
                tvNear.setBackground(getResources().getDrawable(R.drawable.tab_has_line));
                tvOpen.setBackgroundColor(getResources().getColor(R.color.white));
                isOpen = false;
                getData();
                break;
        }
    }
}
