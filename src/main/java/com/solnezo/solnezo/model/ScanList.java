/*
 * A concrete list of Scan entries that also skips unknown JSON properties.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScanList extends ArrayList<Scan> implements Serializable {

}
