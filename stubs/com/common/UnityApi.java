package com.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.listener.StarCommentListener;
import com.xstargame.sdk.ChannelTool;

/**
 * Stand-in for the publisher SDK's game API. Ads, more games and the store's rating prompt are not
 * rebuilt: each logs its call. The policy page is the publisher's server: a plain dialog stands in.
 */
public class UnityApi {
    private static final String TAG = "UnityApi";
    private static View ageIcon;

    public static boolean getSwitchStatus(String id) {
        return ChannelTool.getState(id);
    }

    public static void showAboutInfo(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("关于")
                .setMessage(ChannelTool.APPNAME + "\n著作权人：" + ChannelTool.ZZQR + "\n公司名称：" + ChannelTool.CBDW).show();
    }

    public static void showPrivacyPolicy(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("隐私政策").show();
    }

    public static void showAgeIcon(Activity activity) {
        TextView icon = new TextView(activity);
        icon.setText("适龄提示");
        icon.setTextColor(Color.WHITE);
        icon.setBackgroundColor(0xFFBF360C);
        ((FrameLayout) activity.getWindow().getDecorView()).addView(icon, new FrameLayout.LayoutParams(-2, -2));
        ageIcon = icon;
    }

    public static void hideAgeIcon() {
        ageIcon.setVisibility(View.GONE);
    }

    public static void moreGame() {
        Log.i(TAG, "moreGame");
    }

    public static void closeFreeAd() {
        Log.i(TAG, "closeFreeAd");
    }

    public static void showWkAd(String id) {
        Log.i(TAG, "showWkAd " + id);
    }

    public static void showCommentStar(StarCommentListener listener) {
        Log.i(TAG, "showCommentStar");
        listener.fail();
    }
}
