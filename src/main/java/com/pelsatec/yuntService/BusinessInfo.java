/*
 * Shows a shop information form: on creation it loads the saved record, fills the text fields and
 * both photo views, and shows or hides the submit button by the record's check code. Tapping
 * either photo view sets picFlag and opens a picker popup; the camera or gallery result arrives in
 * onActivityResult, which shows the bitmap and stores it in bitHashMap under "0" or "1".
 * Submitting uploads slot "0", then slot "1", each one started from the previous callback, and
 * each upload replaces the stored picture code before the form and both codes are posted. A slot
 * with no new bitmap keeps the code that was loaded from the server.
 */
package com.pelsatec.yuntService;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.R;
import com.zaldavan.core.ApplicationController;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.PathConfig;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.core.VolleyCommonPost;
import com.zaldavan.photo.Bimp;
import com.zaldavan.photo.FileUtils;
import com.zaldavan.photo.ImageItem;
import com.zaldavan.utils.CameraUtil;
import com.zaldavan.utils.MyTextUtils;
import com.zaldavan.view.SelectPicPop;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.pelsatec.util.ImgUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class BusinessInfo extends BaseAct implements View.OnClickListener {
	/**
	 * Holds the raw text of the last getPicCode response.
	 */
	public String ParkImg = "";
	@Bind(R.id.tvMid)
	TextView tvMid;
	@Bind(R.id.etBusinessName)
	EditText etBusinessName;
	@Bind(R.id.etAddress)
	EditText etAddress;
	@Bind(R.id.etPersonName)
	EditText etPersonName;
	@Bind(R.id.etPhone)
	EditText etPhone;
	@Bind(R.id.etBusinessInfo)
	EditText etBusinessInfo;
	@Bind(R.id.linBack)
	LinearLayout linBack;
	@Bind(R.id.ivSFZ)
	ImageView ivSFZ;
	@Bind(R.id.ivYYZZ)
	ImageView ivYYZZ;
	@Bind(R.id.tvSubmit)
	TextView tvSubmit;

	@Bind(R.id.linBg)
	LinearLayout linBg;
	/**
	 * Newly chosen bitmaps keyed by picFlag as text, "0" for ivSFZ and "1" for ivYYZZ; a missing
	 * key tells submitPic to keep the code loaded for that slot.
	 */
	HashMap<String, Bitmap> bitHashMap = new HashMap<String, Bitmap>();
	/**
	 * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
	 */
	private static final int TAKE_PICTURE = 1;
	private static final int REQ_IMAGE = 2;
	private Uri mImageCaptureUri;
	public static Bitmap photo;

	private SelectPicPop mSelectPicPop;
	/**
	 * Sent by submitMain; filled from the loaded record, then overwritten by an upload's inCode
	 * when a new photo is chosen for that slot.
	 */
	private String PICTURE_SFZH;
	private String PICTURE_YYZZ;
	private Bitmap takePhotoBitmap;
	/**
	 * Slot the pending picker result belongs to, 0 for ivSFZ and 1 for ivYYZZ; onClick sets it
	 * before the popup opens, and onActivityResult reads it when the result arrives.
	 */
	private int picFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_info);
		// Binding has to follow setContentView, because the views are found in the inflated
		// layout, and precede getBusinessInfo, whose callback writes into them.
		ButterKnife.bind(this);

		getTopBar("商户信息");
		getBusinessInfo();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Loads the saved record through Volley and fills the form in the response callback; the error
	 * listener does nothing, so on failure the form stays as laid out.
	 */
	private void getBusinessInfo() {
		String url = "https://www.backend.example/zcw/base/bshop/queryBycreatedby";
		url = MyTextUtils.urlPlusFoot(url);

		Request<JSONObject> stringRequest = new VolleyCommonPost(
				url,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						String jsondata = response.toString();
						if (!MyTextUtils.isEmpty(jsondata)) {
							Map<String, String> dataMap = JSON.parseObject(
									jsondata,
									new TypeReference<Map<String, String>>() {
									});
							// An empty map means there is no saved record, and the form is left as
							// laid out.
							if (dataMap.size() != 0) {
								etBusinessName.setText(dataMap.get("SHOP_NAME"));
								etAddress.setText(dataMap.get("SHOP_ADDRESS"));
								etPersonName.setText(dataMap.get("SHOP_MAN"));
								etPhone.setText(dataMap.get("SHOP_TEL"));
								etBusinessInfo.setText(dataMap
										.get("SHOP_CONTENT"));
								// 未重新拍照时沿用已上传的照片
								PICTURE_SFZH = dataMap.get("PICTURE_SFZH");
								PICTURE_YYZZ = dataMap.get("PICTURE_YYZZ");
								// A check code of "1933" hides the submit button and any other
								// value shows it; CODE_CHECK must be present, because equals is
								// called on its value.
								if (dataMap.get("CODE_CHECK").equals("1933")) {
									tvSubmit.setVisibility(View.GONE);
								} else {
									tvSubmit.setVisibility(View.VISIBLE);
								}
								// Each picture list arrives as a JSON array inside a string field;
								// only the first entry's PATH is shown, so the list must hold at
								// least one entry.
								List<Map<String, Object>> sfzPictureList = JSON.parseObject(
										dataMap.get("PICTURE_SFZH_LIST"),
										new TypeReference<List<Map<String, Object>>>() {
										});
								Glide.with(BusinessInfo.this)
										.load("https://www.backend.example/zcw/upload/"
												+ sfzPictureList.get(0).get("PATH"))
										.into(ivSFZ);
								List<Map<String, Object>> yyzzPictureList = JSON.parseObject(
										dataMap.get("PICTURE_YYZZ_LIST"),
										new TypeReference<List<Map<String, Object>>>() {
										});
								Glide.with(BusinessInfo.this)
										.load("https://www.backend.example/zcw/upload/"
												+ yyzzPictureList.get(0).get("PATH"))
										.into(ivYYZZ);
							}
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
					}
				}, null);

		// 设置超时时间
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(200 * 1000, 1, 1.0f));
		// The retry policy set above gives one retry with a backoff multiplier of 1.0, which in
		// Volley doubles the timeout for the retry: 200 s for the first attempt, 400 s for the
		// second.
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}


	/**
	 * Starts the camera with its output set to yunt/temp.jpg on external storage, so the full-size
	 * image is written there; onActivityResult later reads it back from the same path.
	 */
	public void photo() {
		Intent openCameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		File sd = Environment.getExternalStorageDirectory();
		String path = sd.getPath() + "/yunt";
		File file = new File(path);
		if (!file.exists())
			file.mkdir();
		File f = new File(path, "temp.jpg");
		// If the file cannot be created, the method returns without starting the camera.
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		}
		// 指定存储路径，这样就可以保存原图了
		mImageCaptureUri = Uri.fromFile(f);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			openCameraIntent
					.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			// With no camera app the ActivityNotFoundException is swallowed, so the tap does
			// nothing.
			try {
				startActivityForResult(openCameraIntent,
						TAKE_PICTURE);
			} catch (ActivityNotFoundException e) {

			}
		} else {
			ToastUtils.showSuperToastAlert(BusinessInfo.this, "没有 SD卡读写权限");
		}
	}

	@SuppressWarnings("deprecation")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TAKE_PICTURE:
			if (resultCode == RESULT_OK) {
				// The millisecond timestamp only names the copy that FileUtils saves; the later
				// upload uses the bitmap itself.
				String fileName = String.valueOf(System.currentTimeMillis());
				takePhotoBitmap = CameraUtil
						.compressImageFromFile(Environment.getExternalStorageDirectory()
								+ "/yunt/temp.jpg");
				if (takePhotoBitmap != null) {
					FileUtils.saveBitmap(takePhotoBitmap, fileName);
					ImageItem takePhoto = new ImageItem();
					takePhoto.setBitmap(takePhotoBitmap);
					Bimp.tempSelectBitmap.add(takePhoto);
					if (picFlag == 0) {
						ivSFZ.setImageBitmap(takePhotoBitmap);
					} else if (picFlag == 1) {
						ivYYZZ.setImageBitmap(takePhotoBitmap);
					}
					bitHashMap.put(picFlag + "", takePhotoBitmap);
				}
			}

			break;

		case REQ_IMAGE:
			if (resultCode == RESULT_OK) {
				Bitmap bitmap;
				// Gallery results are decoded by a different helper from KitKat on, chosen by the
				// running API level.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					bitmap = ImgUtils.handleImageOnKitKat(this, data);
				} else {
					bitmap = ImgUtils.handleImageBeforeKitKat(this, data);
				}
				if (picFlag == 0) {
					ivSFZ.setImageBitmap(bitmap);
				} else if (picFlag == 1) {
					ivYYZZ.setImageBitmap(bitmap);
				}
				// This branch has no null check, so a null bitmap is stored here and submitPic
				// then treats the slot as having no new photo.
				bitHashMap.put(picFlag + "", bitmap);

			}
			break;

		}
	}

	private void getPicCode(final Bitmap bit, final int picFlag) {
		// Shows the progress dialog, then stores the response text in ParkImg; only the success
		// path dismisses the dialog.
		showDialog();
		String url = "https://www.backend.example/base/buploadin/queryCode";
		url = MyTextUtils.urlPlusFoot(url);

		StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				dismissDialog();
				ParkImg = response.toString();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		});
		// 20 s for the first attempt and, with multiplier 1.0, 40 s for the single retry.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0f));
		ApplicationController.getInstance().addToRequestQueue(stringRequest);
	}



	/**
	 * Handles the popup's two buttons: it dismisses the popup first, whichever was pressed, then
	 * starts the camera or the gallery picker, and both end in onActivityResult with the slot
	 * still held in picFlag.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			mSelectPicPop.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo:
				photo();
				break;
			case R.id.btn_pick_photo:
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, REQ_IMAGE);
				break;
			default:
				break;

			}

		}

	};

	@Override
	@OnClick({ R.id.linBack, R.id.ivSFZ, R.id.ivYYZZ, R.id.tvSubmit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivSFZ:
			// picFlag must be set before the popup opens, because the picker result is routed by
			// it.
			picFlag = 0;
			mSelectPicPop = new SelectPicPop(this, itemsOnClick);
			mSelectPicPop.showAtLocation(linBg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			break;
		case R.id.ivYYZZ:
			picFlag = 1;
			mSelectPicPop = new SelectPicPop(this, itemsOnClick);
			mSelectPicPop.showAtLocation(linBg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.tvSubmit:
			// A view still showing the add_photo_normal placeholder has no photo yet; constant
			// states are compared because each getDrawable call returns a separate drawable
			// object.
			if (ivSFZ.getDrawable().getCurrent().getConstantState().equals( 
					getResources().getDrawable(R.drawable.add_photo_normal).getConstantState()))  {
				ToastUtils.showSuperToastAlert(getApplicationContext(), "请拍下身份证号");
			} else if(ivYYZZ.getDrawable().getCurrent().getConstantState().equals( 
				getResources().getDrawable(R.drawable.add_photo_normal).getConstantState()) )  {
				ToastUtils.showSuperToastAlert(getApplicationContext(), "请拍下营业执照");
			}else {
				showDialog();
				// Starts the upload chain with slot "0"; the dialog shown here is closed by
				// submitMain's callbacks or by an upload error.
				submitPic("0", bitHashMap.get("0"));
			}
			break;
		case R.id.linBack:
			finish();
			break;
		}
	}

	/**
	 * Uploads one slot and then moves on to the next, "0" leading to "1" and "1" leading to
	 * submitMain, so uploads run strictly one after another; a slot with no new bitmap skips its
	 * upload and keeps the code from the loaded record.
	 */
	public void submitPic(final String picflag, final Bitmap bitmap) {
		if (bitmap == null) {// 未重新拍照：沿用已上传的照片
			if (picflag.equals("0")) {
				submitPic("1", bitHashMap.get("1"));
			} else {
				submitMain();
			}
			return;
		}
		// The bitmap is first written to yunt/temp00.jpg and sent as file1; both slots reuse that
		// one file, and the second write happens only after the first upload has answered.
		OkGo.<String> post("https://www.backend.example/base/bupload/upload?"
				+ "clientkey=" + PathConfig.clientkey)//
				.tag(this)//
				.params("file1", saveBitmapFile(bitmap))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, okhttp3.Response response) {
						// The reply is a JSON array, and the first element's inCode becomes the
						// slot's code; for example, a slot "0" reply sets PICTURE_SFZH and then
						// starts slot "1".
						ArrayList<HashMap<String, String>> jsondata = JSON.parseObject(s,
								new TypeReference<ArrayList<HashMap<String, String>>>() {
								});
						if (picflag.equals("0")) {
							PICTURE_SFZH = jsondata.get(0).get("inCode");
							submitPic("1", bitHashMap.get("1"));
						} else if (picflag.equals("1")) {
							PICTURE_YYZZ = jsondata.get(0).get("inCode");
							submitMain();
						}
					}

					@Override
					public void onError(Call call, okhttp3.Response response, Exception e) {
						dismissDialog();
						ToastUtils.showSuperToastAlert(getApplicationContext(), "连接服务器失败,请稍后重试!");
					}
				});

	}

	/**
	 * Posts the form text and both picture codes, each code being a fresh upload code or the one
	 * loaded at start.
	 */
	public void submitMain() {
		OkGo.<String> post("https://www.backend.example/zcw/base/bshop/add")//
				.tag(this)//
				.params("clientkey", PathConfig.clientkey)//
				.params("PICTURE_SFZH", PICTURE_SFZH)//
				.params("PICTURE_YYZZ", PICTURE_YYZZ)//
				.params("SHOP_NAME", etBusinessName.getText().toString())//
				.params("SHOP_ADDRESS", etAddress.getText().toString())//
				.params("SHOP_MAN", etPersonName.getText().toString())//
				.params("SHOP_TEL", etPhone.getText().toString())//
				.params("SHOP_CONTENT", etBusinessInfo.getText().toString())//
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, okhttp3.Response response) {
						dismissDialog();
						Map<String, String> dataMap = JSON.parseObject(s,
								new TypeReference<Map<String, String>>() {
								});

						// Only a status of "true" closes the screen; any other status dismisses
						// the dialog and leaves the form open without a message.
						if (dataMap.get("status").toString().equals("true")) {
							ToastUtils.showSuperToastAlert(getApplicationContext(), "提交成功");
							finish();
						}

					}

					@Override
					public void onError(Call call, okhttp3.Response response, Exception e) {
						dismissDialog();
						ToastUtils.showSuperToastAlert(getApplicationContext(), "连接服务器失败,请稍后重试!");
					}
				});

	}

	/**
	 * Writes the bitmap as JPEG at quality 100 to one fixed path, overwriting what was there, and
	 * returns that file even when the write threw.
	 */
	public File saveBitmapFile(Bitmap bitmap) {
		File file = new File(Environment.getExternalStorageDirectory() + "/yunt/temp00.jpg");// 将要保存图片的路径
		// Creates the yunt folder when needed, so this also works when photo has never run.
		file.getParentFile().mkdirs();
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

}
