/*
 * Serializable deserialization target reusing ProductCounts unchanged and ignoring JSON keys that
 * type does not map.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.ProductCounts;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ProductCountResponse extends ProductCounts implements Serializable {
}
