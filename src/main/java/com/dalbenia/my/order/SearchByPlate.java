/*
 * Lets the user type a licence plate on a popup plate keyboard, and opens the route
 * "/my/road/order/page/" with that plate either on submit or when a previously searched plate
 * label is tapped. Past plates live in one ArrayList that is loaded from Hawk under
 * "plates_search" at start and written back whole on each accepted submit. onCreate must run
 * ButterKnife.bind before initStackLabel, because the label view field is only filled by binding.
 */
package com.dalbenia.my.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.orhanobut.hawk.Hawk;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.dalbenia.base.BaseActivity;

import java.util.ArrayList;

@Route(path = "/home/plate")
public class SearchByPlate extends BaseActivity {
    @BindView(R.id.linTOP)
    LinearLayout linTOP;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    @BindView(R.id.stackLabelView)
    StackLabel stackLabelView;
    private InputView mInputView;
    private PopupKeyboard mPopupKeyboard;
    /**
     * Starts empty and is replaced by the stored list in initStackLabel when one exists, so later
     * submits append to the saved history rather than overwrite it.
     */
    ArrayList<String> plates = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_search_by_plate);
        ButterKnife.bind(this);
        initTopbar("请输入车牌号");
        final Button lockTypeButton = (Button) findViewById(R.id.lock_type);
        mInputView = (InputView) findViewById(R.id.input_view);
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        // 有“新能源车牌”
        mPopupKeyboard.getKeyboardEngine().setLocalProvinceName("江苏省");
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(true);  // 隐藏确定键
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(lockTypeButton) {
                    @Override
                    public void onNumberTypeChanged(boolean isEnergyNumber) {
                        // 当键盘中切换“普通车牌”和“新能源车牌”时，会回调此方法
                        // 这里，开发者可与此方法中连动改变“车牌键盘切换键”的提示文字。
                        super.onNumberTypeChanged(isEnergyNumber);
                        // Keeps the toggle button in step with the keyboard mode: energy plates
                        // get the sea green background and one label, ordinary plates get the
                        // primary colour and the other label.
                        if (isEnergyNumber) {
                            lockTypeButton.setBackgroundColor(getResources().getColor(R.color.sea_green));
                            lockTypeButton.setText("新能源");
                        } else {
                            lockTypeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            lockTypeButton.setText("普通车");
                        }
                    }
                });
        // The keyboard is shown only when a plate field is selected, not when the screen opens.
        mInputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int pos) {
                // 车牌输入框获取到焦点时，会回调此方法
                mPopupKeyboard.show(SearchByPlate.this);
            }
        });
        initStackLabel();
    }

    void initStackLabel() {
        if (Hawk.contains("plates_search")) {
            // Unchecked cast: the stored value is whatever onClick last put under this key, which
            // is this same ArrayList of strings.
            plates = (ArrayList<String>) Hawk.get("plates_search");
            stackLabelView.setLabels(plates);
        }
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                ARouter.getInstance().build("/my/road/order/page/")
                        .withString("plate", s)
                        .navigation();
            }
        });
    }

    @OnClick(R.id.tvSumit)
    public void onClick() {
        // Shorter input is ignored with no message; for example a 6 character entry does nothing,
        // while 7 or more characters is saved and searched. The plate is appended even if it is
        // already in the list, so repeats appear as duplicate labels once the screen is reopened.
        if (mInputView.getNumber().length() >= 7) {
            plates.add(mInputView.getNumber());
            Hawk.put("plates_search", plates);
            ARouter.getInstance().build("/my/road/order/page/")
                    .withString("plate", mInputView.getNumber())
                    .navigation();
        }
    }
}
