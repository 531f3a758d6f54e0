/*
 * Fills PayMain's route-supplied fields when ARouter injects it. shareOrderId is read straight
 * from the launching intent, while roadInfo arrives as a JSON string that is parsed only if a
 * SerializationService is found; otherwise roadInfo is left as it was and an error is logged.
 */
package com.dalbenia.my.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.my.order.RoadInfoPojo;

public class PayMain$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayMain substitute = (PayMain)target;
    substitute.shareOrderId = substitute.getIntent().getStringExtra("shareOrderId");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the nested generic type available at runtime, so
      // the parser knows the target class.
      substitute.roadInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("roadInfo"), new TypeWrapper<RoadInfoPojo.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'roadInfo' in class 'PayMain' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
