/*
 * Fills ParkingInfo.parkingInfoBean by parsing the intent's "shareParkingInfo" string extra into a
 * ShareListBean.DataBean through ARouter's SerializationService. If no such service is found, the
 * field keeps its current value and an error is logged.
 */
package com.dalbenia.share;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.main.share.ShareListBean;

public class ParkingInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParkingInfo substitute = (ParkingInfo)target;
    if (null != serializationService) {
      substitute.parkingInfoBean = serializationService.parseObject(substitute.getIntent().getStringExtra("shareParkingInfo"), new TypeWrapper<ShareListBean.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parkingInfoBean' in class 'ParkingInfo' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
