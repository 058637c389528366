/*
 * Popup menu with take-photo and album items, both reporting to the single listener the caller
 * passes, which tells them apart by view id. It spans the screen width, wraps its height, takes
 * focus and closes on an outside touch. getStringToday gives a compact timestamp string.
 */
package com.peldaza.haguan;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义popwindow
 *
 */
public class openFilePopWindow extends PopupWindow {

    private View pMenuView;
    private TextView btn_take_photo, btn_pick_photo;

    public openFilePopWindow(Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //取得布局
        pMenuView = inflater.inflate(R.layout.photo_pop_layout, null);
        //设置点击，获得控件
        btn_take_photo = pMenuView.findViewById(R.id.tv_take_photo);
        btn_pick_photo = pMenuView.findViewById(R.id.tv_album);
        btn_take_photo.setOnClickListener(itemsOnClick);
        btn_pick_photo.setOnClickListener(itemsOnClick);

        //设置PopupWindow的View
        this.setContentView(pMenuView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with focus, this lets a touch outside the popup dismiss it.
        this.setOutsideTouchable(true);
        //设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupWindow);
    }

    public static String getStringToday() {
        // The pattern gives 14 digits, year through second on a 24-hour clock with no separators,
        // in the device's default time zone. Each call builds its own formatter, as
        // SimpleDateFormat instances must not be shared across threads.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
