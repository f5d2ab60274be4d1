package com.solnezo.solnezo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named subclass preserves Product as the element type at runtime.
 */
public class ProductList extends ArrayList<Product> implements Serializable {

}
