/*
 * Deserialization target reusing ProductList unchanged, ignoring JSON keys it does not map.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.ProductList;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ProductsResponse extends ProductList {
}
