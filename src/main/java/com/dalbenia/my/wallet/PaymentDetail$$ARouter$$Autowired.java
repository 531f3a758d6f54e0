/*
 * Fills PaymentDetail's data field from the "paymentInfo" string extra when ARouter.inject runs in
 * PaymentDetail.onCreate. The router's SerializationService turns the string into a records entry.
 */
package com.dalbenia.my.wallet;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentDetail substitute = (PaymentDetail)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the nested type at run time so parseObject
      // knows what to build.
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("paymentInfo"), new TypeWrapper<PaymentPageBean.DataBean.RecordsBean>(){}.getType());
    } else {
      // When no service is registered only this log line runs and data stays null.
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'PaymentDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
