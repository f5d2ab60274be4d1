/*
 * A concrete list type for EquivalenceEstablished entries, also annotated to skip unknown JSON
 * properties.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EquivalenceEstablishedList extends ArrayList<EquivalenceEstablished> implements Serializable {

}
