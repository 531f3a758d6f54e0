/*
 * Fills WithDrawlDetail.item when ARouter injection runs on it: the string extra "item" is parsed
 * into a RecordsBean by the registered SerializationService. If no such service is found, item is
 * left unchanged and only an error is logged.
 */
package com.dalbenia.my.wallet;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawlDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call rather than cached across calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawlDetail substitute = (WithDrawlDetail)target;
    if (null != serializationService) {
      substitute.item = serializationService.parseObject((String)substitute.getIntent().getStringExtra("item"), new TypeWrapper<com.dalbenia.my.wallet.WithDrawlPage.DataBean.RecordsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'WithDrawlDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
