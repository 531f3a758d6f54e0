/*
 * Fills Add03.postCard from the intent's "postCard" string extra by looking up ARouter's
 * SerializationService and parsing the string into a PostCard. When no such service is found, the
 * field keeps its current value and an error is logged instead.
 */
package com.dalbenia.share;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Add03$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Add03 substitute = (Add03)target;
    if (null != serializationService) {
      substitute.postCard = serializationService.parseObject(substitute.getIntent().getStringExtra("postCard"), new TypeWrapper<PostCard>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'postCard' in class 'Add03' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
