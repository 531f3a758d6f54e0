/*
 * Copies the launching intent's suffix string extra into H5pay.url, so url stays null when the
 * caller passed no suffix. This happens only when ARouter injection is requested for the activity.
 */
package com.dalbenia.my.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5pay$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    H5pay substitute = (H5pay)target;
    substitute.url = substitute.getIntent().getStringExtra("suffix");
  }
}
