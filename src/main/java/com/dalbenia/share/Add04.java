/*
 * Shows the screen reached after a parking share is submitted, titled as awaiting review. Both the
 * toolbar navigation and the tvSumit button finish activities back to Main, keeping Main itself
 * open.
 */
package com.dalbenia.share;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.orhanobut.logger.Logger;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.main.Main;

@Route(path = "/share/share_add04")
public class Add04 extends BaseActivity {


    @BindView(R.id.tvSumit)
    TextView tvSumit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_add04);
        ButterKnife.bind(this);
        initTopbar("等待审核");
        ARouter.getInstance().inject(this);


        // Logs the current activity stack, which the finishToActivity calls below unwind.
        Logger.d(ActivityUtils.getActivityList());

    }

    /**
     * 初始化页面标题和返回操作
     */
    @Override
    public void initTopbar(String title) {

        // Replaces the base top bar setup. The title goes into R.id.title, and the toolbar's
        // navigation click returns to Main instead of just closing this screen.
        TextView textViewTitle = (TextView) findViewById(R.id.title);
        textViewTitle.setText(title);

        // 返回主页
        Toolbar topBack = (Toolbar) findViewById(R.id.toolbar);
        topBack.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false keeps Main itself open, and true plays the exit animation.
                ActivityUtils.finishToActivity(Main.class,false,true);

            }
        });

    }

    @OnClick(R.id.tvSumit)
    public void onClick() {
        ActivityUtils.finishToActivity(Main.class,false,true);
    }
}
