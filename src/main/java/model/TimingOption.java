package model;

/** When a care product starts: before (이전) or after (이후) the opening, or not said. */
public enum TimingOption { EARLY, LATE, NONE }
