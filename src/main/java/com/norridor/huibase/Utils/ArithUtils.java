package com.norridor.huibase.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic without binary rounding errors; results are plain decimal strings.
 */
public class ArithUtils {

    private static final int DIV_SCALE = 10;

    /** v1 / v2 with 10 decimals, rounded half up, e.g. div(12345, 1000) is 12.345. */
    public static String div(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, RoundingMode.HALF_UP).toPlainString();
    }

    /** The exact product, e.g. mul(0.345, 1000) is 345.000. */
    public static String mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).toPlainString();
    }
}
