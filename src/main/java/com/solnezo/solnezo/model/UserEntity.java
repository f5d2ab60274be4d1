/*
 * Keeps one process-wide, in-memory set of user settings as strings: an id, three day preferences
 * each with a start and end hour, and a network SSID and password. getInstance creates the shared
 * object lazily on first use, and reset drops it, so the next getInstance starts from a new object
 * with every field null. Nothing here persists or loads these values; callers fill them through
 * the setters.
 */
package com.solnezo.solnezo.model;

public class UserEntity {

    /**
     * The static reference that getInstance reads and fills and that reset clears.
     */
    private static UserEntity singleton;
    private String id;
    private String firstDayPreference;
    private String firstHourPreferenceEnd;
    private String firstHourPreferenceStart;
    private String secondDayPreference;
    private String secondHourPreferenceEnd;
    private String secondHourPreferenceStart;
    private String thirdDayPreference;
    private String thirdHourPreferenceEnd;
    private String thirdHourPreferenceStart;
    /**
     * The network SSID and password are held as plain strings in memory alongside the preferences.
     */
    private String networkSSID;
    private String networkPassword;
    private String apiKey;

    /**
     * Creates the object only when the static reference is null, so later calls return that same
     * object until reset runs. Example: a caller sets id through the instance, reset runs, and the
     * next getInstance returns a new object whose getId is null.
     */
    public static UserEntity getInstance() {
        if(singleton == null)
            singleton = new UserEntity();

        return singleton;
    }

    public String getFirstDayPreference() {
        return firstDayPreference;
    }

    public String getFirstHourPreferenceEnd() {
        return firstHourPreferenceEnd;
    }

    public String getFirstHourPreferenceStart() {
        return firstHourPreferenceStart;
    }

    public String getId() {
        return id;
    }

    public String getNetworkPassword() {
        return networkPassword;
    }

    public String getNetworkSSID() {
        return networkSSID;
    }

    public String getSecondDayPreference() {
        return secondDayPreference;
    }

    public String getSecondHourPreferenceEnd() {
        return secondHourPreferenceEnd;
    }

    public String getSecondHourPreferenceStart() {
        return secondHourPreferenceStart;
    }

    public String getThirdDayPreference() {
        return thirdDayPreference;
    }

    public String getThirdHourPreferenceEnd() {
        return thirdHourPreferenceEnd;
    }

    public String getThirdHourPreferenceStart() {
        return thirdHourPreferenceStart;
    }

    /**
     * Clears only the static reference, so any caller still holding the old object keeps seeing
     * its values; after reset, code must call getInstance again to reach the new one. Although
     * this is an instance method, it changes the shared static state.
     */
    public void reset() {
        singleton = null;
    }

    public void setFirstDayPreference(String firstDayPreference) {
        this.firstDayPreference = firstDayPreference;
    }

    public void setFirstHourPreferenceEnd(String firstHourPreferenceEnd) {
        this.firstHourPreferenceEnd = firstHourPreferenceEnd;
    }

    public void setFirstHourPreferenceStart(String firstHourPreferenceStart) {
        this.firstHourPreferenceStart = firstHourPreferenceStart;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNetworkPassword(String networkPassword) {
        this.networkPassword = networkPassword;
    }

    public void setNetworkSSID(String networkSSID) {
        this.networkSSID = networkSSID;
    }

    public void setSecondDayPreference(String secondDayPreference) {
        this.secondDayPreference = secondDayPreference;
    }

    public void setSecondHourPreferenceEnd(String secondHourPreferenceEnd) {
        this.secondHourPreferenceEnd = secondHourPreferenceEnd;
    }

    public void setSecondHourPreferenceStart(String secondHourPreferenceStart) {
        this.secondHourPreferenceStart = secondHourPreferenceStart;
    }

    public void setThirdDayPreference(String thirdDayPreference) {
        this.thirdDayPreference = thirdDayPreference;
    }

    public void setThirdHourPreferenceEnd(String thirdHourPreferenceEnd) {
        this.thirdHourPreferenceEnd = thirdHourPreferenceEnd;
    }

    public void setThirdHourPreferenceStart(String thirdHourPreferenceStart) {
        this.thirdHourPreferenceStart = thirdHourPreferenceStart;
    }
}
