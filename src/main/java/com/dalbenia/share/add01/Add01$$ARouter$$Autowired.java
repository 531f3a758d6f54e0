/*
 * Fills Add01's two incoming objects from the intent that opened it. It obtains the
 * SerializationService through ARouter and parses the JSON strings stored under "recordsBean" and
 * "metaParkingInfo" into communityBean and parkingInfoBean. When no service is available, it only
 * logs one error per field and leaves both fields as they were.
 */
package com.dalbenia.share.add01;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.main.share.ShareListBean;
import com.dalbenia.share.chooseCommunity.OpenCommunityBean;

public class Add01$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Add01 substitute = (Add01)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the nested generic type at runtime so parseObject
      // knows which class to build; an absent extra hands it a null string.
      substitute.communityBean = serializationService.parseObject(substitute.getIntent().getStringExtra("recordsBean"), new TypeWrapper<OpenCommunityBean.DataBean.RecordsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'communityBean' in class 'Add01' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.parkingInfoBean = serializationService.parseObject(substitute.getIntent().getStringExtra("metaParkingInfo"), new TypeWrapper<ShareListBean.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parkingInfoBean' in class 'Add01' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
