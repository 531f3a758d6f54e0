/*
 * Screen for picking an address: text in the search box asks the AMap input-tips service for
 * matching places, while an empty box shows a history of earlier picks kept in Hawk under
 * "lclist". Picking a row adds it to that history unless a tip with the same name is already
 * there, sends it through EventBusUtil with code 2 and closes the screen. The list field is the
 * adapter's data, so every update refills list and then notifies the adapter. A footer shown with
 * the history and hidden for search results clears the stored history.
 */
package com.dalbenia.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.zaldavan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.eventbus.EventBusBean;
import com.simascaffold.eventbus.EventBusUtil;
import com.simascaffold.utils.MyTextUtils;
import com.xw.repo.XEditText;
import com.dalbenia.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/chooselocation")
public class ChooseLocation extends BaseActivity implements Inputtips.InputtipsListener{

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.etSearch)
    XEditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_choose_location);
        ButterKnife.bind(this);
        initTopbar("选择定位地址");
         // initList must run before initData, because initData fills list and uses mAdapter and
         // linFoot, which initList creates.
         initList();

        initData();

    }

    private void initData() {
        // The null check guards the cast and addAll below against a key that holds no list.
        if(Hawk.contains("lclist") && Hawk.get("lclist")!=null){
            list.clear();

            ArrayList<Tip> olist=(ArrayList<Tip>)Hawk.get("lclist");
            list.addAll(olist);
            mAdapter.notifyDataSetChanged();

            linFoot.setVisibility(View.VISIBLE);

        }
    }

    ChooseCommunityOpenAdapter mAdapter;
    /**
     * The adapter was given this same instance, so updates clear and refill it rather than
     * replacing the reference.
     */
    ArrayList<Tip> list=new ArrayList<>();
    private void initList() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ChooseCommunityOpenAdapter(R.layout.share_choosecommunity_items,list);
        View foot_view = getLayoutInflater().inflate(R.layout.common_choose_location_items_foot, null, false);
         linFoot=foot_view.findViewById(R.id.linFoot);
                // Clears both the shown list and the stored history, then hides the footer, since
                // there is nothing left for it to clear.
                linFoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        list.clear();
                        Hawk.put("lclist",null);

                        mAdapter.notifyDataSetChanged();
                        linFoot.setVisibility(View.GONE);
                    }
                });
        mAdapter.addFooterView(foot_view);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Builds a new history from the stored one and appends the pick only if no saved
                // tip has the same name; for example history [A, B] with A picked stays [A, B],
                // with C picked becomes [A, B, C].
                if(Hawk.contains("lclist") && Hawk.get("lclist")!=null){
                   ArrayList<Tip> olist=(ArrayList<Tip>)Hawk.get("lclist");

                   ArrayList<Tip> nlist=new ArrayList<>();
                   nlist.addAll(olist);
                    // add the chosen tip to the history only once
                    boolean exists=false;
                    for (Tip saved : olist) {
                        if(saved.getName().equals(list.get(position).getName())) {
                            exists=true;
                        }
                        }
                    if(!exists) {
                        nlist.add(list.get(position));
                    }
                   Hawk.put("lclist",nlist);
                }else{
                    // With no stored history, the new history holds just this pick.
                    ArrayList<Tip> nlist=new ArrayList<>();
                    nlist.add(list.get(position));
                    Hawk.put("lclist",nlist);
                }


                // The history is saved before the event goes out, and finish then closes this
                // screen.
                EventBusUtil.sendEvent(new EventBusBean<Tip>(2,list.get(position)));

                finish();
            }
        });



        // Both onTextChanged and beforeTextChanged react the same way: empty text shows the saved
        // history, other text starts a tip query; beforeTextChanged sees the old text and
        // onTextChanged the new.
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

               if(MyTextUtils.isEmpty(charSequence.toString())){
                   if(Hawk.contains("lclist")){
                        list.clear();
                       ArrayList<Tip> olist=(ArrayList<Tip>)Hawk.get("lclist");
                       list.addAll(olist);
                       mAdapter.notifyDataSetChanged();

                       linFoot.setVisibility(View.VISIBLE);
                   }



               }else{
                   initQuery(charSequence.toString());
               }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if(MyTextUtils.isEmpty(s.toString())){
                    if(Hawk.contains("lclist") && Hawk.get("lclist")!=null){
                        list.clear();

                        ArrayList<Tip> olist=(ArrayList<Tip>)Hawk.get("lclist");
                        list.addAll(olist);
                        mAdapter.notifyDataSetChanged();
                        linFoot.setVisibility(View.VISIBLE);

                    }

                }else{
                    initQuery(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




    }
    private void initQuery(String search) {


        // The query names the city 南京 but turns the city limit off, so tips from other cities can
        // still come back.
        InputtipsQuery inputquery = new InputtipsQuery(search, "南京");
        inputquery.setCityLimit(false);
        Inputtips inputTips = new Inputtips(ChooseLocation.this, inputquery);
        inputTips.setInputtipsListener(this);
        // The request is asynchronous; results arrive later in onGetInputtips through the listener
        // set just above.
        inputTips.requestInputtipsAsyn();

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int i) {


        // An empty result leaves the current list and footer as they are, and so does a result
        // arriving after the box was emptied, while the history is shown.
        if(tipList.size()>0 && !MyTextUtils.isEmpty(etSearch.getText().toString())) {
            list.clear();
            list.addAll(tipList);
            mAdapter.notifyDataSetChanged();

          // Search results hide the footer, because it clears the history and not these tips.
          linFoot.setVisibility(View.GONE);
        }



    }

    /**
     * Set in initList from the inflated footer; shown together with the history and hidden for
     * search results or after clearing.
     */
    LinearLayout linFoot;
    /**
     * Binds each Tip's name to tvAddress and its address to tvDesc in every row.
     */
    public class ChooseCommunityOpenAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
        public ChooseCommunityOpenAdapter(int layoutResId, ArrayList<Tip> data) {
            super(layoutResId, data);

        }
        @Override
        protected void convert(BaseViewHolder helper, Tip item) {
            helper.setText(R.id.tvAddress, item.getName())
                    .setText(R.id.tvDesc,item.getAddress());




                    }


    }

}
