/*
 * Fills the orderNum and plate fields of a ComplaintSubmit from the string extras of the same
 * names on its launching intent. inject must receive a ComplaintSubmit, or the cast throws
 * ClassCastException.
 */
package com.dalbenia.my.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintSubmit$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintSubmit substitute = (ComplaintSubmit)target;
    // getStringExtra yields null when the extra is absent, so orderNum then stays null.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.plate = substitute.getIntent().getStringExtra("plate");
  }
}
