/*
 * A concrete serializable list of NoShowProduct entries, passed around as one object.
 */
package com.solnezo.solnezo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NoShowProductList extends ArrayList<NoShowProduct> implements Serializable {

}
