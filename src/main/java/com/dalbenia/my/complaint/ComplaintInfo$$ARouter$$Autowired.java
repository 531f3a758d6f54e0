/*
 * Copies the orderNum and complaintCode string extras from the launching intent into a
 * ComplaintInfo's fields when ARouter inject is called; ComplaintInfo.onCreate does this before
 * sending either request.
 */
package com.dalbenia.my.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintInfo substitute = (ComplaintInfo)target;
    // If the intent has no such extra, the field is left null.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.complaintCode = substitute.getIntent().getStringExtra("complaintCode");
  }
}
