package model;

/** Which list the add-on service selector shows. */
public enum ServiceListType { LIST_SERVICE }
