/*
 * Builds a start screen from layout and view ids looked up by name, fills its text from
 * ChannelTool values, and lays it over the activity's whole window. The start button proceeds only
 * when the checkbox is ticked. It then hides the screen, calls several UnityApi hooks, and posts a
 * message to the static delayHandler, which after 100 seconds asks UnityApi to show a star rating
 * prompt. The screen is never removed, only set to GONE, so calling show again adds a second copy
 * and rebinds the fields to it.
 */
package com.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UnityApi;
import com.listener.StarCommentListener;
import com.xstargame.sdk.ChannelTool;

public class GameHomepageView{

    private CheckBox mCheckBox;
    private LinearLayout mLinearLayout_checkBox;
    private ImageButton mPrivacyPolicyBtn;
    private ImageButton mMoreGameBtn;
    private ImageButton mStartBtn;
    private View mHomepageView;

    public void show(Activity activity){
        //获取布局
        mHomepageView = activity.getLayoutInflater().inflate(activity.getResources().getIdentifier("game_homepage_layout", "layout", activity.getPackageName()), null);
        mPrivacyPolicyBtn = mHomepageView.findViewById(activity.getResources().getIdentifier("privacy_policy_btn", "id", activity.getPackageName()));
        mMoreGameBtn = mHomepageView.findViewById(activity.getResources().getIdentifier("more_game_btn", "id", activity.getPackageName()));
        mStartBtn = mHomepageView.findViewById(activity.getResources().getIdentifier("start_btn", "id", activity.getPackageName()));
        mLinearLayout_checkBox = mHomepageView.findViewById(activity.getResources().getIdentifier("checkbox_layout", "id", activity.getPackageName()));
        mCheckBox = mHomepageView.findViewById(activity.getResources().getIdentifier("qc_checkBox_yd", "id", activity.getPackageName()));
        TextView mTextView_PrivacyPolicy = mHomepageView.findViewById(activity.getResources().getIdentifier("qc_button_yszc", "id", activity.getPackageName()));
        TextView app_name_text = mHomepageView.findViewById(activity.getResources().getIdentifier("app_name_text", "id", activity.getPackageName()));
        app_name_text.setText(ChannelTool.APPNAME);
        TextView mGameName = mHomepageView.findViewById(activity.getResources().getIdentifier("game_name", "id", activity.getPackageName()));
        mGameName.setText("游戏名称："+ChannelTool.APPNAME);
        // Each of these three optional lines is shown only when its ChannelTool value is
        // non-empty; otherwise the view keeps whatever visibility the layout gives it.
        if (!ChannelTool.RZDJNum.isEmpty()){
            TextView mSoftwareRegistration = mHomepageView.findViewById(activity.getResources().getIdentifier("software_registration", "id", activity.getPackageName()));
            mSoftwareRegistration.setText("软著登记号："+ChannelTool.RZDJNum);
            mSoftwareRegistration.setVisibility(View.VISIBLE);
        }
        if (!ChannelTool.ZZQR.isEmpty()){
            TextView mCopyrightOwner = mHomepageView.findViewById(activity.getResources().getIdentifier("copyright_owner", "id", activity.getPackageName()));
            mCopyrightOwner.setText("著作权人："+ChannelTool.ZZQR);
            mCopyrightOwner.setVisibility(View.VISIBLE);
        }
        if (!ChannelTool.CBDW.isEmpty()){
            TextView mCompanyName = mHomepageView.findViewById(activity.getResources().getIdentifier("company_name", "id", activity.getPackageName()));
            mCompanyName.setText("公司名称："+ChannelTool.CBDW);
            mCompanyName.setVisibility(View.VISIBLE);
        }

        //监听
        Log.e("test111", "ChannelTool.getState=="+ ChannelTool.getState("400"));
        // When switch "400" is off, the checkbox is pre-ticked and its row hidden, so the start
        // button works on the first tap without user action.
        if(!UnityApi.getSwitchStatus("400")){
            mCheckBox.setChecked(true);
            mLinearLayout_checkBox.setVisibility(View.GONE);
        }
        mPrivacyPolicyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityApi.showAboutInfo(activity);
            }
        });
        mMoreGameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("test888","more game");
                UnityApi.moreGame();
            }
        });
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state is read at click time, so ticking it after a refused tap is
                // enough.
                if(mCheckBox.isChecked()){
                    /*********游戏开始**********/
                    //关闭免费领取金币弹窗
                    UnityApi.closeFreeAd();
                    //隐藏开始界面
                    mHomepageView.setVisibility(View.GONE);
                    //隐藏年龄图标
                    UnityApi.hideAgeIcon();
                    UnityApi.showWkAd("200");
                    //延迟后调用，游戏五星好评
                    Message msg = new Message();
                    // handleMessage ignores what, so any message sent to delayHandler shows the
                    // prompt; 100000 ms is 100 seconds.
                    msg.what = 100;
                    //延迟100秒执行handleMessage
                    try {
                        delayHandler.sendMessageDelayed(msg,100000);
                    } catch (Exception e) {
                    }
                }else {
                    //在UI线程显示提示
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "请先确认勾选隐私政策", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        mTextView_PrivacyPolicy.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                UnityApi.showPrivacyPolicy(activity);
            }
        });

        ((FrameLayout) activity.getWindow().getDecorView()).addView(mHomepageView);

        // The age icon is shown once the overlay is attached, and hidden again when start is
        // accepted.
        UnityApi.showAgeIcon(activity);
    }
    //延迟消息到达后弹出五星好评
    public static Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both listener callbacks are empty, so the outcome of the rating prompt is discarded.
            UnityApi.showCommentStar(new StarCommentListener() {
                @Override
                public void success() {
                }
                @Override
                public void fail() {
                }
            });
        };
    };
}
