package model;

/** How an extra support is paid. */
public enum ExtraOption { NONE, CASH, POINT, OTHER }
