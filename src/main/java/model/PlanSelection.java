package model;

import java.io.Serializable;

/** A plan chosen in a plan list, stored on the consultation model as it is. */
public class PlanSelection implements Serializable {
}
