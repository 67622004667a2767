/*
 * onCreate only sets the font size layout; the class has no @Route annotation, so it has no router
 * path.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import com.fennedex.base.activity.BaseActivity;
import com.fennedex.user.R;

/**
 * 字体大小: the page's title only.
 */
public class FontSizeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
    }
}
