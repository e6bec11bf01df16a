package ru.sytator.mobile.sytator.api;

/**
 * Representation of a rest state retrieved from a network interface
 */
public enum RestState {
    /**
     * Outcome of a network call as seen by callers.
     */
    ERROR,
    SUCCESS,
}
