/*
 * Shows the about text fetched from the server and closes on the back button. When the screen
 * starts, initData sends one progress request; if the response code is 0, the about field fills
 * tvabout. Any other code shows the server's msg as a toast, and a transport failure shows the
 * socket_error string.
 */
package com.zensatec.win.alliance.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutMeActivity extends BaseActivity {

  @BindView(R.id.tv_about)
  TextView tvabout;

  @Override
  public void initView() {

  }

  @Override
  public void initData() {
    aboutUs();
  }

  private void aboutUs() {
    HttpParams params = new HttpParams();
    params.put("", "", new boolean[0]);
    // A JSONException from a malformed body or a missing key is only printed, so the text view
    // keeps whatever it already showed.
    OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/aboutUs", this, params, new onNormalRequestListener() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          int code = jsonObject.getInt("code");
          if (code == 0) {
            String about = jsonObject.getString("about");
            tvabout.setText(about);
          } else {
            String msg = jsonObject.getString("msg");
            ToastUtils.showShortToast(AboutMeActivity.this, msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Response<String> response) {
        ToastUtils.showShortToast(AboutMeActivity.this, R.string.socket_error);
      }
    });
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.about_me_activity;
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Only iv_back is wired to this handler, so the switch needs just this one case.
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
