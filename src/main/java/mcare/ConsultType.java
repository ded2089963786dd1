package mcare;

/** How the M-Care+ consultation is held: a phone call or a visit. */
public enum ConsultType { CALL, VISIT }
