/*
 * Checks that JsonUtil.genPostString builds a JSON post whose api and m fields echo its arguments
 * and whose MachineCode starts with "Android-". It also checks that the p field, decrypted by
 * MyDecrypt with both "12345678" arguments and then URL-decoded, is a JSON array whose first
 * object holds each parameter unchanged. Robolectric supplies an Android runtime with a plain
 * Application.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.app.Application;

import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonUtilTest {

    @Test
    public void postStringCarriesEncryptedParams() throws Exception {
        HashMap<String, String> paras = new HashMap<>();
        // Non-ASCII characters, a space, "&" and "=" all have to come back exactly through
        // URL-encoding and encryption.
        paras.put("username", "飞鸽 01");
        paras.put("password", "a&b=c");

        JSONObject post = new JSONObject(JsonUtil.genPostString("IOther", "Login", paras));

        assertEquals("IOther", post.getString("api"));
        assertEquals("Login", post.getString("m"));
        assertTrue(post.getString("MachineCode").startsWith("Android-"));
        String p = URLDecoder.decode(MyDecrypt.DecryptData(post.getString("p"), "12345678", "12345678"), "UTF-8");
        JSONObject params = new JSONArray(p).getJSONObject(0);
        assertEquals("飞鸽 01", params.getString("username"));
        assertEquals("a&b=c", params.getString("password"));
    }
}
