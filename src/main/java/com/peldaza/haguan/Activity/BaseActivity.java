/*
 * Common base for the app's activities. On each creation it reports an app start to the push agent
 * and, when the launching intent carries a non-empty ACTAG extra, registers the activity under
 * that tag with ActivityManagerUtil. It also acts as a click listener, with an empty default for
 * subclasses to override.
 */
package com.peldaza.haguan.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anet.channel.util.Utils;

import com.umeng.message.PushAgent;
import com.peldaza.haguan.Utils.ActivityManagerUtil;
import com.peldaza.haguan.Utils.ActivityTag;

public class BaseActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(Utils.context).onAppStart();
        if (getIntent().getStringExtra(ActivityTag.ACTAG)!=null && !getIntent().getStringExtra(ActivityTag.ACTAG).equals("")){
        ActivityManagerUtil.getInstance().addActivity(getIntent().getStringExtra(ActivityTag.ACTAG),BaseActivity.this);
        }

    }

    @Override
    public void onClick(View view) {

    }
}
