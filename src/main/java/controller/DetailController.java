package controller;

/** The detail screen's controller: MobileDetailActivity only declares a field of this type and never uses it. */
public class DetailController {
}
