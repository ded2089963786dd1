package model;

/** How a pre-order (사전예약) is taken: by a link, a form, an image, or an image with a form. */
public enum ReserveType { NONE, URL, FORM, IMAGE, IMAGE_FORM }
