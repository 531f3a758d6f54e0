/*
 * Lists the pictures of a parking lot's community in a ListView through ParkPicAdapter.
 * onCreateView binds the list with ButterKnife, attaches an adapter over imgList and calls
 * getData. getData requests the picture records from a remote service, and when they arrive it
 * hands the new list to the adapter with setData. The lot comes from ParkDetail.instance, and
 * onDestroyView releases the ButterKnife binding.
 */
package com.pelsatec.buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.photo.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParkPicFragment extends Fragment {
    @Bind(R.id.listview)
    ListView listview;
    ParkPicAdapter parkPicAdapter;
    /**
     * Replaced, not appended to, when the response arrives; it keeps its contents while the
     * fragment instance lives, so a recreated view can show them again.
     */
    ArrayList<HashMap<String, Object>> imgList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.park_pic_fragment, container, false);
        ButterKnife.bind(this,view);

        // The adapter starts with the current imgList, which is empty on first creation and filled
        // later through setData.
        parkPicAdapter = new ParkPicAdapter(imgList,listview,getContext());
        listview.setAdapter(parkPicAdapter);

        // 获取数据
        getData();
        return view;
    }

    /**
     * 打开图片浏览
     * @param position
     * @param urls2
     */
    private void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        getActivity().startActivity(intent);
    }

    /***********************************************************
     *                  获取数据
     ***********************************************************/
    private void getData(){
        // Only fetches while no records are held, so recreating the view reuses the loaded list
        // instead of sending another request.
        if (imgList.size() <= 0) {
            ParkDetail pd=ParkDetail.instance;
            Map<String,String> detailMap = pd.getParkDetail();// 停车场信息

            // community_id 存在才显示图片
            if (detailMap.get("COMMUNITY_ID") != null ) {
                final StringBuilder url = new StringBuilder()
                        .append("https://admin.lotmap.example/Community-Web-Server/public/v1/parkingDistributionMap/read/list?")
                        .append("parkingLotType=").append(1).append("&")
                        .append("parkingLotId=").append(detailMap.get("COMMUNITY_ID").toString());

                final StringRequest stringRequest = new StringRequest(url.toString(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String jsondata = response.toString();

                        // The reply is unwrapped in two steps: the top-level object's data field
                        // is parsed as an object, and that object's records field is parsed as the
                        // list of picture records.
                        Map<String, String> map = JSON.parseObject(jsondata, new TypeReference<Map<String, String>>() {
                        });
                        Map<String, String> records = JSON.parseObject(map.get("data"), new TypeReference<Map<String, String>>() {
                        });
                        if (records == null) {// 无 data（如错误回复）时不显示图片
                            return;
                        }
                        imgList = JSON.parseObject(records.get("records"), new TypeReference<ArrayList<HashMap<String, Object>>>() {
                        });

                        parkPicAdapter.setData(imgList);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                ApplicationController.getInstance().addToRequestQueue(stringRequest);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
