/*
 * Gives a list of New objects a concrete serializable type.
 */
package com.solnezo.solnezo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NewList extends ArrayList<New> implements Serializable {

}
