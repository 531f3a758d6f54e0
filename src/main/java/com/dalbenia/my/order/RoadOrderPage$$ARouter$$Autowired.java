/*
 * Fills RoadOrderPage.plate from the launching Intent's string extra named "plate". inject must
 * run before the page reads plate, and a missing extra leaves plate null.
 */
package com.dalbenia.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoadOrderPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoadOrderPage substitute = (RoadOrderPage)target;
    substitute.plate = substitute.getIntent().getStringExtra("plate");
  }
}
