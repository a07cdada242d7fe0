package com.welberix.android.libBaseCommon.https.parameters;

import java.util.LinkedHashMap;

/**
 * Parameters of a JSON request body; BaseApi.getRequestBody writes them as one flat JSON object.
 */
public class RequestParam extends LinkedHashMap<String, Object> {

    /**
     * Returns this for chaining. LinkedHashMap keeps the parameters in the order they were added.
     */
    public RequestParam addParameter(String key, String value) {
        put(key, value);
        return this;
    }
}
