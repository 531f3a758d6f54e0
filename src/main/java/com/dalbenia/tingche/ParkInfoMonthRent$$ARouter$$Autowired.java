/*
 * Fills the monthly-rent detail screen's route arguments when ARouter injects it. The listing
 * object is rebuilt from the JSON string extra "item" through ARouter's serialization service, and
 * the int extra "distance" is copied directly.
 */
package com.dalbenia.tingche;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ParkInfoMonthRent$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject; if none is registered, item is left unset and only
    // an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParkInfoMonthRent substitute = (ParkInfoMonthRent)target;
    if (null != serializationService) {
      substitute.item = serializationService.parseObject(substitute.getIntent().getStringExtra("item"), new TypeWrapper<MonthRentListBean.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'ParkInfoMonthRent' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // When the extra is absent, the field keeps whatever value it already holds.
    substitute.distance = substitute.getIntent().getIntExtra("distance", substitute.distance);
  }
}
