package mcare;

/** The operating system of the device in an mCare consultation. */
public enum OsType { ANDROID, IOS }
