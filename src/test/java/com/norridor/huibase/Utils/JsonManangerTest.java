/*
 * Checks JsonMananger.jsonToBean: keys fill the fields of the same name, a JSON number lands in a
 * String field as its text (24 gives "24"), empty text gives null, and text that is not JSON or
 * does not fit the model throws HttpException.
 */
package com.norridor.huibase.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.HomeRouteModel;

import org.junit.Test;

public class JsonManangerTest {

    @Test
    public void keysMapOntoFieldsOfTheSameName() throws HttpException {
        HomeRouteModel model = JsonMananger.jsonToBean(
                "{\"state\":\"success\",\"data\":[{\"F_FullName\":\"古村一日游\",\"F_PlayTime\":24}]}", HomeRouteModel.class);
        assertEquals("success", model.getState());
        assertEquals("古村一日游", model.getData().get(0).getF_FullName());
        assertEquals("24", model.getData().get(0).getF_PlayTime());
        assertNull(JsonMananger.jsonToBean("", HomeRouteModel.class));
    }

    @Test
    public void textThatIsNotTheModelThrowsHttpException() {
        // An HTML error page, and "data" as a string where the model wants a list.
        for (String body : new String[]{"<html>502</html>", "{\"data\":\"x\"}"}) {
            try {
                JsonMananger.jsonToBean(body, HomeRouteModel.class);
                // Reached only when no exception was thrown; the body is the message.
                fail(body);
            } catch (HttpException expected) {
            }
        }
    }
}
