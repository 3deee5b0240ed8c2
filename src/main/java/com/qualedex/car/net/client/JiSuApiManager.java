/*
 * Calls an external recognition service over plain URL connections: a VIN lookup by GET, and a
 * driving-licence OCR by form POST carrying a base64 image. Both add the static app key as a query
 * parameter and read the whole reply into one string. They parse that string as a JSONObject and
 * return it, or print the exception and return null. The calls block, so callers must run them off
 * the Android main thread.
 */
package com.qualedex.car.net.client;

import android.content.Context;
import android.net.Uri;

import com.qualedex.car.util.PhotoBitmapUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONObject;

public class JiSuApiManager {
    public static String JISU_APP_KEY = "YOUR_JISU_APP_KEY";
    public static String JISU_SERVER_VIN_RECOGNIZE_URL = "https://api.jisuapi.com/vin/query";//车辆识别码查询
    public static String JISU_SERVER_DRIVER_LICENSE_OCR_URL = "https://api.jisuapi.com/drivinglicenserecognition/recognize";  //行驶证OCR识别

    /**
     * Null means any failure: a bad URL, a network error, an HTTP error status (getInputStream
     * throws on those) or a body that is not a JSON object.
     */
    public static JSONObject requestVINCodeResult(String vinCode){
        try {
            String req_url = JISU_SERVER_VIN_RECOGNIZE_URL + "?appkey=" + JISU_APP_KEY + "&vin=" + vinCode;
            HttpURLConnection connect = null;
            try {
                URL url = new URL(req_url); //需要访问的数据
                connect = (HttpURLConnection) url.openConnection();
                InputStream is = connect.getInputStream();//获取返回数据
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);//缓存
                String lstr = null;
                StringBuilder sb = new StringBuilder();
                while ((lstr = br.readLine()) != null) {
                    sb.append(lstr + "\n");
                }

                // Returning from inside the try still runs the finally block, so the connection is
                // disconnected on success as well as on failure.
                return new JSONObject(sb.toString());

            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if(connect!=null){
                    connect.disconnect();
                }
            }
        } catch (Exception ex) { ex.printStackTrace(); }
        return null;
   }

    public static JSONObject requestDriverLicenseRecognize(Context context, Uri p_imgUri){//行驶证照片识别
        String reg_url=JISU_SERVER_DRIVER_LICENSE_OCR_URL+"?appkey="+JISU_APP_KEY;
        try {
            // Both name and value are URL-encoded because base64 text contains +, / and =, which
            // form decoding would otherwise misread.
            String data_p_1=URLEncoder.encode("pic", "UTF-8")+"="+ URLEncoder.encode(PhotoBitmapUtils.getBase64(context, p_imgUri), "UTF-8");
            URL url=new URL(reg_url);
            URLConnection conn=url.openConnection();
            // Enabling output makes the HTTP request a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr=new OutputStreamWriter(conn.getOutputStream());
            wr.write(data_p_1);
            wr.flush();

            BufferedReader rd=new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb=new StringBuilder();
            String line;
            while ((line=rd.readLine())!=null) {
                sb.append(line+"\n");
            }
            return new JSONObject(sb.toString());

      } catch (Exception ex) { ex.printStackTrace(); }
        return null;
    }
}
