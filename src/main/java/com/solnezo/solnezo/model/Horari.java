package com.solnezo.solnezo.model;

import java.io.Serializable;

/**
 * An entry of the user's timetable; nothing reads its fields.
 */
public class Horari implements Serializable {
}
