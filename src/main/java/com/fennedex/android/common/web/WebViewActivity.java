/*
 * Reads title, url and showConfirm from the route's extras and shows the title in the header. It
 * loads url into a WebView that is created here and added to the page body. The back arrow
 * finishes without setting a result, so the caller sees RESULT_CANCELED. Only the confirm button
 * reports RESULT_OK.
 */
package com.fennedex.android.common.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.R;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.base.activity.BaseActivity;

/**
 * The in-app web page: its title and the page at url; with showConfirm, a button that confirms what it
 * shows (RESULT_OK) and closes.
 */
@Route(path = RouterPathConstants.APP_PAGE_WEB_VIEW)
public class WebViewActivity extends BaseActivity {
    @Autowired
    public String title;
    @Autowired
    public String url;
    @Autowired
    public boolean showConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject fills the @Autowired fields, so it must run before any of them is read below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.app_page_plain);
        ((TextView) findViewById(R.id.tv_common_title)).setText(title);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        WebView webView = new WebView(this);
        ((ViewGroup) findViewById(R.id.page_body)).addView(webView);
        webView.loadUrl(url);
        // When showConfirm is false, the confirm view keeps whatever visibility the layout gives
        // it.
        if (showConfirm) {
            View confirm = findViewById(R.id.page_confirm);
            confirm.setVisibility(View.VISIBLE);
            confirm.setOnClickListener(v -> {
                setResult(RESULT_OK);
                finish();
            });
        }
    }
}
