/*
 * Test screen that builds one full-screen TextView in code, with no layout resource, and adds it
 * as the content.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("用户自定义打开的Activityaaaa");
        if(getIntent()!=null){
            getIntent().getExtras();
            String title = null;
            String content = null;
            textView.setText("Titleaaa : "+title+"  Contentaaa : "+content);
        }
        // MATCH_PARENT in both directions makes the text view fill the window.
        addContentView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
