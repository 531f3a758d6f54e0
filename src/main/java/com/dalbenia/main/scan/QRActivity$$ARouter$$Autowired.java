/*
 * ARouter's injector for QRActivity: inject casts the target and copies the intent's "qr" string
 * extra into its qr field, which stays null when the extra is absent.
 */
package com.dalbenia.main.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QRActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QRActivity substitute = (QRActivity)target;
    substitute.qr = substitute.getIntent().getStringExtra("qr");
  }
}
