/*
 * Checks MainActivity's start and end: the agreement dialog on first start and the stored consent,
 * the privacy policy screen reached from the agreement link and from a button, and that destroying
 * the activity ends the USB session. Each test creates a SensorRig first, so USB host support is
 * on and no connection from an earlier test is recorded. The policy checks share
 * assertPolicyScreen, which builds the started TitleAct and inspects it.
 */
package com.dorrivik.trjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.act.TitleAct;
import com.dorrivik.baselibrary.utils.SharePrefUtil;

import cn.wch.uartlib.WCHUARTManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SensorRig.RecordingUsbManager.class)
public class StartTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsAgreementAndAgreeingStoresIt() {
        // Only USB host support is set up here; nothing is attached, and isAgree has not been
        // saved, so the agreement dialog must appear.
        new SensorRig();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(SharePrefUtil.getBoolean(app, "isAgree", false));
        TextView right = dialog.findViewById(R.id.rightTv);
        right.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharePrefUtil.getBoolean(app, "isAgree", false));

        // getShownDialogs counts every dialog shown during the test, so a size of 1 after the
        // second start means the stored consent kept the dialog from showing again.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void policyOpensFromButtonAndAgreementLink() {
        new SensorRig();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.hintTv);
        Spanned text = (Spanned) hint.getText();
        // The agreement text carries exactly one link, over 《隐私政策》. Both that link and the tvYszc
        // button must start the same policy screen.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(hint);
        assertPolicyScreen(shadowOf(activity).getNextStartedActivity());

        activity.tvYszc.performClick();
        assertPolicyScreen(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Builds the started intent as a real TitleAct. It checks the title, that XyFra fills
     * flContainer with the policy text as its root's first child, and that the back button
     * finishes the screen.
     */
    private void assertPolicyScreen(Intent intent) {
        assertEquals(TitleAct.class.getName(), intent.getComponent().getClassName());
        TitleAct screen = Robolectric.buildActivity(TitleAct.class, intent).setup().get();
        assertEquals(app.getString(R.string.yszc), screen.titleTv.getText().toString());
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(com.dorrivik.baselibrary.R.id.flContainer);
        assertTrue(fragment instanceof XyFra);
        TextView policy = (TextView) ((android.view.ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals(app.getString(R.string.xieyi), policy.getText().toString());
        screen.findViewById(com.dorrivik.baselibrary.R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void destroyDisconnectsAndStopsRequests() throws Exception {
        SharePrefUtil.saveBoolean(app, "isAgree", true);
        SensorRig rig = new SensorRig().attach(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // With a null frame the sensor gives no answer. Only the request written in the first
        // second is checked, which shows that the request loop runs once the chip is connected.
        assertTrue(rig.tick(activity, null).contains("请求数据"));
        assertTrue(WCHUARTManager.getInstance().isConnected(rig.device));

        // After destroy the chip must be disconnected. Each tick reads only what was written since
        // the last read, so three empty ticks show that no request is written any more.
        controller.pause().stop().destroy();
        assertFalse(WCHUARTManager.getInstance().isConnected(rig.device));
        for (int i = 0; i < 3; i++) {
            assertEquals("", rig.tick(activity, null));
        }
        // Plugging the chip in again must not reconnect it: the destroyed activity no longer opens
        // the device on attach.
        rig.attach(true);
        assertFalse(WCHUARTManager.getInstance().isConnected(rig.device));
    }
}
