package model;

/** An option chosen on the consultation (a service card...), known by its id. */
public interface DetailOption {
    String getId();
}
