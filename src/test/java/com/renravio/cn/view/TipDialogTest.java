/*
 * Builds TipDialogs on a set-up AppActivity and checks three things: given texts appear, null or
 * empty button texts fall back to Cancel and OK, and each of the three buttons both reports its
 * view to the listener and closes the dialog. Native graphics mode lets the shown dialog be drawn
 * for savePng.
 */
package com.renravio.cn.view;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.renravio.cn.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static com.renravio.cn.AppStart.savePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TipDialogTest {

    @Test
    public void showsItsTextsAndEachButtonReportsAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        TipDialog.OnListener listener = view -> clicked.add(view.getId());

        TipDialog dialog = new TipDialog(activity, "title", "Update now?", "Later", "Update", listener);
        dialog.show();
        assertEquals("Update now?", dialog.tvDialogTipContent.getText().toString());
        assertEquals("Later", dialog.ibDialogTipCancel.getText().toString());
        assertEquals("Update", dialog.ibDialogTipSure.getText().toString());
        savePng(dialog.getWindow().getDecorView(), "tip_dialog");

        // Null and empty button texts are treated alike; both give the default labels.
        TipDialog plain = new TipDialog(activity, null, "", null, "", listener);
        plain.show();
        assertEquals("Cancel", plain.ibDialogTipCancel.getText().toString());
        assertEquals("OK", plain.ibDialogTipSure.getText().toString());
        plain.dismiss();

        // The listener records ids in tap order, so the check after the loop ties each tap to
        // exactly one report for the view that was tapped.
        int[] ids = {R.id.iv_dialog_tip_close, R.id.ib_dialog_tip_cancel, R.id.ib_dialog_tip_sure};
        for (int id : ids) {
            TipDialog tip = new TipDialog(activity, null, "tip", null, null, listener);
            tip.show();
            // Drawn, as a user sees it, before the tap.
            shadowOf(Looper.getMainLooper()).idle();
            tip.findViewById(id).performClick();
            // Idling again runs any work the click posted, so isShowing is checked only after a
            // posted dismiss would have run.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tip.isShowing());
        }
        assertEquals(3, clicked.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], (int) clicked.get(i));
        }
    }
}
