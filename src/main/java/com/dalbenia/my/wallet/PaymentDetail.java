/*
 * Shows one payment record passed in the intent. onCreate binds the views, injects data and logs
 * it as JSON; initUi then fills the four text views from it.
 */
package com.dalbenia.my.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.blankj.utilcode.util.TimeUtils;
import com.orhanobut.logger.Logger;
import com.dalbenia.base.BaseActivity;

@Route(path = "/my/wallet/detail")
public class PaymentDetail extends BaseActivity {
    PaymentPageBean.DataBean.RecordsBean data;
    TextView tvNum;
    TextView tvMoney;
    TextView tvTime;
    TextView tvType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pay_payment_details_info);
        ButterKnife.bind(this);
        // initUi reads data, so injection must happen before it runs.
        ARouter.getInstance().inject(this);
        Logger.d(JSON.toJSONString(data));
        initTopbar("收支详情");
        initUi();
    }

    void initUi()
    {
        tvNum.setText(data.getAccountId());
        tvMoney.setText(data.getNowAmount());
        // createdTime must be a string of epoch milliseconds; Long.parseLong throws
        // NumberFormatException on anything else, and TimeUtils formats the value with its default
        // pattern.
        tvTime.setText( TimeUtils.millis2String(Long.parseLong(data.getCreatedTime())));
        tvType.setText(data.getRemark());
    }
}
