package model;

/** How the line is opened: new number, number port (MNP) or device change. */
public enum ChangeType { NONE, NEW, MNP, CHANGE }
