/*
 * Deserialization target for an address-list response: it adds nothing to AddressList and ignores
 * JSON keys that class does not map.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.AddressList;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AddressesResponse extends AddressList {
}
