/*
 * Sends a registration form (user name, password, phone number) to a given URL as an HTTP POST on
 * a background thread, and shows the server's reply as a short toast. run calls doPost, which
 * URL-encodes the fields and writes them as the body. On a 200 response it reads the whole body,
 * parses it as JSON and posts its "status" string to the handler; on any exception it posts the
 * exception message instead. The handler turns either message into a Toast, so the object must be
 * constructed on a thread with a Looper, normally the UI thread.
 */
package com.velvirix.uapp.uy;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来实现注册与后台进行连接
 */

public class RegisterThread extends Thread {
    public static final int MSG_INIT = 0;
    String url;
    String name;
    String password;
    String phoneNum;
    private Context mContext;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, not
     * to the worker thread, so toasts appear on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT) {
                String s = (String) msg.obj;
                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
            }
        }
    };

    public RegisterThread(String url, String name, String password, String phoneNum, Context context) {
        this.url = url;
        this.name = name;
        this.password = password;
        this.phoneNum = phoneNum;
        mContext = context;
    }

    @Override
    public void run() {
        doPost();
    }

    // 表单参数需要URL编码，避免值中的 & 和 = 破坏参数结构
    private static String encode(String value) throws UnsupportedEncodingException {
        // String.valueOf turns a null field into the text "null" instead of throwing.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    private void doPost() {
        HttpURLConnection conn = null;
        try {
            //建立连接
            URL httpUrl = new URL(url);
            conn = (HttpURLConnection) httpUrl.openConnection();
            //设置参数
            conn.setConnectTimeout(5000);   //设置连接超时时间
            conn.setRequestMethod("POST");   //设置以Post方式提交数据
            //拼装参数
            String param = "userName=" + encode(name) + "&" + "password=" + encode(password) + "&" + "phoneNum=" + encode(phoneNum);
            //设置参数
            OutputStream out = conn.getOutputStream();   //使用字节输出流
            // After encoding the form is plain ASCII, so the default charset used by getBytes does
            // not change the bytes.
            out.write(param.getBytes());
            out.close();
            //读取响应
            if (conn.getResponseCode() == 200) {
                StringBuffer sb = new StringBuffer();
                InputStream in = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                //读取
                String line = null;
                while ((line = br.readLine()) != null) {  //BufferedReader特有功能，一次读取一行数据
                    sb.append(line);
                }
                br.close();
                try {
                    // Lines are joined without newlines before parsing; a missing "status" key
                    // throws JSONException, which is only printed.
                    JSONObject jsonObject = new JSONObject(sb.toString());
                    String status = jsonObject.getString("status");
                    Message msg = handler.obtainMessage(MSG_INIT, status);  //传递信息
                    msg.sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Connection, timeout and read failures reach the user as the exception message, which
            // can be null.
            Message msg = handler.obtainMessage(MSG_INIT, e.getMessage());  //传递信息
            msg.sendToTarget();
        } finally {
            if (conn != null) {
                // Runs on every path, including after an exception.
                conn.disconnect();
            }
        }
    }

}
