/*
 * Shows one unfinished parking order as a page card, picking the order by index from the order
 * list held statically on HomeV2. newInstance packs the index string into the fragment arguments,
 * and onCreate copies it to pageText. onCreateView reads the arguments again, parses them to an
 * int and fills the card's text views. The order's TYPE and CODE_STATUS choose the heading, action
 * label, button background and which detail screen a tap opens, and the hosting activity must be a
 * HomeV2 because the refresh tap casts to it.
 */
package com.pelsatec.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldavan.R;
import com.pelsatec.modelv2.HomePlatgOrderBean;
import com.pelsatec.pay.CarPortOrderDetails;
import com.pelsatec.scan.RoadInfo;

public class PageFragment extends Fragment {

    private static final String ARG_TEXT = "";

    @Nullable
    private String pageText;

    /**
     * The label must be a decimal index into HomeV2's order list, since onCreateView parses it
     * with Integer.parseInt; a non-numeric label throws NumberFormatException there.
     */
    public static PageFragment newInstance(@NonNull String label) {
        final PageFragment fragment = new PageFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageText = getArguments().getString(ARG_TEXT);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        final View view = inflater.inflate(R.layout.home_small_tips2, container, false);



        TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        TextView tvPlate = (TextView) view.findViewById(R.id.tvPlate);
        TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
        TextView tvInTime = (TextView) view.findViewById(R.id.tvInTime);
        TextView tvOutTime = (TextView) view.findViewById(R.id.tvOutTime);
        TextView tvOutTimeDec = (TextView) view.findViewById(R.id.tvOutTimeDec);
        TextView tvAction = (TextView) view.findViewById(R.id.tvAction);
        TextView tvOrderType = (TextView) view.findViewById(R.id.tvOrderType);



        // The page argument holds the index of the order in the home order list
        final HomePlatgOrderBean.InfoBean infoBean = HomeV2.homePlatgOrderBean.getInfo().get(Integer.parseInt(getArguments().getString(ARG_TEXT)));

        tvAddress.setText(infoBean.getNAME());
        tvPlate.setText(infoBean.getPLATE());
        // The amount is shown with the yuan suffix appended, so MONEY "12.5" becomes "12.5元".
        tvMoney.setText(infoBean.getMONEY()+"元");
        tvInTime.setText(infoBean.getINTIME());
        tvOutTime.setText(infoBean.getOUTTIME());


        // TYPE "1" marks a roadside order; its action button opens RoadInfo with the order NUMBER
        // for every status.
        if (infoBean.getTYPE().equals("1")){
            tvOrderType.setText("未完成订单(路边):");
            // Status "25" turns the out-time row into a refresh control: tapping it asks the host
            // HomeV2 to reload orders through getPlateOrder.
            if (infoBean.getCODE_STATUS().equals("25")){
                tvAction.setText("自助离场 >");
                tvAction.setBackground(getResources().getDrawable(R.drawable.bt_blue));
                tvOutTimeDec.setText("查询费用");
                tvOutTime.setText("点击刷新当前费用");

                tvOutTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeV2 parentActivity = (HomeV2) getActivity();
                        parentActivity.getPlateOrder();
                    }
                });

            }
            // The two status checks are separate ifs, so for status "27" the out-time row keeps
            // the order's OUTTIME and only the action button changes.
            if (infoBean.getCODE_STATUS().equals("27")){
                tvAction.setText("立即补缴 >");
                tvAction.setBackground(getResources().getDrawable(R.drawable.bt_red));
            }

            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RoadInfo.class);
                    intent.putExtra("code", infoBean.getNUMBER());
                    getActivity().startActivity(intent);

                }
            });
        }






        // TYPE "2" orders are matched against three statuses in an else-if chain; any other status
        // leaves the action label and background as inflated.
        if (infoBean.getTYPE().equals("2")){
            tvOrderType.setText("未完成订单:");
            if (infoBean.getCODE_STATUS().equals("1842")){
                tvAction.setText("继续支付 >");
                tvAction.setBackground(getResources().getDrawable(R.drawable.bt_blue));
            }else
            if (infoBean.getCODE_STATUS().equals("1843")){
                tvAction.setText("确认交易 >");
                tvAction.setBackground(getResources().getDrawable(R.drawable.bt_red));
            }else
            if (infoBean.getCODE_STATUS().equals("1930")){
                tvAction.setText("超停补缴 >");
                tvAction.setBackground(getResources().getDrawable(R.drawable.bt_red));
                // Overwrites the INTIME value set above with a fixed caption for overtime orders.
                tvInTime.setText("超时开始");
            }



            // Only status "1930" gets a click handler here; it opens CarPortOrderDetails keyed by
            // the order CODE rather than NUMBER.
            if (infoBean.getCODE_STATUS().equals("1930")){


                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), CarPortOrderDetails.class);
                        intent.putExtra("code", infoBean.getCODE());
                        getActivity().startActivity(intent);

                    }
                });
            }



        }





        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
