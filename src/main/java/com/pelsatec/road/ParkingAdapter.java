/*
 * Binds parking orders into roadcar_list_items rows; each order is a HashMap of strings from the
 * order-list response. The list fragments pass their filtered list and the activity Context
 * through setData. During binding, that stored Context supplies colours and toasts and starts the
 * detail, rating and chat activities, so setData must run before any row binds. onBindViewHolder
 * picks texts, colours and the right-hand button from CODE_SIDEORDER_STATUS, and each click
 * listener captures the row position from bind time.
 */
package com.pelsatec.road;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zaldavan.R;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.utils.MyTextUtils;
import com.pelsatec.scan.RoadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParkingAdapter extends RecyclerView.Adapter{
    /**
     * Holds the caller's list itself, not a copy, so a fragment clearing and refilling its list
     * changes what this adapter shows.
     */
    List<HashMap<String,String>> list;
    Context context;



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.roadcar_list_items,parent,false);

        return new DebounceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DebounceViewHolder debounceViewHolder=(DebounceViewHolder) holder;
        // NAME, PLATE and IN_TIME are each copied only when the map contains them.
        if (list.get(position).get("NAME")!=null){
            debounceViewHolder.tvAddress.setText(list.get(position).get("NAME").toString());
        }
        if (list.get(position).get("PLATE")!=null){
            debounceViewHolder.tvPlate.setText(list.get(position).get("PLATE").toString());
        }
        if (list.get(position).get("IN_TIME")!=null){
            debounceViewHolder.tvStartTime.setText(list.get(position).get("IN_TIME").toString());
        }
        // The end-time cell is filled only when OUT_TIME is present. In that case statuses 25, 27
        // and 43 show fixed labels, only 26 shows the OUT_TIME value, and any other status leaves
        // the cell as it was.
        if (list.get(position).get("OUT_TIME")!=null){

            if ("25".equals(list.get(position).get("CODE_SIDEORDER_STATUS"))) {
                debounceViewHolder.tvEndTime.setText("未离场");
            }else if ("26".equals(list.get(position).get("CODE_SIDEORDER_STATUS"))){
                debounceViewHolder.tvEndTime.setText(list.get(position).get("OUT_TIME").toString());
            }else if ("27".equals(list.get(position).get("CODE_SIDEORDER_STATUS"))){
                debounceViewHolder.tvEndTime.setText("挂账");
            }else if ("43".equals(list.get(position).get("CODE_SIDEORDER_STATUS"))){
                debounceViewHolder.tvEndTime.setText("等待收费员确认");
            }


        }
        if (list.get(position).get("PRICE_COUNT")!=null){
            // The currency suffix is appended to the raw string, e.g. a PRICE_COUNT of "12.00"
            // shows as "12.00元".
            debounceViewHolder.tvMoney.setText(list.get(position).get("PRICE_COUNT").toString()+"元");
        }
        // The self-time row is set in both branches because recycled row views keep their previous
        // visibility.
        if ("43".equals(list.get(position).get("CODE_SIDEORDER_STATUS"))){
            debounceViewHolder.tvSelfTime.setText(list.get(position).get("SELF_TIME").toString());
            debounceViewHolder.rlSelfTime.setVisibility(View.VISIBLE);
        }else{
            debounceViewHolder.rlSelfTime.setVisibility(View.GONE);
        }
        // opens a QQ chat for support if QQ is installed
        debounceViewHolder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package check runs at click time, not bind time, so installing QQ while the
                // list is open takes effect on the next tap.
                if (checkApkExist(context, "com.tencent.mobileqq")) {

                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));

                } else {
                    ToastUtils.showSuperToastAlert(context,"请下载安装qq, 进行咨询");
                }
            }
        });

        // Status 26 rows show the full PRICE_COUNT in green and offer the collector rating
        // screens; every other status shows red text and a button into RoadInfo for the order.
        if ("26".equals(list.get(position).get("CODE_SIDEORDER_STATUS"))){
            debounceViewHolder.tvMoneyPay.setText(list.get(position).get("PRICE_COUNT").toString()+"元");
            debounceViewHolder.tvStatus.setText(list.get(position).get("CODE_SIDEORDER_STATUS_NAME").toString());
            debounceViewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.tag_green));
            // With no STAR value, the button is shown and opens CommentShoufei with ORDER_NUMBER
            // passed as "code".
            if (MyTextUtils.isEmpty(list.get(position).get("STAR"))){
                debounceViewHolder.tvRight.setVisibility(View.VISIBLE);
                debounceViewHolder.tvRight.setText("评收费员");
                debounceViewHolder.tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,CommentShoufei.class);
                        intent.putExtra("code",list.get(position).get("ORDER_NUMBER"));
                        context.startActivity(intent);
                    }
                });
            }else{
                debounceViewHolder.tvRight.setText("查看评价");
                debounceViewHolder.tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,CommentInfo.class);
                        intent.putExtra("tollCollectorCode",list.get(position).get("CREATED_BY"));
                        context.startActivity(intent);
                    }
                });
                debounceViewHolder.tvRight.setVisibility(View.GONE);
            }

        }else{
            // Visibility is reset to visible first because a recycled view may have been hidden by
            // a status 26 or 43 row; the 43 case below hides it again.
            debounceViewHolder.tvRight.setVisibility(View.VISIBLE);

            // The amount is SELF_COUNT plus ADVANCE_COUNT as floats, e.g. "3.5" and "2" give 5.5
            // and the text "5.5元"; both keys must hold parseable numbers or parseFloat throws.
            float money=Float.parseFloat(list.get(position).get("SELF_COUNT").toString())+Float.parseFloat(list.get(position).get("ADVANCE_COUNT").toString());
            debounceViewHolder.tvMoneyPay.setText(money+"元");
            debounceViewHolder.tvStatus.setText(list.get(position).get("CODE_SIDEORDER_STATUS_NAME").toString());
            debounceViewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
            // Status 25 and the remaining non-43 statuses keep the button with different labels,
            // and both lead to the same RoadInfo screen below.
            if ("25".equals(list.get(position).get("CODE_SIDEORDER_STATUS"))){
                debounceViewHolder.tvRight.setText("缴费出场");
            }else if("43".equals(list.get(position).get("CODE_SIDEORDER_STATUS"))){
                debounceViewHolder.tvRight.setVisibility(View.GONE);
            }else{
                debounceViewHolder.tvRight.setText("补缴");
            }
            debounceViewHolder.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,RoadInfo.class);
                    intent.putExtra("code",list.get(position).get("ORDER_NUMBER"));
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Returns false for a null or empty name without querying. Otherwise getApplicationInfo either
     * succeeds, giving true, or throws NameNotFoundException, giving false. The
     * GET_UNINSTALLED_PACKAGES flag also matches packages whose data was kept when they were
     * uninstalled.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;

        try {
            context.getPackageManager().getApplicationInfo(packageName,

                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;

        }

    }

    @Override
    public int getItemCount() {
        // Reports zero until setData supplies a list, so the RecyclerView can be attached before
        // any response arrives.
        return list==null?0:list.size();
    }

    /**
     * Each annotated field is filled by ButterKnife.bind in the constructor from the matching id
     * in the inflated row.
     */
    static class DebounceViewHolder extends RecyclerView.ViewHolder {
         @Bind(R.id.imageView)
         ImageView imageView;
         @Bind(R.id.tvAddress)
         TextView tvAddress;
         @Bind(R.id.ivstart)
         ImageView ivstart;
         @Bind(R.id.tvStartTime)
         TextView tvStartTime;
         @Bind(R.id.ivend)
         ImageView ivend;
         @Bind(R.id.tvEndTime)
         TextView tvEndTime;
         @Bind(R.id.ivmoney)
         ImageView ivmoney;
         @Bind(R.id.tvMoney)
         TextView tvMoney;
         @Bind(R.id.icstatus)
         ImageView icstatus;
         @Bind(R.id.tvStatus)
         TextView tvStatus;
         @Bind(R.id.tvLeft)
         TextView tvLeft;
         @Bind(R.id.tvRight)
         TextView tvRight;
         @Bind(R.id.tvPlate)
         TextView tvPlate;
         @Bind(R.id.tvMoneyPay)
         TextView tvMoneyPay;
         @Bind(R.id.linMain)
         LinearLayout linMain;
         @Bind(R.id.tvSelfTime)
         TextView tvSelfTime;
         @Bind(R.id.rlSelfTime)
         RelativeLayout rlSelfTime;
        public DebounceViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Replaces both the list reference and the Context on every call, then triggers a full rebind.
     */
    public void setData(ArrayList<HashMap<String, String>> list,Context context) {
        this.context=context;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list already set, so setData must have run first. The insert range starts at
     * the old count, e.g. 10 rows plus 5 notifies positions 10 through 14. The rows also land in
     * the caller's own list, since the same object is held.
     */
    public void addData(ArrayList<HashMap<String, String>> list) {
        int startPosition = getItemCount();
        this.list.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }
}
