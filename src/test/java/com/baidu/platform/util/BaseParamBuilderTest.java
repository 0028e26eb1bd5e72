/*
 * Checks BaseParamBuilder.buildString in three cases: no parameters, several parameters added one
 * at a time, and a caller's map handed in through params. The expected strings also show that a
 * null value is written as an empty value after '=', and that the builder writes later entries
 * into the given map itself.
 */
package com.baidu.platform.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** BaseParamBuilder.buildString: values encoded, keys as given, in insertion order; null when empty. */
public class BaseParamBuilderTest {

    @Test
    public void withoutParametersGivesNull() {
        assertNull(new BaseParamBuilder().buildString());
        assertNull(new BaseParamBuilder().params(new HashMap<String, String>()).buildString());
    }

    @Test
    public void withParametersJoinsEncodedValuesInOrder() {
        BaseParamBuilder builder = new BaseParamBuilder()
                .addParams("qt", "cs").addParams("geo", "1|2").addParams("t", "泰 山").addParams("cnt", null);
        // The '|' in 1|2 becomes %7C, and the space in 泰 山 becomes %20 rather than '+'. The
        // characters of 泰 山 are written as percent-encoded UTF-8 bytes, and the null value of cnt
        // leaves only "cnt=".
        assertEquals("qt=cs&geo=1%7C2&t=%E6%B3%B0%20%E5%B1%B1&cnt=", builder.buildString());
    }

    @Test
    public void givenMapIsKeptAndFilledByLaterParams() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        BaseParamBuilder builder = new BaseParamBuilder().params(map).addParams("b", "x y");
        assertEquals("x y", map.get("b"));
        assertEquals("a=1&b=x%20y", builder.buildString());
    }
}
