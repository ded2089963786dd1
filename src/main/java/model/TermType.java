package model;

/** The kind of terms a plan-terms sheet shows (its callers pass it through; no kind is named yet). */
public enum TermType {
}
