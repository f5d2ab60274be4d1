/*
 * Plain holder with public fields: the raw JSON body as a string, plus header names mapped to
 * their values.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResponse {

    public String json;
    public Map<String, List<String>> headersFields;

}
