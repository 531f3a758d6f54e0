/*
 * Shows one withdrawal record opened through route "/my/wallet/withdrawal/info". onCreate injects
 * item from the intent, sets the layout, binds the views, then copies the record's fields into the
 * text views.
 */
package com.dalbenia.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.blankj.utilcode.util.TimeUtils;
import com.dalbenia.base.BaseActivity;

@Route(path = "/my/wallet/withdrawal/info")
public class WithDrawlDetail extends BaseActivity {


    @Autowired
    WithDrawlPage.DataBean.RecordsBean item;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_flow)
    TextView tvFlow;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before item is read below, and ButterKnife.bind must follow
        // setContentView so the views exist.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.my_pay_withdrawl_info);
        initTopbar("提现详情");
        ButterKnife.bind(this);
        String status = "";
        String withdrawStatus = item.getWithdrawStatus();
        // Same code-to-label mapping as the list rows; any other code leaves the status text
        // blank.
        switch (withdrawStatus){
            case "1":
                status = "审核中";
                break;
            case "2":
                status = "提现成功";
                break;
            case "3":
                status = "提现失败";
                break;
        }
        tvStatus.setText(status);

        // The amount is shown as sent, without the "元" suffix the list adds.
        tvMoney.setText( item.getAmount());
        // createdTime is read as decimal epoch milliseconds and formatted with the TimeUtils
        // default pattern.
        tvTime.setText(TimeUtils.millis2String(Long.parseLong((item.getCreatedTime()))));
        tvName.setText(item.getWithdrawAccountName());
        tvNum.setText(item.getWithdrawAccount());
        tvFlow.setText(item.getId());

    }
}
