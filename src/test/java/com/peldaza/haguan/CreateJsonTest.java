/*
 * Plain JUnit tests of the JSON payload builders: the gallery upload payload and the two login
 * payloads.
 */
package com.peldaza.haguan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class CreateJsonTest {

    @Test
    public void galleryPayloadPairsEachPictureWithItsLocalid() throws Exception {
        // Two pictures and three ids give two result entries, so the picture list sets the length
        // and the extra id 9 is ignored; entry 1 pairs the second picture with the second id.
        JSONObject json = CreateJson.GallerymapCreateJson("upload", "shot", asList("aW1n", "cGlj"), asList("7", "8", "9"));
        assertEquals("upload", json.getString("action"));
        assertEquals("shot", json.getString("opts"));
        JSONArray result = json.getJSONArray("result");
        assertEquals(2, result.length());
        assertEquals("cGlj", result.getJSONObject(1).getString("imgbase"));
        assertEquals("8", result.getJSONObject(1).getString("localid"));
        // With fewer ids than pictures the builder throws IndexOutOfBoundsException instead of
        // leaving a field out.
        assertThrows(IndexOutOfBoundsException.class,
                () -> CreateJson.GallerymapCreateJson("upload", "shot", asList("aW1n", "cGlj"), asList("7")));
    }

    @Test
    public void loginPayloadsCarryTheirKeys() throws Exception {
        // These builders return strings, so each is parsed back to check its keys.
        JSONObject wx = new JSONObject(CreateJson.WXDataCreateJson("u1", "小明", "http://h/1.png", "wxlogin"));
        assertEquals("u1", wx.getString("unionid"));
        assertEquals("小明", wx.getString("nickname"));
        assertEquals("http://h/1.png", wx.getString("headimgurl"));
        assertEquals("wxlogin", wx.getString("action"));
        JSONObject qq = new JSONObject(CreateJson.QQDataCreateJson("o1", "n", "http://h/2.png", "qqlogin"));
        assertEquals("o1", qq.getString("openid"));
        assertEquals("http://h/2.png", qq.getString("headimgurl"));
        assertEquals("qqlogin", qq.getString("action"));
    }
}
