/*
 * Shares a web page link to WeChat through its Open SDK. The singleton creates one IWXAPI and
 * registers the app id once. A caller first builds a ShareContent with getShareContentWebpag,
 * which fills title, text, link and thumbnail, then passes it to shareByWebchat, which scales and
 * compresses the thumbnail and sends the request.
 */
package com.qualedex.car.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.qualedex.car.R;
import com.qualedex.car.util.MD5;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享：网页链接分享给好友（0）或朋友圈（1）
 */
public class WeChatShareManager {
    private static final int THUMB_SIZE = 150;
    private static WeChatShareManager sInstance;
    private final Context mContext;
    private final IWXAPI mWXApi;

    private WeChatShareManager(Context context) {
        // Keeps the application context, so the singleton holds on to no screen; the Context given
        // to later getInstance calls is ignored.
        mContext = context.getApplicationContext();
        // The true argument asks the SDK to check the app signature.
        mWXApi = WXAPIFactory.createWXAPI(mContext, MD5.AppId, true);
        mWXApi.registerApp(MD5.AppId);
    }

    public static synchronized WeChatShareManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeChatShareManager(context);
        }
        return sInstance;
    }

    /**
     * The fields are protected and filled by this manager directly, not through setters or a
     * constructor.
     */
    public abstract static class ShareContent {
        protected String title;
        protected String content;
        protected String url;
        protected Bitmap thumb;
    }

    public static class ShareContentWebpage extends ShareContent {
    }

    /**
     * Loads the thumbnail from pictureUrl, so it must run off the main thread. Without a picture it
     * uses pictureResource, or the app icon when that is 0.
     */
    public ShareContent getShareContentWebpag(String title, String content, String url, int pictureResource, String pictureUrl) {
        ShareContentWebpage webpage = new ShareContentWebpage();
        webpage.title = title;
        webpage.content = content;
        webpage.url = url;
        // A null pictureUrl skips the download entirely.
        if (pictureUrl != null) {
            try {
                // get() blocks until Glide has loaded and decoded the picture, sized for 150 by
                // 150.
                webpage.thumb = Glide.with(mContext).asBitmap().load(pictureUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception e) {
                // Any failure, such as a network error, an undecodable image or an interrupted
                // wait, falls through to the local picture.
                webpage.thumb = null;
            }
        }
        if (webpage.thumb == null) {
            webpage.thumb = BitmapFactory.decodeResource(mContext.getResources(), pictureResource != 0 ? pictureResource : R.mipmap.ic_launcher);
        }
        return webpage;
    }

    public void shareByWebchat(ShareContent shareContent, int shareType) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareContent.url;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = shareContent.title;
        message.description = shareContent.content;
        // Scaled to exactly 150 by 150 whatever the source shape, so a 300 by 150 picture is
        // squeezed to half its width.
        Bitmap thumb = Bitmap.createScaledBitmap(shareContent.thumb, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps the thumbnail bytes small.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        message.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string, different for sends made in different milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // shareType 1 goes to the timeline; 0, or any other value such as 2, goes to a chat.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }
}
