/*
 * Gives a list of Address objects its own concrete serializable type.
 */
package com.solnezo.solnezo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressList extends ArrayList<Address> implements Serializable {

}
