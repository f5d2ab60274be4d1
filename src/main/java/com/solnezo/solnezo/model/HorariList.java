/*
 * A concrete serializable list of Horari entries, used by User.horarios.
 */
package com.solnezo.solnezo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HorariList extends ArrayList<Horari> implements Serializable {
}
