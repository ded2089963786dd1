package insurance;

/** The device platform an insurance product is sold for. */
public enum Platform { ANDROID, IOS }
