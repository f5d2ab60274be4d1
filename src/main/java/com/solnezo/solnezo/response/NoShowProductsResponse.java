/*
 * Deserialization target reusing NoShowProductList unchanged, ignoring JSON keys that list type
 * does not map.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.NoShowProductList;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NoShowProductsResponse extends NoShowProductList {
}
