/*
 * Shows a web page whose address arrives in the intent extra "linkUrl". initView reads the extra.
 * initData configures the WebView (JavaScript and DOM storage on, file and content access off,
 * zoom and a wide viewport), keeps link navigation inside it and loads the address. The back view
 * closes the screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;

/**
 *公益活动页
 */

public class PublicinterestActivity extends BaseActivity {

    @BindView(R.id.interest_webview)
    WebView interestwebview;
    /**
     * Stays null when the activity is started without extras.
     */
    private String allUserInfoUrl;


    @Override
    public int getLayoutContentId() {
        return R.layout.public_interest;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            allUserInfoUrl = bundle.getString("linkUrl");


        }
    }

    @Override
    public void initData() {
        WebSettings webSettings = interestwebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        // With overview mode, the wide viewport lays the page out at its declared width and zooms
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(false); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowUniversalAccessFromFileURLs(false);  // 允许通过file url加载的Javascript可以访问其他的源(包括http、https等源)
        webSettings.setSupportZoom(true);
        interestwebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Writes the link to standard output, which on Android ends up in the system log.
        System.out.println("链接" + allUserInfoUrl);

        //加载网页链接
        interestwebview.loadUrl(allUserInfoUrl);

    }


    @OnClick({R.id.iv_people_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_people_back:
                finish();
                break;
            default:
                break;
        }

    }
}
