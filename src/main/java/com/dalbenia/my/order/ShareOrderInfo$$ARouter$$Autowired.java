/*
 * Copies the "share_order_id" and "isSell" string extras from the target activity's launching
 * intent into its fields; the target must be a ShareOrderInfo, and an absent extra leaves that
 * field null.
 */
package com.dalbenia.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareOrderInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareOrderInfo substitute = (ShareOrderInfo)target;
    substitute.share_order_id = substitute.getIntent().getStringExtra("share_order_id");
    substitute.isSell = substitute.getIntent().getStringExtra("isSell");
  }
}
