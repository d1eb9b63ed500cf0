/*
 * Robolectric tests that launch MainActivity and check the homepage it shows. The inputs are
 * ChannelTool's static fields and the switch.400 system property, read through the stubbed SDK.
 * Each test sets these before start(), which builds a fresh activity, and reset() clears them
 * afterwards. SDK effects are read back from the stub's log lines, dialogs and toasts. Timed
 * behaviour is checked by advancing the main looper's clock.
 */
package com.dradarex.nearme.gamecenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xstargame.sdk.ChannelTool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Activity activity;

    /**
     * ChannelTool's fields are static and the switch is a JVM-wide property, so without this reset
     * a value set in one test would carry into the next.
     */
    @After
    public void reset() {
        ChannelTool.APPNAME = ChannelTool.RZDJNum = ChannelTool.ZZQR = ChannelTool.CBDW = "";
        System.clearProperty("switch.400");
    }

    /**
     * setup() drives the activity through its launch lifecycle, so the homepage is already built
     * when this returns. Each call replaces the previous activity.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Ids are resolved by resource name at run time, and the caller's target type decides the
     * unchecked cast.
     */
    private <T extends View> T view(String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /**
     * Gives null when the view or any ancestor is not visible, so a hidden line can be checked
     * with assertNull.
     */
    private String text(String id) {
        TextView view = view(id);
        return view.isShown() ? view.getText().toString() : null;
    }

    /**
     * findViewsWithText only descends into VISIBLE children, so an icon set to GONE counts as not
     * shown.
     */
    private boolean ageIconShown() {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "适龄提示", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private List<String> sdkLog() {
        return ShadowLog.getLogsForTag("UnityApi").stream().map(entry -> entry.msg).toList();
    }

    /**
     * Starts its own activity, so callers must not call start() first.
     */
    private String dialogTitle(String id) {
        start();
        view(id).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void startLaysScreenOverDecorView() {
        ChannelTool.APPNAME = "恐龙";
        start();
        // The name text's grandparent is the decor view itself, so the layout root was added
        // straight onto the decor view.
        assertSame(activity.getWindow().getDecorView(), view("app_name_text").getParent().getParent());
        assertEquals("恐龙", text("app_name_text"));
        assertEquals("游戏名称：恐龙", text("game_name"));
        assertTrue(ageIconShown());
    }

    @Test
    public void registrationLinesShowOnlyWhenSet() {
        ChannelTool.RZDJNum = "2021SR0001";
        ChannelTool.ZZQR = "张三";
        start();
        assertEquals("软著登记号：2021SR0001", text("software_registration"));
        assertEquals("著作权人：张三", text("copyright_owner"));
        // CBDW is left as "", so the company line stays hidden.
        assertNull(text("company_name"));
    }

    @Test
    public void consentSwitchOffPreChecksAndHidesBox() {
        start();
        // With no property set, getState parses null as false, so the box comes pre-checked and
        // its row is hidden.
        assertTrue(((CheckBox) view("qc_checkBox_yd")).isChecked());
        assertFalse(view("checkbox_layout").isShown());
        System.setProperty("switch.400", "true");
        start();
        assertFalse(((CheckBox) view("qc_checkBox_yd")).isChecked());
        assertTrue(view("checkbox_layout").isShown());
    }

    @Test
    public void startUncheckedAsksForConsent() {
        System.setProperty("switch.400", "true");
        start();
        view("start_btn").performClick();
        assertEquals("请先确认勾选隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(view("start_btn").isShown());
    }

    @Test
    public void startCheckedHidesScreenAndAsksForRating100sLater() {
        start();
        view("start_btn").performClick();
        assertFalse(view("start_btn").isShown());
        assertFalse(ageIconShown());
        // The exact list fixes the order of calls and shows that no other SDK call happens at the
        // click.
        assertEquals(List.of("closeFreeAd", "showWkAd 200"), sdkLog());
        // After 99 s the delayed prompt has not run yet; the next second reaches the 100 s mark
        // and it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(99));
        assertFalse(sdkLog().contains("showCommentStar"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sdkLog().contains("showCommentStar"));
    }

    @Test
    public void privacyPolicyButtonShowsAbout() {
        assertEquals("关于", dialogTitle("privacy_policy_btn"));
    }

    @Test
    public void policyLinkShowsPrivacyPolicy() {
        assertEquals("隐私政策", dialogTitle("qc_button_yszc"));
    }

    @Test
    public void moreGameButtonRunsMoreGame() {
        start();
        view("more_game_btn").performClick();
        // The only logged call, so building the homepage itself logs nothing.
        assertEquals(List.of("moreGame"), sdkLog());
    }
}
