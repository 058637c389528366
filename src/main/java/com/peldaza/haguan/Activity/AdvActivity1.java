/*
 * Fetches a splash advert from the server, shows it with a countdown, then opens WXEntryActivity.
 * getadvinfo shows a progress dialog and sends one Volley GET. The response's result.ad object
 * supplies the image URL (pic) and the countdown seconds (ms), while a parse failure or network
 * error skips straight to ISOPEN_NO. ISOPEN_YES makes Glide load the image, and success posts
 * OPEN_TIMER, which starts the one-second countdown and only then enables tap-to-skip. Each tick
 * posts CL_TIMER until MS reaches 0, then ISOPEN_NO. Handler messages carry all UI changes onto
 * the main thread.
 */
package com.peldaza.haguan.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.peldaza.haguan.R;
import com.peldaza.haguan.wxapi.WXEntryActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvActivity1 extends BaseActivity {

    private static final String timeText = "点击跳过";
    private Timer timer;
    private TimerTask timerTask;
    private String tid;
    protected RequestManager glide;
    private ImageView ivAdv;
    private TextView tvTimeText;
    /**
     * Set from the response before ISOPEN_YES is posted, then read by the timer thread. It stays 0
     * if parsing fails before reaching it.
     */
    public int MS=0;
    public String imgUrl;
    public static final int OPEN_TIMER=1915;
    public static final int ISOPEN_YES=181916;
    public static final int ISOPEN_NO=181936;
    public static final int CL_TIMER=332915;
    private ProgressDialog progressDialog = null;
    /**
     * Built in getadvinfo, which onCreate always calls, so it is set before onDestroy uses it.
     */
    private RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_pager1);
        iniview();
        //网络请求获取广告
        getadvinfo();
    }

    protected void iniview(){
        tvTimeText=findViewById(R.id.tv_advtimetxt);
        ivAdv=findViewById(R.id.iv_advimg);
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // With ms 5, the ticks at 0 to 4 seconds show 5 down to 1, and the tick at 5
                // seconds finds 0, posts ISOPEN_NO and cancels the timer.
                if (MS>0){
                    handler.sendEmptyMessage(CL_TIMER);
                }else {
                    handler.sendEmptyMessage(ISOPEN_NO);
                    timer.cancel();
                }
            }
        };
        timer=new Timer();
        glide=Glide.with(this);
    }
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case CL_TIMER:
                    // Shows the count before decrementing it, so the countdown ends on 1.
                    tvTimeText.setText( timeText+"("+MS--+")");
                    break;
                case OPEN_TIMER:
                    // Ticks once a second, counting down the server's ms.
                    timer.schedule(timerTask, 0,1000);
                    // Skip listeners are attached only once the image is on screen, so taps during
                    // the request and the image load do nothing.
                    tvTimeText.setOnClickListener(AdvActivity1.this);
                    tvTimeText.setVisibility(View.VISIBLE);
                    ivAdv.setOnClickListener(AdvActivity1.this);
                    break;
                case ISOPEN_YES:
                    setImage(imgUrl,ivAdv);
                    break;
                case ISOPEN_NO:
                    Intent intent=new Intent(AdvActivity1.this, WXEntryActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
            return false;
        }
    });


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_advtimetxt:
                Intent intent=new Intent(AdvActivity1.this, WXEntryActivity.class);
                startActivity(intent);
                timer.cancel();
                finish();
                break;
            case R.id.iv_advimg:
                timer.cancel();
                Intent intent2=new Intent(AdvActivity1.this, WXEntryActivity.class);
                startActivity(intent2);
                finish();
                break;
        }
    }
    private void setImage(String url, ImageView iv) {
        glide.load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new GlideDrawableImageViewTarget(iv) {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                        super.onResourceReady(drawable, anim);
                        handler.sendEmptyMessage(OPEN_TIMER);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        handler.sendEmptyMessage(ISOPEN_NO);
                    }
                });
    }
    //网络请求获取广告
    protected void getadvinfo(){
        // Indeterminate dialog; the success, parse-failure and network-error paths below each
        // dismiss it before posting their message.
        progressDialog = ProgressDialog.show(AdvActivity1.this, "请稍等...", "获取数据中...", true);
        final String path = "http://www.shop.example/index/ad?isfromapp=android";
        StringRequest advrequest = new StringRequest(path, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getJSONObject, getString and getInt throw JSONException when a key is
                    // missing or has the wrong type, which sends control to the catch block and
                    // skips the advert.
                    imgUrl=jsonObject.getJSONObject("result").getJSONObject("ad").getString("pic");
                    MS=jsonObject.getJSONObject("result").getJSONObject("ad").getInt("ms");
                    jsonObject.getJSONObject("result").getJSONObject("ad").getInt("isopen");
                    progressDialog.dismiss();
                    handler.sendEmptyMessage(ISOPEN_YES);

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    handler.sendEmptyMessage(ISOPEN_NO);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                handler.sendEmptyMessage(ISOPEN_NO);
            }
        });
        // A new request queue is built per call rather than shared; onDestroy stops it.
        advrequest.setTag(AdvActivity1.this);
        queue = Volley.newRequestQueue(AdvActivity1.this);
        queue.add(advrequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving by back, or by any path that finishes, stops the request, the ticks and the
        // messages that would open the next screen, and the queue's threads.
        queue.cancelAll(this);
        queue.stop();
        timer.cancel();
        // Clears any queued OPEN_TIMER, CL_TIMER or ISOPEN_NO so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
