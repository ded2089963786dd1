package model;

/** The carrier's plan pass programme on a saved consultation. */
public enum PassType { NONE, SK_PREMIUM_PASS, KT_SIMPLE_COURSE, LG_SIX_PLAN }
