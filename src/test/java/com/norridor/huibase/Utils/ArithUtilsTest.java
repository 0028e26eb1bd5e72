package com.norridor.huibase.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The distance texts divide metres by 1000, then cut (not round) to two decimals or turn km back into whole metres. */
public class ArithUtilsTest {

    @Test
    public void divKeepsTheThirdDecimalForTheCallerToCut() {
        assertEquals(12.345, Double.parseDouble(ArithUtils.div(12345, 1000.0)), 0);
        assertEquals(0.333, Double.parseDouble(ArithUtils.div(1, 3)), 0.0005);
    }

    @Test
    public void mulIsExactSoTheWholeMetresAreNotCutShort() {
        assertEquals(345, (int) Double.parseDouble(ArithUtils.mul(0.345, 1000.0)));
        assertEquals(290, (int) Double.parseDouble(ArithUtils.mul(0.29, 1000.0)));
    }
}
