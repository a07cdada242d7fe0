/*
 * Feeds CustomCaptureActivity scan results directly through barcodeResult, with no camera, and
 * checks where each code leads. The first code is posted as a sticky scan_code event and opens
 * MyWifeActivity. The ticket code is passed as the qr_code extra, and the test starts
 * MemberConfirmActivity with that intent to see the buyer loaded.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.quarono.jdt.Backend;
import com.valmetec.module_my.view.activity.CustomCaptureActivity;
import com.valmetec.module_my.view.activity.MemberConfirmActivity;
import com.valmetec.module_my.view.activity.MyWifeActivity;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CustomCaptureActivityTest {

    @After
    public void tearDown() {
        // Sticky events stay in the shared default bus after a test ends, so they are cleared to
        // keep one test's scan_code event from reaching the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aScannedCodeGoesToThePairingScreenAsTheScanCodeEvent() {
        CustomCaptureActivity a = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        // The Result carries only text and format; raw bytes, result points and the BarcodeResult
        // source are null, and the tests need nothing more.
        a.barcodeResult(new BarcodeResult(new Result("SP000009", null, null, BarcodeFormat.QR_CODE), null));
        // Fetching the sticky event by class returns the latest MessageEvent, which has to be the
        // one the scan just posted.
        MessageEvent<?> event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        assertEquals("scan_code", event.getCode());
        assertEquals("SP000009", event.getData());
        assertEquals(MyWifeActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aScannedTicketCodeOpensTheCheckInScreenWithIt() throws Exception {
        Backend.signIn(101);
        CustomCaptureActivity a = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        a.barcodeResult(new BarcodeResult(new Result("T1000105", null, null, BarcodeFormat.QR_CODE), null));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("T1000105", next.getStringExtra("qr_code"));
        // The recorded intent is replayed into a real MemberConfirmActivity, so the qr_code extra
        // is consumed the way the app consumes it.
        TextView buyer = Robolectric.buildActivity(MemberConfirmActivity.class, next).setup().get().findViewById(R.id.member_ticket_man);
        assertTrue(Backend.until(() -> "王学员".contentEquals(buyer.getText())));
    }
}
