/*
 * Screen for entering a vehicle plate on a pop-up plate keyboard and posting it to the server as
 * the signed-in user's vehicle. onCreate attaches the keyboard to the plate input and binds a
 * lock-type button whose colour follows the keyboard's number mode, and onResume refocuses the
 * first field. Taps on the submit view arrive through the ButterKnife binding at onClick, which
 * only passes complete plates to addPlate. addPlate posts the number with the stored token, closes
 * the screen when the reply's code is "200", and otherwise stays open showing the server message.
 */
package com.dalbenia.my.plate;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.LightToasty;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/plate/add")
public class AddPlate extends BaseActivity {

    TextView submit;
    private InputView mInputView;
    private PopupKeyboard mPopupKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_plate_add);
        // Looks up AddPlate_ViewBinding, which fills submit and routes its taps to onClick; it
        // runs after setContentView so the views it searches for exist.
        ButterKnife.bind(this);
        mInputView = findViewById(R.id.input_view);
        initTopbar("添加车牌");
        final Button lockTypeButton = findViewById(R.id.lock_type);
        // One keyboard instance, bound to mInputView and this activity; the engine and controller
        // calls below all configure this same instance.
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        // 设置本地省份简称
        // 默认选择为该省份选中
        mPopupKeyboard.getKeyboardEngine().setLocalProvinceName("江苏省");
        // 默认隐藏确定按钮
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(true);
        // 启用调试模式
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(lockTypeButton) {
                    @Override
                    public void onNumberTypeChanged(boolean isNumberType) {
                        // The parent call is kept so the proxy's own handling of the mode change
                        // still runs; this override only adds the colour change.
                        super.onNumberTypeChanged(isNumberType);
                        // Number mode paints the button colorPrimary and the other mode sea_green,
                        // so the button colour always matches the keyboard state.
                        if (isNumberType) {
                            lockTypeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            lockTypeButton.setBackgroundColor(getResources().getColor(R.color.sea_green));
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so the plate field is asked
        // to focus its first field each time the screen is shown.
        mInputView.performFirstFieldView();
    }


    public void onClick() {//添加车牌
        // Only a plate the input view reports as complete is sent; a partial plate only shows a
        // warning and no request is made.
        if (mInputView.isCompleted()) {
            //获取到完整的车牌号.
            //进行其他业务操作.
            addPlate(mInputView.getNumber());
        } else {
            LightToasty.warning(getApplicationContext(), "车牌号未填写完整");
        }
    }


    void addPlate(String plateNumber) {
        // The loading indicator is dismissed in both onSuccess and onError below, so either
        // outcome clears it.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The token comes from Hawk storage under the key "token"; the cast requires it to have
        // been stored as a String.
        params.put("access_token", (String) Hawk.get("token"));
        params.put("plateNumber", plateNumber);
        // Tagged with this activity so OkGo can cancel the request by that tag.
        OkGo.<String>post(API.apiUserVehicleCurrentUserAdd).tag(this)
                .params(params).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        HashMap<String, String> map = CommonUtil.json2map(response.body());
                        // Success is read from the httpCode field of the JSON body, not the HTTP
                        // status; on "200" the screen closes, and PlateList, which reloads in
                        // onStart, then shows the new plate.
                        if (map.get("httpCode").equals("200")) {
                            LightToasty.sucess(getApplicationContext(), "添加成功");
                            finish();
                        } else {
                            // Any other code shows the server's msg text and keeps the screen
                            // open, with the entered plate, for another try.
                            LightToasty.warning(getApplicationContext(), map.get("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        // A failed request shows a fixed connection-failure message and leaves the
                        // screen as it was.
                        LightToasty.warning(getApplicationContext(), "连接服务器失败,请稍后重试!");
                    }
                });
    }
}
