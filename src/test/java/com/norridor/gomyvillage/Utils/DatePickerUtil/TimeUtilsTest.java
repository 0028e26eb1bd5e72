package com.norridor.gomyvillage.Utils.DatePickerUtil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Durations carry into the next unit at exactly 60 s, 60 min and 24 h; an unreadable time compares as 0 and leaves no time. */
public class TimeUtilsTest {

    @Test
    public void wholeUnitsCarryIntoTheNextUnit() {
        assertEquals("01分00秒", TimeUtils.formatLongToDateTimeStr(60_000L));
        assertEquals("1天00时00分00秒", TimeUtils.formatLongToDateTimeStr(86_400_000L));
        assertEquals("01:00:00", TimeUtils.formatLongToTimeStr(3_600_000L));
        assertEquals("01:00", TimeUtils.secondToHourMinuteStr(3600));
        assertEquals("00:01", TimeUtils.secondToHourMinuteStr(60));
        assertEquals("01:00", TimeUtils.secondToMinuteSecondStr(60));
    }

    @Test
    public void anUnreadableTimeGivesNoResultInsteadOfACrash() {
        assertEquals(0, TimeUtils.getTimeCompareSize("2026-12-17", "2026-12-18 08:00:00"));
        assertEquals(3, TimeUtils.getTimeCompareSize("2026-12-17 08:00:00", "2026-12-18 08:00:00"));
        assertEquals(-1, TimeUtils.getRemainingTime("2026-12-17"));
    }
}
