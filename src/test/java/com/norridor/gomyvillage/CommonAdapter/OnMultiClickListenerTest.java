package com.norridor.gomyvillage.CommonAdapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.norridor.gomyvillage.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.locks.LockSupport;

/** OnMultiClickListener reads the real clock. The rows, adverts and the splash buttons take one tap a second: a second tap within it does nothing. */
@RunWith(RobolectricTestRunner.class)
public class OnMultiClickListenerTest {

    @Test
    public void aSecondTapWithinASecondIsIgnored() {
        int[] taps = {0};
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                taps[0]++;
            }
        });
        Host.tap(button);
        LockSupport.parkNanos(200_000_000L);
        button.performClick();
        assertEquals(1, taps[0]);
        Host.tap(button);
        assertEquals(2, taps[0]);
    }
}
