/*
 * Fills the activity's movie field from its launch intent when the router injects it, turning the
 * string extra named movie into a Movie with the router's serialization service. The anonymous
 * TypeWrapper subclass keeps Movie's type available at runtime for that parsing. Without a
 * registered service it only logs an error and leaves the field as it was.
 */
package com.drarefen.bt.ui.activitys.search;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.haobo.btmovieiter.Movie;

public class Ui1BTXiangqingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Ui1BTXiangqingActivity substitute = (Ui1BTXiangqingActivity)target;
    if (null != serializationService) {
      substitute.movie = (Movie)serializationService.parseObject(substitute.getIntent().getStringExtra("movie"), new TypeWrapper<Movie>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'movie' in class 'Ui1BTXiangqingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
