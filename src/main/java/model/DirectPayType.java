package model;

import java.io.Serializable;

/** Whether the device is paid in cash at the counter instead of by installment. */
public enum DirectPayType implements Serializable { NONE, CASH }
