/*
 * Fills an OrderPage's flag field from the "flag" string extra of the intent that started it,
 * after fetching ARouter's SerializationService into a field; inject casts its target to
 * OrderPage.
 */
package com.dalbenia.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPage substitute = (OrderPage)target;
    substitute.flag = substitute.getIntent().getStringExtra("flag");
  }
}
