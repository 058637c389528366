/*
 * Static helpers that build JSON payloads for screenshot upload and for WeChat and QQ login
 * details. Each fills a HashMap and wraps it in an org.json JSONObject.
 */
package com.peldaza.haguan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CreateJson {


    /*
    创建Json截图上传方法
     */
    public static JSONObject GallerymapCreateJson(String action,String opts,List<String>base64str,List<String> localid){


        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action", action);
        map.put("opts", opts);
        List<Map> mapList= new ArrayList<>();
        // Pairs entries by index. localid must have at least as many items as base64str, or get
        // throws IndexOutOfBoundsException, and any extra localid items are ignored. Two images
        // give a result array of two objects, each with imgbase and localid.
        for (int i=0;i<base64str.size();i++){
            Map<String, String> map1 = new HashMap<>();
            map1.put("imgbase",base64str.get(i));
            map1.put("localid",localid.get(i));
            mapList.add(map1);
        }
        map.put("result", mapList);
        return new JSONObject(map);

    }
    /*
    创建微信登录信息Json方法
     */
    public static String WXDataCreateJson(String unionid, String nickName, String wxheadimgurl,String wxaction){

        // Built from a HashMap, so the key order in the returned string is unspecified.
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("nickname", nickName);
        map.put("headimgurl", wxheadimgurl);
        map.put("action",wxaction);
        return new JSONObject(map).toString();
    }/*
    创建QQ登录信息Json方法
     */
    public static String QQDataCreateJson(String openID, String nickName, String wxheadimgurl,String qqaction){

        Map<String, String> map = new HashMap<>();
        map.put("openid", openID);
        map.put("nickname", nickName);
        map.put("headimgurl", wxheadimgurl);
        map.put("action",qqaction);
        return new JSONObject(map).toString();
    }
}
