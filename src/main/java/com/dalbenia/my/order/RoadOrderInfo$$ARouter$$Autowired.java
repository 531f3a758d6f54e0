/*
 * When ARouter.getInstance().inject is called with a RoadOrderInfo, copies the roadOrderId string
 * extra of its launching intent into roadOrderId; a missing extra leaves it null.
 */
package com.dalbenia.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoadOrderInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoadOrderInfo substitute = (RoadOrderInfo) target;
    substitute.roadOrderId = substitute.getIntent().getStringExtra("roadOrderId");
  }
}
