/*
 * Screen for filing a complaint about an order: it shows the order number and lets the user choose
 * a complaint type from a list fetched from the server. The user then types text, optionally picks
 * one picture, and sends it all. onCreate binds the views and starts the type request; onClick,
 * called by the view binding, handles the type row, the picture and the submit button. Submitting
 * checks type_code and the text, then either calls submit with "0" directly or runs getPicCode,
 * then submitPic, then submit with the uploaded picture's code. The fields type_code, picPath,
 * list and typeNames carry state between these callbacks.
 */
package com.dalbenia.my.complaint;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.zaldavan.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.simascaffold.album.MediaLoader;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/complaint/submit")
public class ComplaintSubmit extends BaseActivity {
    @Autowired
    String orderNum;
    @Autowired
    String plate;

    /**
     * type and type_code are set together from the chosen sheet entry. type_code stays null until
     * a choice is made, and that null is what blocks submission in onClick.
     */
    String type;
    String type_code;

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.tvContent)
    EditText etContent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvSumit)
    TextView tvSumit;


    /**
     * Path of the picked image; null means no picture, which makes submission call submit with "0"
     * instead of running the upload chain.
     */
    private String picPath;
    private String sdPath;
    /**
     * list and typeNames are index-aligned: typeNames holds each entry's NAME_C in list order.
     * This lets the sheet's button index select the matching ComplaintTypePojo.
     */
    ArrayList<ComplaintTypePojo> list = new ArrayList<>();
    ArrayList<String> typeNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_complaint_submit);
        ButterKnife.bind(this);
        sdPath = Environment.getExternalStorageDirectory().getPath();
        // The types load asynchronously. If the sheet opens before the reply arrives, typeNames is
        // empty and only the cancel button shows.
        getType();
        tvNum.setText(orderNum);

        initTopbar("我要投诉");

        // Configures the album library with MediaLoader here, before the picker in onClick can be
        // opened.
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .build());
    }

    /**
     * First step of the picture chain: the whole reply body is taken as the code and passed
     * unchanged to submitPic. Only onSuccess is handled, so a failed request ends the chain
     * without a toast.
     */
    void getPicCode() {
        OkGo.<String>post("http://upload.example/parking/sys/sysupload/getInCode")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        submitPic(response.body());
                    }
                });
    }

    /**
     * Uploads the single file at picPath as multipart field "files", with inCode in the query
     * string, and parses the reply as PicSucessBean. Only errcode 0 continues; the first data
     * entry's INCODE then becomes the picture code, so an INCODE of 57 reaches submit as "57".
     */
    void submitPic(String inCode) {
        List<File> files = new ArrayList<>();
        File file = new File(picPath);
        files.add(file);
        OkGo.<String>post("http://upload.example/parking/sys/sysupload/upload?inCode=" + inCode)
                .tag(this)
                .isMultipart(true)
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PicSucessBean bean = JSON.parseObject(response.body(), PicSucessBean.class);
                        if (bean.getErrcode() == 0) {
                            submit("" + bean.getData().get(0).getINCODE());
                        }
                    }
                });
    }

    /**
     * Needs the user stored under the Hawk key "userInfo" for the phone number; without it the
     * method returns before sending anything. CODE_WORKORDER_FROM is always "160", and PICTURE is
     * either the upload's code or "0".
     */
    void submit(String picCode) {
        UserInfoBean userInfoBean = Hawk.get("userInfo");
        if (userInfoBean == null) return;
        OkGo.<String>post(API.apiComplaintSubmit)
                .tag(this)
                .params("ORDER_NUMBER", orderNum)//订单号
                .params("PLATE", plate)//车牌号
                .params("CODE_WORKORDER_TYPE", type_code)//投诉类型编号
                .params("CODE_WORKORDER_FROM", "160")//投诉来源编号
                .params("TEL", userInfoBean.getData().getTelephone())//手机号
                .params("CONTENT", etContent.getText().toString())//内容
                .params("PICTURE", picCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is judged by the reply containing this text, not by a parsed
                        // status. Any other reply leaves the screen open with the entered data.
                        if (response.body().contains("操作成功")) {
                            Toasty.success(getApplicationContext(), "提交成功").show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Fetches the type dictionary, parses the body as a JSON array of ComplaintTypePojo, and
     * replaces list with the result. It then appends each NAME_C to typeNames in the same order.
     * getType is called only from onCreate, so the names are appended once per screen.
     */
    void getType() {
        OkGo.<String>post(API.apiComplaintType)
                .tag(this)
                .params("name", "CODE_WORKORDER_TYPE")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.e(response.body());
                        list = (ArrayList<ComplaintTypePojo>) JSON.parseArray(response.body(), ComplaintTypePojo.class);
                        for (ComplaintTypePojo pojo : list) {
                            typeNames.add(pojo.getNAME_C());
                        }
                    }
                });
    }

    /**
     * Reached through the click listeners that the view binding sets on rlType, iv and tvSumit.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlType:
                // The sheet's button titles are copied from typeNames at the moment of the click,
                // so names that arrive later appear only the next time the row is tapped.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(typeNames.toArray(new String[typeNames.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // index counts only the other buttons, starting at 0, which
                                // matches list positions. For example, tapping the second name
                                // gives index 1 and list.get(1), and a CODE of 3 becomes type_code
                                // "3".
                                tvType.setText(list.get(index).getNAME_C());
                                type = list.get(index).getNAME_C();
                                type_code = list.get(index).getCODE() + "";
                            }
                        }).show();
                break;
            case R.id.iv:
                // Opens a single-choice picker with camera capture allowed, laid out in three
                // columns.
                Album.image(this) // Image selection.
                        .singleChoice()
                        .camera(true)
                        .columnCount(3)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                // With single choice, the result's first entry is the picked file.
                                // Its path is stored for upload, and the same path is shown in iv
                                // through Glide.
                                Logger.e(result.get(0).getPath());
                                picPath = result.get(0).getPath();
                                Glide.with(ComplaintSubmit.this).load(result.get(0).getPath()).into(iv);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {

                            }
                        })
                        .start(); // Start.
                break;
            case R.id.tvSumit:
                // Checks run in order, type first, then text. The text check is an exact match
                // with the empty string, so text of only spaces passes.
                if (type_code == null) {
                    Toasty.error(getApplicationContext(), "未选择投诉类型").show();
                } else if (etContent.getText().toString().equals("")) {
                    Toasty.error(getApplicationContext(), "未输入内容").show();
                } else {
                    if (picPath == null) {
                        submit("0");
                    } else {
                        getPicCode();
                    }
                }
                break;

        }
    }
}
