/*
 * Shows a full-screen splash advert and then opens WXEntryActivity. The launching intent supplies
 * isopen, MS and imgUrl, and getadvinfo posts ISOPEN_YES when isopen is 1 or ISOPEN_NO, which
 * leaves at once, otherwise. On ISOPEN_YES Glide loads the image. Success posts OPEN_TIMER, which
 * starts a one-second TimerTask whose ticks post CL_TIMER to redraw and decrement the countdown
 * until MS reaches 0, then post ISOPEN_NO. Failure to load also posts ISOPEN_NO. All UI work runs
 * in the handler on the main thread, while the timer thread only reads MS and sends messages.
 */
package com.peldaza.haguan.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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

public class AdvActivity extends BaseActivity {

    private static final String timeText = "点击跳过";
    private Timer timer;
    private TimerTask timerTask;
    private int isopen;
    private String tid;
    protected RequestManager glide;
    private ImageView ivAdv;
    private TextView tvTimeText;
    public int MS=0;
    public String imgUrl;
    /**
     * Message codes for the handler; each is matched by its own case in the switch below, so they
     * only need to differ from one another.
     */
    public static final int OPEN_TIMER=1915;
    public static final int ISOPEN_YES=181916;
    public static final int ISOPEN_NO=181936;
    public static final int CL_TIMER=332915;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_adv_pager);
        // Missing extras default to 0, so an absent isopen skips the advert and an absent MS makes
        // the first tick leave.
        isopen=getIntent().getIntExtra("isopen",0);
        MS=getIntent().getIntExtra("MS",0);
        imgUrl=getIntent().getStringExtra("imgUrl");
        iniview();
        getadvinfo();
    }

    protected void iniview(){
        tvTimeText=findViewById(R.id.tv_advtimetxt);
        ivAdv=findViewById(R.id.iv_advimg);
        // Listeners are attached before the image loads, so a tap on either view leaves the screen
        // even while the advert is still loading.
        tvTimeText.setOnClickListener(this);
        ivAdv.setOnClickListener(this);
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and reads the count left by the last CL_TIMER, since
                // only the handler decrements MS. With MS 3, the ticks at 0, 1 and 2 seconds show
                // 3, 2 and 1, and the tick at 3 seconds finds 0 and leaves.
                if (MS>0){
                    handler.sendEmptyMessage(CL_TIMER);
                }else {
                    handler.sendEmptyMessage(ISOPEN_NO);
                    // Cancelling here stops further ticks once the leave message has been sent.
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
                    // Post-decrement, so the number shown is the value before this tick and the
                    // last number displayed is 1.
                    tvTimeText.setText( timeText+"("+MS--+")");
                    break;
                case OPEN_TIMER:
                    // Ticks once a second; an MS of 0 or less navigates on the first tick.
                    timer.schedule(timerTask, 0,1000);
                    tvTimeText.setVisibility(View.VISIBLE);
                    break;
                case ISOPEN_YES:
                    setImage(imgUrl,ivAdv);
                    break;
                case ISOPEN_NO:
                    Intent intent=new Intent(AdvActivity.this, WXEntryActivity.class);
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
                Intent intent=new Intent(AdvActivity.this, WXEntryActivity.class);
                startActivity(intent);
                timer.cancel();
                finish();
                break;
            case R.id.iv_advimg:
                timer.cancel();
                Intent intent2=new Intent(AdvActivity.this, WXEntryActivity.class);
                startActivity(intent2);
                finish();
                break;
        }
    }
    private void setImage(String url, ImageView iv) {
        // SOURCE keeps the original download in the disk cache. Either outcome posts a message
        // that moves the screen on: success starts the countdown, and failure leaves at once.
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving by back, or by any path that finishes, stops the ticks that would open the next
        // screen.
        timer.cancel();
        // A null token removes every pending message, so a queued ISOPEN_NO or CL_TIMER does not
        // act on a finished activity.
        handler.removeCallbacksAndMessages(null);
    }
    //根据isopen决定显示广告或直接跳转
    protected void getadvinfo(){
        if (isopen==1){
        handler.sendEmptyMessage(ISOPEN_YES);}
        else {
            handler.sendEmptyMessage(ISOPEN_NO);
        }
    }
}
